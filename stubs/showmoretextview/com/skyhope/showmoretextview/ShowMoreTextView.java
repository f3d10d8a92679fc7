// Stand-in for ShowMoreTextView: a TextView that shows only its first N lines followed by a
// "more" link; the link opens the whole text, which ends with a "less" link that closes it again.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class ShowMoreTextView extends AppCompatTextView {
    private boolean mReady;
    private CharSequence mFullText = "";
    private int mShowingLine = 1;
    private String mMoreText = "Show more";
    private String mLessText = "Show less";
    private int mMoreColor = Color.BLUE;
    private int mLessColor = Color.BLUE;
    private boolean mExpanded;

    public ShowMoreTextView(Context context) {
        this(context, null);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mReady = true;
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setShowingLine(int lines) {
        mShowingLine = Math.max(1, lines);
    }

    public void addShowMoreText(String text) {
        mMoreText = text;
    }

    public void addShowLessText(String text) {
        mLessText = text;
    }

    public void setShowMoreColor(int color) {
        mMoreColor = color;
    }

    public void setShowLessTextColor(int color) {
        mLessColor = color;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mReady) {
            super.setText(text, type);
            return;
        }
        mFullText = text == null ? "" : text;
        mExpanded = false;
        super.setText(mFullText, type);
        post(this::render);
    }

    /** Shows the whole text, or cuts it to the showing lines when there are more of them. */
    private void render() {
        if (getLayout() == null) {
            return;
        }
        if (mExpanded) {
            SpannableStringBuilder sb = new SpannableStringBuilder(mFullText).append(' ');
            appendLink(sb, mLessText, mLessColor);
            super.setText(sb, BufferType.SPANNABLE);
            return;
        }
        super.setText(mFullText, BufferType.NORMAL);
        if (getLineCount() <= mShowingLine) {
            return;
        }
        int end = getLayout().getLineEnd(mShowingLine - 1);
        int cut = Math.max(0, end - mMoreText.length() - 4);
        SpannableStringBuilder sb = new SpannableStringBuilder(mFullText.subSequence(0, cut)).append("... ");
        appendLink(sb, mMoreText, mMoreColor);
        super.setText(sb, BufferType.SPANNABLE);
    }

    private void appendLink(SpannableStringBuilder sb, String text, int color) {
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mExpanded = !mExpanded;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
