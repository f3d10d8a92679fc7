// Stand-in for Fast Android Networking's com.androidnetworking.interfaces.OkHttpResponseListener.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;
import okhttp3.Response;

public interface OkHttpResponseListener {

    /** Any HTTP answer, whatever its status, with its body already read in. */
    void onResponse(Response response);

    /** No answer came (connection failure). */
    void onError(ANError anError);
}
