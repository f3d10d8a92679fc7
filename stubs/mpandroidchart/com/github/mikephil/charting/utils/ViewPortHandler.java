// Stand-in for MPAndroidChart's ViewPortHandler: the chart's size and the rectangle that the data
// is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        // Resets every offset to zero, unlike the library, which keeps the current offsets when
        // the size changes.
        restrainViewPort(0f, 0f, 0f, 0f);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        // Keeps the rectangle at least one pixel wide and high, a floor the library's does not
        // apply.
        mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft + 1f, mChartWidth - offsetRight),
                Math.max(offsetTop + 1f, mChartHeight - offsetBottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }
}
