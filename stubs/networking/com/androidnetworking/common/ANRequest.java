// Stand-in for Fast Android Networking's com.androidnetworking.common.ANRequest, as far as
// downloads use it: the file is written from an OkHttp GET.
package com.androidnetworking.common;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.internal.Calls;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {

    private final DownloadBuilder builder;
    private DownloadProgressListener progressListener;

    private ANRequest(DownloadBuilder builder) {
        this.builder = builder;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    /** Starts the download; progress, completion or the error come on the main thread. */
    public void startDownload(DownloadListener listener) {
        // Sends the URL through Calls.url, a rewrite the library does not make.
        Request request = new Request.Builder().url(Calls.url(HttpUrl.get(builder.url))).tag(builder.tag).build();
        Calls.client(builder.client).newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        ANError error = Calls.serverError(Calls.buffered(response));
                        Calls.onMainThread(() -> listener.onError(error));
                        return;
                    }
                    save(response.body());
                    Calls.onMainThread(listener::onDownloadComplete);
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ANError error = new ANError("connectionError", e);
                Calls.onMainThread(() -> listener.onError(error));
            }
        });
    }

    private void save(ResponseBody body) throws IOException {
        File dir = new File(builder.dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, builder.fileName))) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (progressListener != null) {
                    long bytes = done;
                    Calls.onMainThread(() -> progressListener.onProgress(bytes, total));
                }
            }
        }
    }

    public static class DownloadBuilder {

        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;
        private OkHttpClient client;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Ignores the priority, unlike the library, which orders queued requests by it.
         */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public DownloadBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
