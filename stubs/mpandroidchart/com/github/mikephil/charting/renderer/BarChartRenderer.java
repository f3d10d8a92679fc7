// Stand-in for MPAndroidChart's BarChartRenderer: draws bars (stacked ones segment by segment)
// and their values, through the chart's transformer.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    private final RectF mBar = new RectF();
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() { };

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(c, data.getDataSetByIndex(i), i);
        }
    }

    /**
     * Draws every entry in full, unlike the library, which skips bars outside the view port, draws
     * only the phase X share of entries, and can add shadows and borders.
     */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry e = dataSet.getEntryForIndex(i);
            float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
            float base = 0f;
            // Segments stack on one running sum, so a negative value draws back over the segment
            // before it; the library stacks positive values up from zero and negative ones down
            // from zero.
            for (int k = 0; k < vals.length; k++) {
                segmentRect(trans, e.getX(), base, base + vals[k]);
                base += vals[k];
                mRenderPaint.setColor(dataSet.getColor(e.isStacked() ? k : i));
                c.drawRect(mBar, mRenderPaint);
            }
        }
    }

    private void segmentRect(Transformer trans, float x, float from, float to) {
        float half = mChart.getBarData().getBarWidth() / 2f;
        float phase = mAnimator.getPhaseY();
        mBar.set(x - half, to * phase, x + half, from * phase);
        trans.rectValueToPixel(mBar);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet dataSet = data.getDataSetByIndex(i);
            if (!dataSet.isDrawValuesEnabled()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            ValueFormatter formatter = dataSet.getValueFormatter() != null
                    ? dataSet.getValueFormatter() : DEFAULT_FORMATTER;
            mValuePaint.setTextSize(Utils.convertDpToPixel(dataSet.getValueTextSize()));
            mValuePaint.setColor(dataSet.getValueTextColor());
            mValuePaint.setTypeface(dataSet.getValueTypeface());
            Paint.FontMetrics fm = mValuePaint.getFontMetrics();
            float pad = Utils.convertDpToPixel(4f);
            for (int j = 0; j < dataSet.getEntryCount(); j++) {
                BarEntry e = dataSet.getEntryForIndex(j);
                float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float base = 0f;
                for (float v : vals) {
                    segmentRect(trans, e.getX(), base, base + v);
                    base += v;
                    if (e.isStacked() && v == 0f) {
                        continue;
                    }
                    String text = formatter.getFormattedValue(v);
                    float w = mValuePaint.measureText(text);
                    float cx;
                    float cy;
                    if (trans.isHorizontal()) {
                        cy = mBar.centerY() - (fm.ascent + fm.descent) / 2f;
                        if (e.isStacked()) {
                            cx = mBar.centerX();
                        } else if (mChart.isDrawValueAboveBarEnabled()) {
                            cx = mBar.right + pad + w / 2f;
                        } else {
                            cx = Math.max(mBar.left + w / 2f, mBar.right - pad - w / 2f);
                        }
                    } else {
                        cx = mBar.centerX();
                        if (e.isStacked()) {
                            cy = mBar.centerY() - (fm.ascent + fm.descent) / 2f;
                        } else if (mChart.isDrawValueAboveBarEnabled()) {
                            cy = mBar.top - pad;
                        } else {
                            cy = mBar.top + pad - fm.ascent;
                        }
                    }
                    c.drawText(text, cx, cy, mValuePaint);
                }
            }
        }
    }
}
