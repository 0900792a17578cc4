/*
 * Logging helper that passes debug messages straight to Android's Log.d.
 */
package com.velrotor.reader.base.utils

import android.util.Log

object L {

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
