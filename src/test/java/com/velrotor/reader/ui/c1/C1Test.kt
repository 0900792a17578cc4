/*
 * Robolectric tests that set up the in-memory C1Server directly, then drive
 * C1Application.onCreate, CustomC1Connector and AuthenticateManager.logout and check
 * C1Preferences, C1Server and C1Login log entries. The first test calls onCreate repeatedly, each
 * step building on state left by the one before.
 */
package com.velrotor.reader.ui.c1

import com.celeraone.connector.sdk.C1Server
import com.celeraone.connector.sdk.model.C1LogTarget
import com.celeraone.connector.sdk.model.C1LogTarget.C1LogLevel.ERROR
import com.celeraone.connector.sdk.model.C1LogTarget.C1LogLevel.VERBOSE
import com.celeraone.connector.sdk.model.C1LogTarget.C1LogType.CONSOLE
import com.celeraone.connector.sdk.model.C1LogTarget.C1LogType.FILE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class C1Test {

    /**
     * The cast throws unless Robolectric's application class is C1Application.
     */
    private val app = RuntimeEnvironment.getApplication() as C1Application
    private val serviceId = "areader-service"

    @Before
    fun clearServer() {
        // C1Server is process-wide, so tests would otherwise share sessions and contractors.
        C1Server.globalSessions.clear()
        C1Server.serviceSessions.clear()
        C1Server.contractorIds.clear()
    }

    @Test
    fun startChecksStoredSessionAndStoresPaywayId() {
        C1Server.serviceSessions["s1"] = serviceId

        app.onCreate()
        assertEquals("", C1Preferences.instance().c1PaywayId)
        // ShadowLog keeps every entry, so only the last two from this start are compared.
        val log = ShadowLog.getLogsForTag("C1Login").map { it.msg }
        assertEquals(listOf("C1Application started", "c1SessionServiceId missing"), log.takeLast(2))

        // An id the server does not map to serviceId fails validation and stores nothing.
        C1Preferences.instance().c1SessionServiceId = "unknown"
        app.onCreate()
        assertEquals("", C1Preferences.instance().c1PaywayId)

        C1Preferences.instance().c1SessionServiceId = "s1"
        app.onCreate()
        assertEquals("", C1Preferences.instance().c1PaywayId)

        // An id like short yields no payway id.
        C1Server.contractorIds += "short"
        app.onCreate()
        assertEquals("", C1Preferences.instance().c1PaywayId)

        // Both ids match, but only the first one gives the stored value, 12345.
        C1Server.contractorIds[0] = "payway_12345"
        C1Server.contractorIds += "payway_99999"
        app.onCreate()
        assertEquals("12345", C1Preferences.instance().c1PaywayId)

        // A stored payway id survives a later start even though the contractors would give 12345.
        C1Preferences.instance().c1PaywayId = "kept"
        app.onCreate()
        assertEquals("kept", C1Preferences.instance().c1PaywayId)
    }

    @Test
    fun connectorIsOneAndBuiltFromResources() {
        val connector = CustomC1Connector.getInstance()
        assertSame(connector, CustomC1Connector.getInstance())
        val settings = connector.settings
        assertEquals("http://localhost:8080/api", settings.apiBaseUrl)
        assertEquals("http://localhost:8080/cip", settings.cipBaseUrl)
        assertEquals(listOf("areader", "areader-store", "client-key", "client-secret"),
            listOf(settings.appId, settings.storeId, settings.clientKey, settings.clientSecret))
        val log = settings.c1LogSettings!!
        // Data class equality compares level, type and enabled of each target, in order.
        assertEquals(listOf(C1LogTarget(VERBOSE, CONSOLE, true), C1LogTarget(ERROR, FILE, true)), log.targets)
        assertEquals(3, log.maximumLogFileCount)
    }

    @Test
    fun logoutTerminatesValidSessionAndClearsData() {
        C1Server.globalSessions += listOf("g1", "g2")
        // Validating an unknown id fails, so neither global session is terminated.
        C1Tools().validateAndTerminateSerssion("unknown", null)
        assertEquals(setOf("g1", "g2"), C1Server.globalSessions)

        val preferences = C1Preferences.instance()
        preferences.c1GlobalSessionId = "g1"
        preferences.c1Email = "reader@example.com"
        preferences.c1PaywayId = "12345"
        // This only reaches the server if C1Application registered a provider; with none,
        // AuthenticateManager.logout does nothing.
        app.authenticateManager.logout()

        assertEquals(setOf("g2"), C1Server.globalSessions)
        val after = C1Preferences.instance()
        assertEquals(listOf("", "", ""), listOf(after.c1GlobalSessionId, after.c1Email, after.c1PaywayId))
    }
}
