/*
 * Wraps Resources to look up strings by resource id.
 */
package com.velrotor.reader.base

import android.content.res.Resources

class VR(val androidResources: Resources) {

    fun getString(id: Int): String = androidResources.getString(id)
}
