/*
 * Wraps one private SharedPreferences file; key builds delegates that map a string property onto a
 * stored key.
 */
package com.velrotor.reader.base.preferences

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Every instance with the same name reads and writes the same SharedPreferences file.
 */
open class Preferences(context: Context, name: String) {

    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Absent keys read as default; assigning null removes the key.
     */
    fun key(name: String, default: String?) = object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? =
            prefs.getString(name, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            prefs.edit().putString(name, value).apply()
        }
    }

    fun clear() {
        // apply updates memory at once and writes to disk later.
        prefs.edit().clear().apply()
    }
}
