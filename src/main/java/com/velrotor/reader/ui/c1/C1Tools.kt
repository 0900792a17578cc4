/*
 * Handles C1 single sign-on upkeep through the shared CustomC1Connector: it checks the stored
 * service session, ends a global session on logout and fills in a missing payway id. Results come
 * back through WebServiceCallback objects, and the only state they touch is the C1Preferences
 * store. validateC1Session leads to setPaywayId only after a successful check when no payway id is
 * stored, and c1Logout validates a session before it terminates it.
 */
package com.velrotor.reader.ui.c1

import android.app.Activity
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorGetContractorsResponse
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorSessionResponse
import com.celeraone.connector.sdk.exception.PreferencesException
import com.celeraone.connector.sdk.remoting.ApiResponseStatus
import com.celeraone.connector.sdk.remoting.WebServiceCallback
import com.velrotor.reader.Application
import com.velrotor.reader.base.authenticate.AuthenticationException
import com.velrotor.reader.base.utils.L
import se.kungsbackaposten.areader.R

class C1Tools() {

    private val preferences = C1Preferences.instance()

    /**
     * Ends the global SSO session on the server; success and failure are only logged, and no
     * stored value changes.
     */
    private fun terminateGlobalSession(globalSessionId: String, activity: Activity?) {
        val cc = CustomC1Connector.getInstance()
        cc.terminateGlobalSSOSession(globalSessionId, object : WebServiceCallback<Void> {
            override fun onSuccess(status: ApiResponseStatus?, response: Void?) {
                L.d("C1Login", "terminateGlobalSession ok")
            }

            override fun onFailure(exception: Exception?) {
                L.d("C1Login", "terminateGlobalSession failed: $exception")
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * A null or empty global session id skips the server call; either way the whole store is
     * cleared, whatever the server calls return.
     */
    fun c1Logout() {
        preferences.c1GlobalSessionId?.let { globalSessionId ->
            if (!globalSessionId.isNullOrEmpty()) {
                validateAndTerminateSerssion(globalSessionId, null)
            }
        }
        preferences.clear()
    }

    /**
     * Terminates only after the server accepts the id as a valid global session; failure or cancel
     * leaves the session untouched and reports nothing.
     */
    fun validateAndTerminateSerssion(globalSessionIdInput: String, activity: Activity?) {
        val cc = CustomC1Connector.getInstance()
        cc.validateGlobalSession(globalSessionIdInput, object : WebServiceCallback<C1ConnectorSessionResponse> {
            override fun onSuccess(status: ApiResponseStatus?, response: C1ConnectorSessionResponse?) {
                terminateGlobalSession(globalSessionIdInput, null)
            }

            override fun onFailure(exception: Exception?) {
            }

            override fun onCancel() {
            }

        })
    }

    /**
     * A missing or empty service session id ends here without a server call. Otherwise the server
     * checks it against the service id resource, and a success with no stored payway id triggers
     * setPaywayId; failure and cancel are only logged.
     */
    fun validateC1Session() {
        val c1ServiceSessionId = preferences.c1SessionServiceId
        if (c1ServiceSessionId.isNullOrEmpty() ) {
            L.d("C1Login", "c1SessionServiceId missing")
            return
        }
        try {
            CustomC1Connector.getInstance().validateServiceSSOSession(
                    Application.getVR().androidResources.getString(R.string.celera_one_service_id),
                    preferences.c1SessionServiceId,
                    false,
                    object : WebServiceCallback<Void> {
                        override fun onSuccess(apiResponseStatus: ApiResponseStatus?, aVoid: Void?) {
                            L.d("C1Login", "validateC1Session validated ok")

                            if (preferences.c1PaywayId.isNullOrEmpty()) {
                                L.d("C1Login", "Payway id missing: ")
                                setPaywayId()
                            } else {
                                L.d("C1Login", "Payway pressentr: " + preferences.c1PaywayId)
                            }

                        }

                        override fun onFailure(exception: Exception) {
                            val msg = "validateC1Session  failed with error message: " + exception.message
                            L.d("C1Login", msg )
                        }

                        override fun onCancel() {
                            L.d("C1Login", "validateC1Session cancel")
                        }
                    })
        } catch (e: PreferencesException) {
            e.printStackTrace()
            L.d("C1Login", "PreferencesException " + e.message)
        }
    }

    /**
     * Fetches the contractor list and stores a payway id derived from its first entry.
     */
    private fun setPaywayId() {
        L.d("C1Login", "Starting setPaywayId")
        val cc = CustomC1Connector.getInstance()

        cc.getContractors( object :WebServiceCallback<C1ConnectorGetContractorsResponse>{
            override fun onSuccess(status: ApiResponseStatus?, response: C1ConnectorGetContractorsResponse?) {
                // A null response or an empty list leaves the stored payway id empty, so the
                // next successful validation tries again.
                if (response!= null && response.contractors.isNotEmpty()) {
                    // Stores the first contractor's id from index 7 on. For example, a
                    // 12-character id keeps its last 5 characters, and a shorter one stores none.
                    preferences.c1PaywayId = response.contractors[0].contractor_id.drop(7)
                }
            }

            // Failures are wrapped in AuthenticationException only to be logged, never thrown; the
            // payway id stays empty until a later successful validation retries.
            override fun onFailure(exception: Exception?) {
                if (exception!= null) {
                    L.d("C1Login", AuthenticationException(exception.message, exception.message).toString())
                }else {
                    L.d("C1Login", AuthenticationException("call to getPaywayTracking failed").toString())
                }
            }

            override fun onCancel() {
            }

        })

    }
}
