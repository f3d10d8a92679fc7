// Stand-in for MPAndroidChart's BarDataSet: bars, with a label per stack position.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] mStackLabels = new String[0];

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * Here a one-value stack counts as stacked, while MPAndroidChart's needs an entry with two or
     * more values.
     */
    @Override
    public boolean isStacked() {
        for (BarEntry e : mEntries) {
            if (e.isStacked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String[] getStackLabels() {
        return mStackLabels;
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }
}
