// Stand-in for Fast Android Networking's com.androidnetworking.AndroidNetworking: setup and downloads.
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** Nothing to set up here: requests go straight to OkHttp. */
    public static void initialize(Context context) {
    }

    /** A GET whose body is saved as [dirPath]/[fileName]. */
    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
