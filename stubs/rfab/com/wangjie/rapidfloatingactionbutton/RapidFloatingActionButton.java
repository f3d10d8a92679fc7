// Stand-in for the floating action button library's RapidFloatingActionButton: a round button
// with a plus sign, or the background that its layout gives it.
package com.wangjie.rapidfloatingactionbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RapidFloatingActionButton extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public RapidFloatingActionButton(Context context) {
        this(context, null);
    }

    public RapidFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RapidFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always 56 dp and blue here, since the attributes go only to FrameLayout; the library's
        // button takes its size (normal or mini), colours and drawable from rfab_ attributes.
        int size = (int) (56 * mDensity);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getBackground() != null) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.rgb(24, 123, 187));
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * mDensity);
        float arm = r * 0.4f;
        canvas.drawLine(cx - arm, cy, cx + arm, cy, mPaint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, mPaint);
    }
}
