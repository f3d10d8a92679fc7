/*
 * Turns ViewPager page-change callbacks into two hooks: scrollStart when dragging begins and
 * scrollEnd when the pager goes idle. Offsets and page selection are ignored.
 */
package com.obteto.horizontalexpcalendar.listener;

import androidx.viewpager.widget.ViewPager;

public abstract class SmallPageChangeListener implements ViewPager.OnPageChangeListener {
    //rewrite onPageChangeListener,let subclass only care of scrollStart and scrollEnd.
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Settling matches neither branch, so a fling calls scrollEnd only once it stops.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            scrollEnd();
        } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            scrollStart();
        }
    }

    public abstract void scrollStart();

    public abstract void scrollEnd();
}
