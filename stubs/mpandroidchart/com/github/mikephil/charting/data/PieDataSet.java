// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** Gap between slices in dp. */
    public void setSliceSpace(float space) {
        // Not clamped or converted here; MPAndroidChart keeps it between 0 and 20 dp and stores
        // pixels.
        mSliceSpace = space;
    }
}
