/*
 * Treats the scroll view's first child as the content whose end triggers onLoadMore.
 */
package com.widget

import androidx.core.widget.NestedScrollView

/**
 * Calls onLoadMore when the scroll view reaches the bottom of its content.
 */
abstract class NestScrollListener : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = v.getChildAt(0) ?: return
        // Only a downward move counts: content 2000 px tall in an 800 px view triggers from
        // scrollY 1200.
        if (scrollY > oldScrollY && scrollY >= child.measuredHeight - v.measuredHeight) {
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
