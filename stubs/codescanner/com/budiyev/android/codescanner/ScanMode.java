// Stand-in for the code scanner library's ScanMode: what happens after a code is decoded.
package com.budiyev.android.codescanner;

public enum ScanMode {
    /** Stops the preview after one decode, until startPreview is called again. */
    SINGLE,
    /** Keeps decoding. */
    CONTINUOUS,
    /** Shows the preview without decoding. */
    PREVIEW
}
