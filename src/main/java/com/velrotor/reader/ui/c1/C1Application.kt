/*
 * Application subclass that, on start, checks any stored C1 service session and installs
 * C1AuthenticationProvider when the base class asks for an auth provider.
 */
package com.velrotor.reader.ui.c1

import androidx.annotation.Keep
import com.velrotor.reader.Application
import com.velrotor.reader.base.utils.L

@Keep
class C1Application : Application() {

    val KEY_GIGYA_UID = "gigya_uid"

    override fun onCreate() {
        super.onCreate()
        L.d("C1Login", "C1Application started")
        C1Tools().validateC1Session()
    }

    override fun registerAuthProvider() {
        authenticateManager.setAuthProvider(C1AuthenticationProvider())
    }

    fun stopSpinne() {
    }
}
