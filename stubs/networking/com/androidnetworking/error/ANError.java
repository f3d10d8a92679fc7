// Stand-in for Fast Android Networking's com.androidnetworking.error.ANError: a failed request.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {

    private final int errorCode;
    private final String errorBody;
    private final Response response;
    private final String errorDetail;

    /** The server answered with an error status; [errorBody] is the text of its body. No message, as the library's. */
    public ANError(Response response, String errorBody) {
        this.errorCode = response.code();
        this.errorBody = errorBody;
        this.response = response;
        this.errorDetail = "responseFromServerError";
    }

    /** No usable answer: "connectionError" (no response) or "parseError" (a body that did not parse). */
    public ANError(String errorDetail, Throwable cause) {
        super(errorDetail + ": " + cause.getMessage(), cause);
        this.errorCode = 0;
        this.errorBody = null;
        this.response = null;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public Response getResponse() {
        return response;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
