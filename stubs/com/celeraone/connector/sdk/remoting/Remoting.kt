// Stand-in for the C1 connector SDK's call results.
package com.celeraone.connector.sdk.remoting

enum class ApiResponseStatus { OK }

enum class C1ConnectorSessionMode { UNDEFINED }
