// Stand-in for MPAndroidChart's XAxisRendererHorizontalBarChart: draws the x axis labels down the
// left side of a horizontal bar chart, each ending at the content's left edge.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererHorizontalBarChart extends XAxisRenderer {
    protected BarChart mChart;

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart) {
        super(viewPortHandler, xAxis, trans);
        mChart = chart;
    }

    /**
     * Labels always go left of the content here, whatever the axis position is, while
     * MPAndroidChart reads getPosition() and puts TOP labels to the right.
     */
    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        drawLabels(c, mViewPortHandler.contentLeft() - mXAxis.getXOffset(), new MPPointF(1f, 0.5f));
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float y = entryPixel(mXAxis.mEntries[i]);
            if (y >= mViewPortHandler.contentTop() - 1f && y <= mViewPortHandler.contentBottom() + 1f) {
                drawLabel(c, mXAxis.getFormattedLabel(i), pos, y, anchor, mXAxis.getLabelRotationAngle());
            }
        }
    }
}
