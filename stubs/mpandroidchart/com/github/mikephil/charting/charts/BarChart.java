// Stand-in for MPAndroidChart's BarChart: draws bars with a value axis and category labels; a
// drag scrolls through the categories when fewer than all are shown, and taps are reported to
// the gesture listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends Chart<BarData> implements BarDataProvider {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mTransformer;
    protected XAxisRenderer mXAxisRenderer;
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar;
    private float mVisibleXRangeMaximum;
    private float mScaleMinX;
    private float mScaleMinY;
    /** Lowest x value in view; NaN until first laid out. */
    private float mXLow;
    /** x value that moveViewTo asked to bring to the far edge, applied at the next draw. */
    private float mMoveTo;
    private float mXMinAll;
    private float mXRangeAll;
    private float mXRangeVisible;
    private GestureDetector mGestureDetector;
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mDrawValueAboveBar = true;
        mVisibleXRangeMaximum = Float.MAX_VALUE;
        mScaleMinX = 1f;
        mScaleMinY = 1f;
        mXLow = Float.NaN;
        mMoveTo = Float.NaN;
        mTransformer = new Transformer(mViewPortHandler, isHorizontal());
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(e);
                }
                selectValueAt(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mGestureListener != null) {
                    // A double tap never zooms in this stub, while the library zooms in on double
                    // tap by default.
                    mGestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartLongPressed(e);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float ppx = mTransformer.getPixelsPerX();
                if (!Float.isNaN(mXLow) && ppx > 0f) {
                    mXLow += isHorizontal() ? -distanceY / ppx : distanceX / ppx;
                    invalidate();
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartTranslate(e2, -distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mGestureListener != null) {
                    // A fling is only reported here; nothing keeps scrolling afterwards, unlike
                    // the library's drag deceleration.
                    mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
                }
                return true;
            }
        });
    }

    protected boolean isHorizontal() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureListener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The gesture passed here and to onChartGestureEnd is always NONE in this stub; the
            // library passes the last gesture performed, such as a drag or a tap.
            mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
        }
        mGestureDetector.onTouchEvent(event);
        if (mGestureListener != null && (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
        }
        return true;
    }

    private void selectValueAt(float x, float y) {
        if (!mHighlightPerTapEnabled || mSelectionListener == null || mData == null) {
            return;
        }
        MPPointD p = mTransformer.getValuesByTouchPoint(x, y);
        double xValue = isHorizontal() ? p.y : p.x;
        double yValue = isHorizontal() ? p.x : p.y;
        float half = mData.getBarWidth() / 2f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                // Only a tap between zero and a bar's top selects it, so bars below zero are never
                // selected; tapping the selected value again selects it again here, where the
                // library clears the selection.
                if (Math.abs(e.getX() - xValue) <= half && yValue >= 0 && yValue <= e.getY()) {
                    mSelectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), i));
                    return;
                }
            }
        }
        mSelectionListener.onNothingSelected();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) {
            return;
        }
        float half = mData.getBarWidth() / 2f;
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - half;
        float xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + half;
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        // No axis maximum is read for the value axis, so one set on either axis has no effect
        // here, though the library honours it.
        float yMax = Math.max(mData.getYMax(), yMin + 1f);
        yMax += (yMax - yMin) * 0.1f;

        mXAxisRenderer.computeAxis(xMin, xMax);
        float[] yEntries = valueSteps(yMin, yMax);
        Paint yPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        yPaint.setTextSize(mAxisRight.getTextSize());
        yPaint.setColor(mAxisRight.getTextColor());
        float yLabelHeight = mAxisRight.isEnabled() ? Utils.calcTextHeight(yPaint, "Q") + mAxisRight.getYOffset() : 0f;
        float pad = Utils.convertDpToPixel(4f);
        if (isHorizontal()) {
            mViewPortHandler.restrainViewPort(mExtraLeft + mXAxis.mLabelRotatedWidth + mXAxis.getXOffset() + pad,
                    mExtraTop + pad, mExtraRight + pad * 4, mExtraBottom + yLabelHeight + pad);
        } else {
            float yLabelWidth = mAxisRight.isEnabled() ? yPaint.measureText(
                    String.valueOf(Math.round(yMax))) + mAxisRight.getXOffset() : 0f;
            mViewPortHandler.restrainViewPort(mExtraLeft + pad, mExtraTop + pad * 4,
                    mExtraRight + yLabelWidth + pad, mExtraBottom + mXAxis.mLabelRotatedHeight + mXAxis.getYOffset() + pad);
        }

        mXMinAll = xMin;
        mXRangeAll = Math.max(xMax - xMin, 0.001f);
        // Only the minimum along the category direction is used; the library also zooms the value
        // direction by the other one.
        float scaleMin = isHorizontal() ? mScaleMinY : mScaleMinX;
        mXRangeVisible = Math.min(mXRangeAll, Math.min(mVisibleXRangeMaximum, mXRangeAll / Math.max(scaleMin, 1f)));
        if (!Float.isNaN(mMoveTo)) {
            mXLow = isHorizontal() ? mMoveTo + half - mXRangeVisible : mMoveTo - half;
            mMoveTo = Float.NaN;
        }
        if (Float.isNaN(mXLow)) {
            mXLow = xMin;
        }
        mXLow = Math.max(xMin, Math.min(mXLow, xMin + mXRangeAll - mXRangeVisible));
        mTransformer.prepareMatrix(mXLow, mXRangeVisible, yMin, yMax - yMin);

        drawValueAxis(canvas, yEntries, yPaint);
        RectF content = mViewPortHandler.getContentRect();
        canvas.save();
        canvas.clipRect(content);
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
        canvas.restore();
        canvas.save();
        canvas.clipRect(0f, isHorizontal() ? content.top - 1f : 0f, getWidth(),
                isHorizontal() ? content.bottom + 1f : getHeight());
        mXAxisRenderer.renderAxisLabels(canvas);
        canvas.restore();
    }

    /** About five round steps from min to max. */
    private static float[] valueSteps(float min, float max) {
        double raw = (max - min) / 5.0;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / mag) * mag;
        int n = (int) Math.floor((max - min) / step) + 1;
        float[] out = new float[n];
        for (int i = 0; i < n; i++) {
            out[i] = (float) (min + i * step);
        }
        return out;
    }

    private void drawValueAxis(Canvas canvas, float[] entries, Paint labelPaint) {
        // Only the right axis is drawn, and the left one only lends its custom minimum; the
        // library draws each enabled axis.
        YAxis axis = mAxisRight;
        RectF r = mViewPortHandler.getContentRect();
        labelPaint.setTextAlign(isHorizontal() ? Paint.Align.CENTER : Paint.Align.LEFT);
        for (int i = 0; i < entries.length; i++) {
            float[] pts = {mXLow, entries[i]};
            mTransformer.pointValuesToPixel(pts);
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(axis.getGridColor());
                mGridPaint.setStrokeWidth(Utils.convertDpToPixel(axis.getGridLineWidth()));
                if (isHorizontal()) {
                    canvas.drawLine(pts[0], r.top, pts[0], r.bottom, mGridPaint);
                } else {
                    canvas.drawLine(r.left, pts[1], r.right, pts[1], mGridPaint);
                }
            }
            if (axis.isEnabled() && (axis.isDrawTopYLabelEntryEnabled() || i < entries.length - 1)) {
                // Labels are rounded whole numbers from valueSteps and ignore any value formatter
                // or label count set on the axis, both of which the library applies.
                String text = String.valueOf(Math.round(entries[i]));
                if (isHorizontal()) {
                    canvas.drawText(text, pts[0], r.bottom + axis.getYOffset() + labelPaint.getTextSize(), labelPaint);
                } else {
                    canvas.drawText(text, r.right + axis.getXOffset(), pts[1], labelPaint);
                }
            }
        }
        if (axis.isEnabled() && axis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(axis.getAxisLineColor());
            mGridPaint.setStrokeWidth(Utils.convertDpToPixel(axis.getAxisLineWidth()));
            if (isHorizontal()) {
                canvas.drawLine(r.left, r.bottom, r.right, r.bottom, mGridPaint);
            } else {
                canvas.drawLine(r.right, r.top, r.right, r.bottom, mGridPaint);
            }
        }
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // The axis argument is ignored: one transformer serves both sides here, where the library
        // keeps one per axis.
        return mTransformer;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxisRenderer getXAxisRenderer() {
        return mXAxisRenderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Zooming by gesture is not offered here. */
    public void setPinchZoom(boolean enabled) {
    }

    /** No grid background is drawn here. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** The x range always takes in whole bars here. */
    public void setFitBars(boolean enabled) {
    }

    /** At most this many x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Smallest zoom on each screen direction: a minimum of 2 shows at most half the data. */
    public void setScaleMinima(float scaleX, float scaleY) {
        mScaleMinX = scaleX;
        mScaleMinY = scaleY;
        invalidate();
    }

    /**
     * Scrolls so that the bar at the given x value is the last one shown at the view's top (on a
     * horizontal chart, where x runs in the second argument) or the first at its left edge.
     */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        mMoveTo = isHorizontal() ? yValue : xValue;
        invalidate();
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Data must be set first; the library checks for it and throws an exception asking for
        // data, which this stub does not, and it also refreshes the chart afterwards.
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }
}
