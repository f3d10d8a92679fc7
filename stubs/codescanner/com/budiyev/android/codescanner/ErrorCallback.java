// Stand-in for the code scanner library's ErrorCallback: gets camera and decoder failures.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable error);
}
