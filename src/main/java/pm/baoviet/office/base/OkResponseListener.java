/*
 * Implementers supply only the three callbacks, and the default onResponse sorts a raw OkHttp
 * answer into them. onOkResponse is a second entry point that just forwards to onResponse, so a
 * wrapping listener may call either one.
 */
package pm.baoviet.office.base;

import com.androidnetworking.error.ANError;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import pm.baoviet.office.utils.ErrorUtilsKt;

/**
 * Outcome of a request that returns no model: onResponseSuccess for a 2xx answer, onError with
 * the server's words (an ApiError body's title or detail) or else the body text for any other
 * answer, onError with the ANError when the request failed.
 */
public interface OkResponseListener {

    void onResponseSuccess();

    void onError(ANError anError);

    void onError(String message);

    /**
     * Reads and closes the body of a non-2xx answer.
     */
    default void onResponse(Response response) {
        if (response.isSuccessful()) {
            onResponseSuccess();
            return;
        }
        // Starts as the HTTP reason phrase, so a non-2xx answer with no body still reports
        // something.
        String message = response.message();
        ResponseBody body = response.body();
        if (body != null) {
            try {
                String text = body.string();
                // When apiErrorMessage gives null, the raw body text replaces the reason phrase;
                // for example, a 500 with a plain-text body reports that text.
                String words = ErrorUtilsKt.apiErrorMessage(text);
                message = words != null ? words : text;
            } catch (IOException e) {
                // If reading fails, the reason phrase is kept and onError still runs.
                e.printStackTrace();
            } finally {
                body.close();
            }
        }
        onError(message);
    }

    default void onOkResponse(Response response) {
        onResponse(response);
    }
}
