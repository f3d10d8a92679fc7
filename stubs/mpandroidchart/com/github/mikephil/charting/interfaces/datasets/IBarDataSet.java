// Stand-in for MPAndroidChart's IBarDataSet: a data set of bars, possibly stacked.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    boolean isStacked();

    String[] getStackLabels();
}
