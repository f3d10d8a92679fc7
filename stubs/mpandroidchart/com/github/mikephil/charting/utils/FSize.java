// Stand-in for MPAndroidChart's FSize: a width and height in pixels.
package com.github.mikephil.charting.utils;

public class FSize {
    public float width;
    public float height;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static FSize getInstance(float width, float height) {
        return new FSize(width, height);
    }

    /** Nothing is pooled here, so a returned instance is simply dropped. */
    public static void recycleInstance(FSize instance) {
    }
}
