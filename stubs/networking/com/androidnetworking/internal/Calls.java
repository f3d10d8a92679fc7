// Stand-in support for Fast Android Networking: running a request through OkHttp and handing
// results to the main thread, shared by the Rx2 requests and the downloads.
package com.androidnetworking.internal;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class Calls {

    /** Bodies are written and read with a plain Gson, as the library's default parser does. */
    public static final Gson GSON = new Gson();

    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    private static Handler mainHandler;

    private Calls() {
    }

    /** The request's URL through the portal.url setting. */
    public static HttpUrl url(HttpUrl url) {
        return HttpUrl.get(PortalUrl.rewrite(url.toString()));
    }

    public static OkHttpClient client(OkHttpClient client) {
        return client != null ? client : DEFAULT_CLIENT;
    }

    /** Runs the request and returns the answer with its body read in; a connection failure throws. */
    public static Response execute(OkHttpClient client, Request request) throws ANError {
        try {
            return buffered(client(client).newCall(request).execute());
        } catch (IOException e) {
            throw new ANError("connectionError", e);
        }
    }

    /** The response with its body read into memory (and the connection released). */
    public static Response buffered(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        try {
            return response.newBuilder().body(ResponseBody.create(body.contentType(), body.bytes())).build();
        } finally {
            body.close();
        }
    }

    /** The body text of a buffered response ("" when there is none). */
    public static String bodyText(Response response) throws IOException {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }

    /** The error for a response whose status is not 2xx. */
    public static ANError serverError(Response response) {
        String text;
        try {
            text = bodyText(response);
        } catch (IOException e) {
            text = null;
        }
        return new ANError(response, text);
    }

    public static synchronized void onMainThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
