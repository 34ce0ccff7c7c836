// Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement, see README.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Label i for the whole value i; "" for other values and for indexes outside the list. */
public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values == null ? new ArrayList<String>() : new ArrayList<String>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // MPAndroidChart labels 1.4 with label 1; this needs a value within 0.001.
        if (index < 0 || index >= mValues.size() || Math.abs(value - index) > 0.001f) {
            return "";
        }
        return mValues.get(index);
    }
}
