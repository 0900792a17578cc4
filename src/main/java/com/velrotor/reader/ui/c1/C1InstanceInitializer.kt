/*
 * Builds a configured C1Connector from app resources: logging is set up first, then the connector
 * settings are filled in, and both go to the connector constructor. The class is a () ->
 * C1Connector function with one shared instance in its companion object, and each invoke builds a
 * new connector.
 */
package com.velrotor.reader.ui.c1

import com.celeraone.connector.sdk.C1Connector
import com.celeraone.connector.sdk.model.C1ConnectorSettings
import com.celeraone.connector.sdk.model.C1LogSettings
import com.celeraone.connector.sdk.model.C1LogTarget
import com.celeraone.connector.sdk.remoting.C1ConnectorSessionMode
import com.velrotor.reader.Application
import se.kungsbackaposten.areader.R

internal class C1InstanceInitializer : () -> C1Connector {

    companion object {
        internal val instance = C1InstanceInitializer()
    }

    override fun invoke(): C1Connector {

        // Celera One setup
        val context = Application.getAppContext()
        val vr = Application.getVR()

        val typeConsole = C1LogTarget.C1LogType.CONSOLE
        val typeFile = C1LogTarget.C1LogType.FILE
        val logLevelConsole = C1LogTarget.C1LogLevel.VERBOSE
        val logLevelFile = C1LogTarget.C1LogLevel.ERROR

        val logSettings = C1LogSettings()
        logSettings.isEnabled = true
        // The console gets verbose output and the file gets only errors, with at most three log
        // files kept.
        logSettings.maximumLogFileCount =  3
        logSettings.addTarget(C1LogTarget(logLevelConsole, typeConsole, true))
        logSettings.addTarget(C1LogTarget(logLevelFile, typeFile, true))
        logSettings.startSession(context)

        val settings = C1ConnectorSettings()
        // Both URLs use one base string with "api" or "cip" appended directly, so a base ending in
        // "/" yields ".../api" and ".../cip".
        settings.apiBaseUrl = vr.getString(R.string.celera_one_base_url) + "api"
        settings.cipBaseUrl = vr.getString(R.string.celera_one_base_url) + "cip"
        settings.appId = vr.getString(R.string.celera_one_app_id)
        settings.storeId = vr.getString(R.string.celera_one_store_id)

        settings.origin = "app"
        settings.setEnableNetworkSecurityHeader(true)
        settings.setNtpTimeSync(true)

        settings.clientKey = vr.getString(R.string.celera_one_client_key)
        settings.clientSecret = vr.getString(R.string.celera_one_client_secret)
        settings.trackingFlushLimit = 10
        settings.setDisableBillingClientFeatures(true)

        // The log session started above reaches the connector through these settings.
        settings.c1LogSettings = logSettings

        settings.sessionMode = C1ConnectorSessionMode.UNDEFINED

        return C1Connector(context, settings)
    }
}
