// Stand-in for the C1 connector SDK's callback; Java, so that an override may take Exception or Exception?.
package com.celeraone.connector.sdk.remoting;

public interface WebServiceCallback<T> {
    void onSuccess(ApiResponseStatus status, T response);

    void onFailure(Exception exception);

    void onCancel();
}
