/*
 * AuthProvider whose logout creates a fresh C1Tools and calls its c1Logout.
 */
package com.velrotor.reader.ui.c1

import com.velrotor.reader.base.authenticate.AuthProvider

class C1AuthenticationProvider : AuthProvider {

    override fun logout() {
        C1Tools().c1Logout()
    }
}
