/*
 * Forwards logout to the last provider set; with none set, logout does nothing.
 */
package com.velrotor.reader.base.authenticate

interface AuthProvider {
    fun logout()
}

class AuthenticateManager {

    private var provider: AuthProvider? = null

    fun setAuthProvider(provider: AuthProvider) {
        this.provider = provider
    }

    fun logout() {
        provider?.logout()
    }
}
