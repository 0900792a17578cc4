// Stand-in for the C1 connector SDK's responses.
package com.celeraone.connector.sdk.datamodel.responses

class C1ConnectorSessionResponse(val sessionId: String)

class C1ConnectorGetContractorsResponse(val contractors: List<Contractor>) {
    class Contractor(val contractor_id: String)
}
