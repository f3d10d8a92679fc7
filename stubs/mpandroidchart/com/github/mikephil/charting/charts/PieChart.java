// Stand-in for MPAndroidChart's PieChart: draws the slices of its one data set in the data set's
// colours, with their values and optionally a hole and entry labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mDrawEntryLabels = true;
    /**
     * This class only stores the flag; in MPAndroidChart it lets the user turn the pie by touch.
     */
    private boolean mRotationEnabled = true;
    private float mRotationAngle = 270f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircle = new RectF();
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() { };

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** No centre text is drawn here. */
    public void setDrawCenterText(boolean enabled) {
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Angle in degrees, clockwise from three o'clock, where the first slice starts. */
    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float left = mExtraLeft + getPaddingLeft();
        float top = mExtraTop + getPaddingTop();
        float w = getWidth() - left - mExtraRight - getPaddingRight();
        float h = getHeight() - top - mExtraBottom - getPaddingBottom();
        float radius = Math.max(0f, Math.min(w, h) / 2f);
        float cx = left + w / 2f;
        float cy = top + h / 2f;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        if (total <= 0f) {
            return;
        }
        float phase = mAnimator.getPhaseY();
        float gap = Utils.convertDpToPixel(set.getSliceSpace());
        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phase;
            if (sweep > 0f) {
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(mCircle, angle, sweep, true, mPaint);
                if (gap > 0f) {
                    // Gaps are white lines along each slice's start edge here, whereas
                    // MPAndroidChart leaves the space empty by cutting it out of the slices.
                    drawGap(canvas, cx, cy, radius, angle, gap);
                }
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            // Only the hole is drawn; MPAndroidChart by default also draws a half-transparent
            // circle around the hole.
            canvas.drawCircle(cx, cy, radius * 0.5f, mPaint);
        }
        drawTexts(canvas, set, total, cx, cy, radius);
    }

    private void drawGap(Canvas canvas, float cx, float cy, float radius, float angle, float gap) {
        double rad = Math.toRadians(angle);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setStrokeWidth(gap);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * radius, cy + (float) Math.sin(rad) * radius, p);
    }

    private void drawTexts(Canvas canvas, PieDataSet set, float total, float cx, float cy, float radius) {
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_FORMATTER;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        mPaint.setTypeface(set.getValueTypeface());
        float textRadius = mDrawHole ? radius * 0.75f : radius * 0.65f;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * mAnimator.getPhaseY();
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float x = cx + (float) Math.cos(mid) * textRadius;
            float y = cy + (float) Math.sin(mid) * textRadius;
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(formatter.getFormattedValue(value), x, y, mPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), x, y + mPaint.getTextSize(), mPaint);
            }
        }
    }
}
