// Stand-in for MPAndroidChart's XAxisRenderer: works out the x axis's label entries and sizes and
// draws the labels below a vertical bar chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans);
        mXAxis = xAxis;
    }

    /** Puts a label entry on every granularity step between min and max, then sizes the labels. */
    public void computeAxis(float min, float max) {
        float step = mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
        float first = (float) Math.ceil(min / step) * step;
        int count = max >= first ? (int) Math.floor((max - first) / step) + 1 : 0;
        if (mXAxis.isCenterAxisLabelsEnabled() && count > 0 && first + (count - 1) * step >= max) {
            count--;
        }
        mXAxis.mEntries = new float[Math.max(count, 0)];
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            mXAxis.mEntries[i] = first + i * step;
        }
        computeSize();
    }

    protected void computeSize() {
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        FSize size = Utils.calcTextSize(mAxisLabelPaint, mXAxis.getLongestLabel());
        float height = Utils.calcTextHeight(mAxisLabelPaint, "Q");
        FSize rotated = Utils.getSizeOfRotatedRectangleByDegrees(size.width, height,
                mXAxis.getLabelRotationAngle());
        mXAxis.mLabelWidth = Math.round(size.width);
        mXAxis.mLabelHeight = Math.round(height);
        mXAxis.mLabelRotatedWidth = Math.round(rotated.width);
        mXAxis.mLabelRotatedHeight = Math.round(rotated.height);
    }

    /**
     * Draws only below the content and never checks isDrawLabelsEnabled, unlike the library's,
     * which follows the axis position (top, bottom, both sided, inside) and that switch.
     */
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        drawLabels(c, mViewPortHandler.contentBottom() + mXAxis.getYOffset(), new MPPointF(0.5f, 0f));
    }

    /** The pixel position of the given label entry along the axis. */
    protected float entryPixel(float value) {
        float center = mXAxis.isCenterAxisLabelsEnabled() ? value + mXAxis.getGranularity() / 2f : value;
        float[] pts = {center, 0f};
        mTrans.pointValuesToPixel(pts);
        return mTrans.isHorizontal() ? pts[1] : pts[0];
    }

    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float x = entryPixel(mXAxis.mEntries[i]);
            if (x >= mViewPortHandler.contentLeft() - 1f && x <= mViewPortHandler.contentRight() + 1f) {
                drawLabel(c, mXAxis.getFormattedLabel(i), x, pos, anchor, mXAxis.getLabelRotationAngle());
            }
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
