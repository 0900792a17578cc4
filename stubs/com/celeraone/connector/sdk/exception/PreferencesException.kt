// Stand-in for the C1 connector SDK's exception for missing stored values.
package com.celeraone.connector.sdk.exception

class PreferencesException(message: String) : Exception(message)
