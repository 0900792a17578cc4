// Stand-in for the C1 connector SDK's settings: it holds what the app sets.
package com.celeraone.connector.sdk.model

import android.content.Context
import android.util.Log
import com.celeraone.connector.sdk.remoting.C1ConnectorSessionMode

class C1ConnectorSettings {
    var apiBaseUrl: String? = null
    var cipBaseUrl: String? = null
    var appId: String? = null
    var storeId: String? = null
    var origin: String? = null
    var clientKey: String? = null
    var clientSecret: String? = null
    var trackingFlushLimit = 0
    var c1LogSettings: C1LogSettings? = null
    var sessionMode = C1ConnectorSessionMode.UNDEFINED
    var networkSecurityHeaderEnabled = false
    var ntpTimeSyncEnabled = false
    var billingClientFeaturesDisabled = false

    fun setEnableNetworkSecurityHeader(enabled: Boolean) {
        networkSecurityHeaderEnabled = enabled
    }

    fun setNtpTimeSync(enabled: Boolean) {
        ntpTimeSyncEnabled = enabled
    }

    fun setDisableBillingClientFeatures(disabled: Boolean) {
        billingClientFeaturesDisabled = disabled
    }
}

class C1LogSettings {
    var isEnabled = false
    var maximumLogFileCount = 0
    val targets = mutableListOf<C1LogTarget>()

    fun addTarget(target: C1LogTarget) {
        targets.add(target)
    }

    fun startSession(context: Context) {
        if (isEnabled) Log.d("C1Connector", "log session started for ${context.packageName}: $targets")
    }
}

data class C1LogTarget(val level: C1LogLevel, val type: C1LogType, val enabled: Boolean) {
    enum class C1LogType { CONSOLE, FILE }
    enum class C1LogLevel { VERBOSE, ERROR }
}
