// Stand-in for MPAndroidChart's Transformer: maps chart values to pixels in the content rectangle
// and back. On a horizontal bar chart x values run up the left side and y values to the right.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Maps values straight onto the content rectangle with no zoom or pan, unlike the library's, which
 * also applies the view port's touch matrix. Here the horizontal layout is a constructor flag,
 * where the library uses the TransformerHorizontalBarChart subclass.
 */
public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private final boolean mHorizontal;
    private float mXLow;
    private float mXRange = 1f;
    private float mYLow;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler, boolean horizontal) {
        mViewPortHandler = viewPortHandler;
        mHorizontal = horizontal;
    }

    public boolean isHorizontal() {
        return mHorizontal;
    }

    /** Sets the x values and y values that the content rectangle shows. */
    public void prepareMatrix(float xLow, float xRange, float yLow, float yRange) {
        mXLow = xLow;
        mXRange = xRange > 0f ? xRange : 1f;
        mYLow = yLow;
        mYRange = yRange > 0f ? yRange : 1f;
    }

    /** Pixels per x unit along the axis that shows x values. */
    public float getPixelsPerX() {
        RectF r = mViewPortHandler.getContentRect();
        return (mHorizontal ? r.height() : r.width()) / mXRange;
    }

    /** Turns pairs of (x value, y value) into pairs of (pixel x, pixel y), in place. */
    public void pointValuesToPixel(float[] pts) {
        RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fx = (pts[i] - mXLow) / mXRange;
            float fy = (pts[i + 1] - mYLow) / mYRange;
            if (mHorizontal) {
                pts[i] = r.left + fy * r.width();
                pts[i + 1] = r.bottom - fx * r.height();
            } else {
                pts[i] = r.left + fx * r.width();
                pts[i + 1] = r.bottom - fy * r.height();
            }
        }
    }

    /** Turns a rectangle given in values (left/right in x, top/bottom in y) into pixels. */
    public void rectValueToPixel(RectF rect) {
        float[] pts = {rect.left, rect.top, rect.right, rect.bottom};
        pointValuesToPixel(pts);
        rect.set(Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]),
                Math.max(pts[0], pts[2]), Math.max(pts[1], pts[3]));
    }

    /**
     * The values under a touch point, in screen order: x holds the value along the horizontal
     * side, y the value along the vertical side (on a horizontal bar chart: y value, then x value).
     */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        RectF r = mViewPortHandler.getContentRect();
        double fx = (x - r.left) / r.width();
        double fy = (r.bottom - y) / r.height();
        if (mHorizontal) {
            return new MPPointD(mYLow + fx * mYRange, mXLow + fy * mXRange);
        }
        return new MPPointD(mXLow + fx * mXRange, mYLow + fy * mYRange);
    }
}
