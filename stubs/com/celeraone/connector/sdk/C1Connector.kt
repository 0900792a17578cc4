// Stand-in for the C1 connector SDK and its sign-in server, which no registry serves:
// C1Server keeps the server's sessions and contractors in memory, and every call answers
// from them through its callback before it returns.
package com.celeraone.connector.sdk

import android.content.Context
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorGetContractorsResponse
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorSessionResponse
import com.celeraone.connector.sdk.exception.PreferencesException
import com.celeraone.connector.sdk.model.C1ConnectorSettings
import com.celeraone.connector.sdk.remoting.ApiResponseStatus
import com.celeraone.connector.sdk.remoting.WebServiceCallback

object C1Server {
    val globalSessions = mutableSetOf<String>()
    val serviceSessions = mutableMapOf<String, String>()
    val contractorIds = mutableListOf<String>()
}

class C1Connector(context: Context, val settings: C1ConnectorSettings) {

    fun validateGlobalSession(id: String, callback: WebServiceCallback<C1ConnectorSessionResponse>) {
        if (id in C1Server.globalSessions) {
            callback.onSuccess(ApiResponseStatus.OK, C1ConnectorSessionResponse(id))
        } else {
            callback.onFailure(Exception("invalid global session $id"))
        }
    }

    fun terminateGlobalSSOSession(id: String, callback: WebServiceCallback<Void>) {
        if (C1Server.globalSessions.remove(id)) {
            callback.onSuccess(ApiResponseStatus.OK, null)
        } else {
            callback.onFailure(Exception("invalid global session $id"))
        }
    }

    fun validateServiceSSOSession(serviceId: String, sessionId: String?, renew: Boolean, callback: WebServiceCallback<Void>) {
        if (sessionId == null) throw PreferencesException("no service session id")
        if (C1Server.serviceSessions[sessionId] == serviceId) {
            callback.onSuccess(ApiResponseStatus.OK, null)
        } else {
            callback.onFailure(Exception("invalid session $sessionId for service $serviceId"))
        }
    }

    fun getContractors(callback: WebServiceCallback<C1ConnectorGetContractorsResponse>) {
        val contractors = C1Server.contractorIds.map { C1ConnectorGetContractorsResponse.Contractor(it) }
        callback.onSuccess(ApiResponseStatus.OK, C1ConnectorGetContractorsResponse(contractors))
    }
}
