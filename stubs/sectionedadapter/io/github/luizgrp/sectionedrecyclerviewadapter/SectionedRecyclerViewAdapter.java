// Stand-in for the sectioned adapter library's SectionedRecyclerViewAdapter: a RecyclerView
// adapter that lays its sections one after another and hands each row to its section.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPES_PER_SECTION = 3;

    private final List<Section> mSections = new ArrayList<>();

    /** Adds a section at the end and returns the tag made for it. */
    public String addSection(Section section) {
        // The tag is returned but not kept, so nothing can look the section up by it; the library
        // keys the section by this tag for getSection and removeSection.
        mSections.add(section);
        return UUID.randomUUID().toString();
    }

    public void removeAllSections() {
        mSections.clear();
    }

    public SectionAdapter getAdapterForSection(Section section) {
        return new SectionAdapter(this, section);
    }

    /** Adapter position of the section's first row. */
    int getSectionPosition(Section section) {
        int position = 0;
        for (Section s : mSections) {
            if (s == section) {
                return position;
            }
            position += s.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("Section is not in this adapter");
    }

    /** The section that holds the adapter position. */
    public Section getSectionForPosition(int position) {
        int start = 0;
        for (Section s : mSections) {
            int total = s.getSectionItemsTotal();
            if (position < start + total) {
                return s;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** Turns an adapter position of a content item into its position inside its section. */
    public int getPositionInSection(int position) {
        Section s = getSectionForPosition(position);
        return position - getSectionPosition(s) - (s.hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section s : mSections) {
            count += s.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < mSections.size(); i++) {
            Section s = mSections.get(i);
            int total = s.getSectionItemsTotal();
            if (position < start + total) {
                int type;
                if (s.hasHeader() && position == start) {
                    type = VIEW_TYPE_HEADER;
                } else if (s.hasFooter() && position == start + total - 1) {
                    type = VIEW_TYPE_FOOTER;
                } else {
                    type = VIEW_TYPE_ITEM;
                }
                // Three view types per section, taken from its index; the library also has
                // loading, failed and empty types and fixes each section's numbers when it is
                // added.
                return i * VIEW_TYPES_PER_SECTION + type;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = mSections.get(viewType / VIEW_TYPES_PER_SECTION);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType % VIEW_TYPES_PER_SECTION) {
            case VIEW_TYPE_HEADER:
                return section.getHeaderViewHolder(inflate(inflater, section.headerResourceId, parent));
            case VIEW_TYPE_FOOTER:
                return section.getFooterViewHolder(inflate(inflater, section.footerResourceId, parent));
            default:
                return section.getItemViewHolder(inflate(inflater, section.itemResourceId, parent));
        }
    }

    private static View inflate(LayoutInflater inflater, int layout, ViewGroup parent) {
        return inflater.inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section s : mSections) {
            int total = s.getSectionItemsTotal();
            if (position < start + total) {
                if (s.hasHeader() && position == start) {
                    s.onBindHeaderViewHolder(holder);
                } else if (s.hasFooter() && position == start + total - 1) {
                    s.onBindFooterViewHolder(holder);
                } else {
                    s.onBindItemViewHolder(holder, position - start - (s.hasHeader() ? 1 : 0));
                }
                return;
            }
            start += total;
        }
    }
}
