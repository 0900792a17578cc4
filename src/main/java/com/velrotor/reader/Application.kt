/*
 * Keeps the running Application in a companion field for static context and resource access, sets
 * ContextHolder's context, then calls registerAuthProvider, an empty hook for subclasses.
 */
package com.velrotor.reader

import android.content.Context
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.VR
import com.velrotor.reader.base.authenticate.AuthenticateManager

open class Application : android.app.Application() {

    companion object {
        /**
         * Set only in onCreate, so getAppContext and getVR throw before then.
         */
        private lateinit var app: Application

        fun getAppContext(): Context = app.applicationContext

        fun getVR(): VR = VR(app.resources)
    }

    val authenticateManager = AuthenticateManager()

    override fun onCreate() {
        // The base setup: app context and resources, then the login provider.
        super.onCreate()
        app = this
        ContextHolder.instance.context = applicationContext
        registerAuthProvider()
    }

    open fun registerAuthProvider() {
    }
}
