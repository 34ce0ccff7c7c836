// Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement, see README.
package com.github.mikephil.charting.data;

/** Bar data sets plus the bar width (in x-axis units) and the grouping of sets side by side. */
public class BarData extends BarLineScatterCandleBubbleData<BarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    /** @param mBarWidth in x-axis units (1 = the distance between x 0 and 1) */
    public void setBarWidth(float mBarWidth) {
        this.mBarWidth = mBarWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** Width of one group on the x axis: setCount * (barWidth + barSpace) + groupSpace. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /**
     * Places the sets' bars side by side in groups, overwriting the entries' x values. Group i holds
     * entry i of every set and spans [fromX + i * groupWidth, fromX + (i + 1) * groupWidth]: half the
     * group space, then for each set in order half the bar space, the bar (its x is the bar centre)
     * and half the bar space, then the other half of the group space. Sets shorter than the longest
     * simply leave their slot empty in the later groups.
     *
     * @throws RuntimeException when fewer than two sets are held, as the library does
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mDataSets.size() < 2) {
            throw new RuntimeException("grouping needs at least two bar data sets");
        }
        BarDataSet longest = getMaxEntryCountSet();
        int groupCount = longest == null ? 0 : longest.getEntryCount();
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groupCount; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (BarDataSet set : mDataSets) {
                x += barSpace / 2f + mBarWidth / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x);
                }
                x += mBarWidth / 2f + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
