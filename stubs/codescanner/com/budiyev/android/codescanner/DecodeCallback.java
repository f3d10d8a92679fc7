// Stand-in for the code scanner library's DecodeCallback: gets each decoded code, on the decoder
// thread (not the main thread).
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
