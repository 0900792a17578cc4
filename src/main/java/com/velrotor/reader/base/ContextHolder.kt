/*
 * Shared holder; reading context before Application.onCreate sets it throws.
 */
package com.velrotor.reader.base

import android.content.Context

class ContextHolder {

    companion object {
        val instance = ContextHolder()
    }

    lateinit var context: Context
}
