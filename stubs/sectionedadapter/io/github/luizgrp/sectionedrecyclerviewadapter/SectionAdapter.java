// Stand-in for the sectioned adapter library's SectionAdapter: tells the RecyclerView about
// changes inside one section, in positions that count from the section's first content item.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public class SectionAdapter {
    private final SectionedRecyclerViewAdapter mAdapter;
    private final Section mSection;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        mAdapter = adapter;
        mSection = section;
    }

    private int contentStart() {
        return mAdapter.getSectionPosition(mSection) + (mSection.hasHeader() ? 1 : 0);
    }

    /**
     * Without a header this does nothing, and so does notifyFooterChanged without a footer; the
     * library's SectionAdapter throws IllegalStateException then.
     */
    public void notifyHeaderChanged() {
        if (mSection.hasHeader()) {
            mAdapter.notifyItemChanged(mAdapter.getSectionPosition(mSection));
        }
    }

    public void notifyFooterChanged() {
        if (mSection.hasFooter()) {
            mAdapter.notifyItemChanged(contentStart() + mSection.getContentItemsTotal());
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeRemoved(contentStart() + positionStart, itemCount);
    }

    public void notifyAllItemsChanged() {
        mAdapter.notifyItemRangeChanged(contentStart(), mSection.getContentItemsTotal());
    }
}
