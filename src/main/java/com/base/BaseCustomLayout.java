/*
 * Builds a compound view in two stages. The constructor inflates the subclass layout into this
 * FrameLayout and, when getStyleableId returns an array, reads the attributes into
 * styledAttributes. onFinishInflate later hands that array over, recycles it and clears the field,
 * then calls updateUI, which runs whether or not attributes were read.
 */
package com.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A compound view: its content comes from getLayoutId(), its XML attributes from
 * getStyleableId(). Once the view has been inflated, the attributes are handed to
 * initDataFromStyleable and then updateUI runs, so both see the subclass's fields already
 * initialised.
 */
public abstract class BaseCustomLayout extends FrameLayout {

    private TypedArray styledAttributes;

    public BaseCustomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs inside the superclass constructor, before the subclass's field initialisers, so
        // getLayoutId and getStyleableId must return constants and must not read the subclass's
        // fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        int[] styleableId = getStyleableId();
        if (styleableId != null) {
            styledAttributes = context.obtainStyledAttributes(attributeSet, styleableId);
        }
    }

    public abstract int getLayoutId();

    /**
     * The attributes this view reads; null for none.
     */
    public int[] getStyleableId() {
        return null;
    }

    public void initDataFromStyleable(TypedArray a) {
    }

    public abstract void updateUI();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (styledAttributes != null) {
            initDataFromStyleable(styledAttributes);
            styledAttributes.recycle();
            styledAttributes = null;
        }
        updateUI();
    }
}
