/*
 * Keeps C1 session, tracking and login values in one named preferences store; each is a nullable
 * string property delegated to key() with an empty default. instance() wraps the holder's context
 * in a new object on each call, so state is shared through the store rather than through the
 * object.
 */
package com.velrotor.reader.ui.c1

import android.content.Context
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.preferences.Preferences

class C1Preferences private constructor(context: Context) :
    Preferences(context, "c1_preferences_shard_pred") {

    companion object {
        fun instance(): C1Preferences {
            return C1Preferences(ContextHolder.instance.context)
        }
    }

    var c1SsoId: String? by key("c1_sso_id", "")
    var c1PaywayId: String? by key("c1_payway_id", "")
    var c1GlobalSessionId: String? by key("c1_globalSessionId", "")
    var c1SessionServiceId: String? by key("c1_sessionServiceId", "")
    var c1TrackingId: String? by key("c1_tracking_id", "")
    var c1TempGlobalSessionId: String? by key("tempGlobalSession", "")
    var c1Email: String? by key("c1_email", "")
    var c1Pw: String? by key("c1_pw", "")
}
