// Stand-in for MPAndroidChart's BarData: bar data sets sharing one bar width, which can be put
// side by side in groups.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(List<? extends IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** Width of a bar in x units. */
    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /**
     * Moves the i-th entry of every data set into group i, which starts at fromX + i * group
     * width; inside a group the data sets follow each other in their order.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Works with any number of data sets here; MPAndroidChart throws when there are fewer than
        // two.
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        int max = 0;
        for (IBarDataSet set : mDataSets) {
            max = Math.max(max, set.getEntryCount());
        }
        for (int i = 0; i < max; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x + mBarWidth / 2f);
                }
                x += mBarWidth + barSpace / 2f;
            }
        }
        calcMinMax();
    }
}
