// Stand-in for the ViewTooltip library's ViewTooltip: a coloured text bubble shown in a
// PopupWindow beside a view, optionally closing itself after a delay.
package com.github.florent37.viewtooltip;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ViewTooltip {

    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    private final View mView;
    private Position mPosition = Position.TOP;
    private int mColor = Color.BLACK;
    private CharSequence mText = "";
    private boolean mAutoHide;
    private long mDuration;

    private ViewTooltip(View view) {
        mView = view;
    }

    public static ViewTooltip on(View view) {
        return new ViewTooltip(view);
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        mAutoHide = autoHide;
        mDuration = duration;
        return this;
    }

    public ViewTooltip position(Position position) {
        mPosition = position;
        return this;
    }

    public ViewTooltip color(int color) {
        mColor = color;
        return this;
    }

    public ViewTooltip text(String text) {
        mText = text;
        return this;
    }

    /** Shows the bubble and returns its window. */
    public PopupWindow show() {
        float density = mView.getResources().getDisplayMetrics().density;
        TextView text = new TextView(mView.getContext());
        text.setText(mText);
        text.setTextColor(Color.WHITE);
        int pad = (int) (8 * density);
        text.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mColor);
        background.setCornerRadius(4 * density);
        text.setBackground(background);
        PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        text.setOnClickListener(v -> popup.dismiss());
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = text.getMeasuredWidth();
        int h = text.getMeasuredHeight();
        switch (mPosition) {
            case BOTTOM:
                popup.showAsDropDown(mView, (mView.getWidth() - w) / 2, 0);
                break;
            case TOP:
                popup.showAsDropDown(mView, (mView.getWidth() - w) / 2, -mView.getHeight() - h);
                break;
            case LEFT:
                popup.showAsDropDown(mView, -w, -(mView.getHeight() + h) / 2, Gravity.START);
                break;
            default:
                popup.showAsDropDown(mView, mView.getWidth(), -(mView.getHeight() + h) / 2, Gravity.START);
                break;
        }
        if (mAutoHide) {
            mView.postDelayed(popup::dismiss, mDuration);
        }
        return popup;
    }
}
