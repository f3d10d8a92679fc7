// Stand-in for the Tooltip library's Tooltip: a text bubble shown in a PopupWindow below its
// anchor view; a tap outside closes it.
package com.tooltip;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {
    private final View mAnchor;
    private final PopupWindow mPopup;

    private Tooltip(Builder builder) {
        mAnchor = builder.mAnchor;
        float density = mAnchor.getResources().getDisplayMetrics().density;
        TextView text = new TextView(mAnchor.getContext());
        text.setText(builder.mText);
        text.setTextColor(builder.mTextColor);
        int pad = (int) (8 * density);
        text.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.DKGRAY);
        background.setCornerRadius(4 * density);
        text.setBackground(background);
        mPopup = new PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopup.setOutsideTouchable(true);
        text.setOnClickListener(v -> dismiss());
    }

    public void show() {
        if (!mPopup.isShowing()) {
            mPopup.showAsDropDown(mAnchor);
        }
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public static class Builder {
        private final View mAnchor;
        private CharSequence mText = "";
        private int mTextColor = Color.WHITE;

        public Builder(View anchor) {
            mAnchor = anchor;
        }

        public Builder setText(CharSequence text) {
            mText = text;
            return this;
        }

        public Builder setTextColor(int color) {
            mTextColor = color;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
