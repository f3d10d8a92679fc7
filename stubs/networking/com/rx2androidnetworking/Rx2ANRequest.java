// Stand-in for Fast Android Networking's com.rx2androidnetworking.Rx2ANRequest and its builders:
// real HTTP through OkHttp, JSON through Gson, errors as ANError.
package com.rx2androidnetworking;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseListener;
import com.androidnetworking.internal.Calls;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Single;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public class Rx2ANRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final Request request;

    private Rx2ANRequest(Builder builder) {
        this.client = builder.client;
        this.request = builder.toRequest();
    }

    /** On subscription: the request, then its 2xx body parsed as [objectClass]. */
    public <T> Single<T> getObjectSingle(Class<T> objectClass) {
        return Single.fromCallable(() -> parse(objectClass));
    }

    public <T> Single<List<T>> getObjectListSingle(Class<T> itemClass) {
        return Single.fromCallable(() -> parse(TypeToken.getParameterized(List.class, itemClass).getType()));
    }

    /** Sends now; the answer (any status) or the connection failure comes on the main thread. */
    public void getAsOkHttpResponse(OkHttpResponseListener listener) {
        Calls.client(client).newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Response buffered = Calls.buffered(response);
                    Calls.onMainThread(() -> listener.onResponse(buffered));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ANError error = new ANError("connectionError", e);
                Calls.onMainThread(() -> listener.onError(error));
            }
        });
    }

    private <T> T parse(Type type) throws ANError {
        Response response = Calls.execute(client, request);
        if (!response.isSuccessful()) {
            throw Calls.serverError(response);
        }
        T value;
        try {
            value = Calls.GSON.fromJson(Calls.bodyText(response), type);
        } catch (IOException | JsonParseException e) {
            throw new ANError("parseError", e);
        }
        if (value == null) {
            throw new ANError("parseError", new JsonParseException("empty body from " + request.url()));
        }
        return value;
    }

    /**
     * One Builder here serves every HTTP method, unlike Fast Android Networking, which hands out
     * separate builders for GET and for body-carrying requests, so the body methods are accepted
     * on a GET builder too.
     */
    public static class Builder {

        private final String method;
        private String url;
        private final List<String[]> headers = new ArrayList<>();
        private final List<String[]> queryParameters = new ArrayList<>();
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private final Map<String, File> multipartFiles = new LinkedHashMap<>();
        private String stringBody;
        private MediaType contentType;
        private OkHttpClient client;

        Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        /** A null value leaves the header out. */
        public Builder addHeaders(String key, String value) {
            if (value != null) {
                headers.add(new String[] {key, value});
            }
            return this;
        }

        public Builder addQueryParameter(String key, String value) {
            queryParameters.add(new String[] {key, value});
            return this;
        }

        /** Puts [value] in place of {[key]} in the URL. */
        public Builder addPathParameter(String key, String value) {
            url = url.replace("{" + key + "}", String.valueOf(value));
            return this;
        }

        /** The object as JSON (Gson). */
        public Builder addApplicationJsonBody(Object body) {
            stringBody = Calls.GSON.toJson(body);
            return this;
        }

        public Builder addJSONObjectBody(JSONObject body) {
            stringBody = body == null ? null : body.toString();
            return this;
        }

        /** A url-encoded form field (or a multipart field when files are added). */
        public Builder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        public Builder addMultipartFile(String key, File file) {
            multipartFiles.put(key, file);
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = MediaType.get(contentType);
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /**
         * The priority is ignored here, unlike Fast Android Networking, which uses it to order
         * requests waiting in its executor queue.
         */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }

        private Request toRequest() {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (String[] parameter : queryParameters) {
                urlBuilder.addQueryParameter(parameter[0], parameter[1]);
            }
            Request.Builder builder = new Request.Builder().url(Calls.url(urlBuilder.build()));
            for (String[] header : headers) {
                builder.addHeader(header[0], header[1]);
            }
            return builder.method(method, body()).build();
        }

        private RequestBody body() {
            if (!multipartFiles.isEmpty()) {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> field : bodyParameters.entrySet()) {
                    multipart.addFormDataPart(field.getKey(), field.getValue());
                }
                for (Map.Entry<String, File> file : multipartFiles.entrySet()) {
                    String type = URLConnection.guessContentTypeFromName(file.getValue().getName());
                    multipart.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(
                            MediaType.get(type != null ? type : "application/octet-stream"), file.getValue()));
                }
                return multipart.build();
            }
            if (stringBody != null) {
                return RequestBody.create(contentType != null ? contentType : JSON, stringBody);
            }
            if (!bodyParameters.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> field : bodyParameters.entrySet()) {
                    form.add(field.getKey(), String.valueOf(field.getValue()));
                }
                return form.build();
            }
            return method.equals("GET") || method.equals("DELETE") ? null : RequestBody.create(contentType, new byte[0]);
        }
    }
}
