// Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement, see README.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** Label, colours and drawing settings of one data set. */
public abstract class BaseDataSet<T extends Entry> {

    protected List<Integer> mColors;
    private String mLabel = "DataSet";
    protected boolean mDrawValues = true;
    protected boolean mHighlightEnabled = true;
    protected ValueFormatter mValueFormatter;

    public BaseDataSet(String label) {
        mColors = new ArrayList<Integer>();
        mColors.add(Color.rgb(140, 234, 255));
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    /** Makes this the only colour of the set. */
    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public int getColor() {
        return mColors.get(0);
    }

    /** Colour of the entry at index; the colours repeat when there are fewer colours than entries. */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setValueFormatter(ValueFormatter f) {
        // Unlike MPAndroidChart, a null formatter is stored here rather than ignored.
        mValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        // Gives null until a formatter is set; MPAndroidChart gives a default formatter instead.
        return mValueFormatter;
    }

    /** Recomputes the set's min/max after its entries changed. */
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    public abstract void calcMinMax();

    public abstract int getEntryCount();
}
