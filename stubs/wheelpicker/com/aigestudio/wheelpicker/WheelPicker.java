// Stand-in for the wheel picker library's WheelPicker: a vertical wheel of text items. Dragging
// turns it; on release it settles on the item in the middle and tells the listener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private List<?> mData = new ArrayList<>();
    private int mPosition;
    private boolean mCyclic;
    private OnItemSelectedListener mListener;
    private float mDownY;
    private float mOffset;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f,
                getResources().getDisplayMetrics()));
        mItemHeight = mPaint.getTextSize() * 2f;
    }

    public List<?> getData() {
        return mData;
    }

    /** Replaces the items; a position past the new end moves to the last item. */
    public void setData(List<?> data) {
        mData = data == null ? new ArrayList<>() : data;
        mPosition = Math.max(0, Math.min(mPosition, mData.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** Moves the wheel to the position without telling the listener. */
    public void setSelectedItemPosition(int position, boolean animated) {
        mPosition = Math.max(0, Math.min(position, mData.size() - 1));
        mOffset = 0f;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mPosition;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return mListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0f;
        for (Object item : mData) {
            widest = Math.max(widest, mPaint.measureText(String.valueOf(item)));
        }
        int w = (int) widest + getPaddingLeft() + getPaddingRight() + (int) mItemHeight;
        int h = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mData.size();
        if (size == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
        int shift = Math.round(mOffset / mItemHeight);
        float rest = mOffset - shift * mItemHeight;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mPosition - shift + i;
            if (mCyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = cy + i * mItemHeight + rest;
            boolean middle = i == 0;
            mPaint.setColor(middle ? Color.BLACK : Color.GRAY);
            mPaint.setFakeBoldText(middle);
            canvas.drawText(String.valueOf(mData.get(index)), cx, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * When the finger lifts, this stub moves straight to the item nearest the drag distance, with
     * no fling and no settling animation. The library's wheel instead keeps scrolling with the
     * release velocity and then comes to rest on an item.
     */
    private void settle() {
        int size = mData.size();
        int shift = Math.round(mOffset / mItemHeight);
        mOffset = 0f;
        if (size == 0) {
            return;
        }
        int target = mPosition - shift;
        target = mCyclic ? ((target % size) + size) % size : Math.max(0, Math.min(target, size - 1));
        boolean changed = target != mPosition;
        mPosition = target;
        invalidate();
        if (changed && mListener != null) {
            mListener.onItemSelected(this, mData.get(mPosition), mPosition);
        }
    }
}
