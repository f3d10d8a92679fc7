// Stand-in for MPAndroidChart's MPPointF: a point in float pixels (also used as a text anchor).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
