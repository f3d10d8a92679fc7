// Stand-in for the code scanner library's AutoFocusMode: how the camera keeps focus.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    /** Asks the camera to focus again every two seconds. */
    SAFE,
    /** Leaves focus to the camera's continuous focus mode. */
    CONTINUOUS
}
