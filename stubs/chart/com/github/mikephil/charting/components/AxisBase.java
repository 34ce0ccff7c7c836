// Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement, see README.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Axis settings and the axis labels. calculate(dataMin, dataMax), run by the chart when data is set
 * and on notifyDataSetChanged(), fixes the axis range, the label values (mEntries, mEntryCount,
 * mCenteredEntries) and the label texts, asked of the value formatter at that time.
 */
public abstract class AxisBase extends ComponentBase {

    protected ValueFormatter mAxisValueFormatter;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected int mLabelCount = 6;
    protected boolean mDrawGridLines = true;
    protected boolean mCenterAxisLabels = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;

    /** Label values, in order. */
    public float[] mEntries = new float[]{};
    /** Where each label is drawn: mEntries shifted by half an interval when labels are centred. */
    public float[] mCenteredEntries = new float[]{};
    public int mEntryCount;
    /** Digits after the point that the label interval needs (used by the default formatter). */
    public int mDecimals;

    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;

    private String[] mLabels = new String[]{};
    private DefaultFormatter mDefaultFormatter;

    public AxisBase() {
        super();
    }

    /** A null formatter means the default one (numbers with mDecimals digits). */
    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter;
        }
        if (mDefaultFormatter == null || mDefaultFormatter.digits != mDecimals) {
            mDefaultFormatter = new DefaultFormatter(mDecimals);
        }
        return mDefaultFormatter;
    }

    /** Sets the smallest interval between labels and turns granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    /** The wanted number of labels (a guide); mEntryCount is the number actually computed. */
    public int getLabelCount() {
        return mLabelCount;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    /** Fixes the axis minimum instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    /** Fixes the axis maximum instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /**
     * The label text for mEntries[index], as the formatter gave it when the labels were last
     * computed (setData / notifyDataSetChanged); "" for an index outside 0..mEntryCount-1.
     */
    public String getFormattedLabel(int index) {
        // Label texts are cached when calculate runs, so a formatter set later has no effect until
        // notifyDataSetChanged. The library asks the formatter on each call.
        if (index < 0 || index >= mLabels.length) {
            return "";
        }
        return mLabels[index];
    }

    /** Sets the axis range from the data range (a fixed minimum or maximum wins) and computes the labels. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (min == max) {
            if (!mCustomAxisMax) {
                max += 1f;
            }
            if (!mCustomAxisMin) {
                min -= 1f;
            }
        }
        float range = Math.abs(max - min);
        if (!mCustomAxisMin) {
            min -= range / 100f * spacePercentBottom();
        }
        if (!mCustomAxisMax) {
            max += range / 100f * spacePercentTop();
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
        computeEntries();
    }

    /** Percent of the data range left free above the highest value (none on this axis). */
    protected float spacePercentTop() {
        return 0f;
    }

    /** Percent of the data range left free below the lowest value (none on this axis). */
    protected float spacePercentBottom() {
        return 0f;
    }

    /**
     * Label values: multiples of a rounded interval (1, 2 or 5 times a power of ten, about range /
     * label count, at least the granularity when that is on) lying within the axis range. With
     * centred labels a value k*interval counts when its centre k*interval + interval/2 lies within
     * the range (so each label names the gap to its right). Then the formatter is asked for each text.
     */
    protected void computeEntries() {
        double min = mAxisMinimum;
        double max = mAxisMaximum;
        double range = max - min;
        int count = 0;
        double interval = 0;
        double first = 0;
        double half = 0;
        if (range > 0 && !Double.isInfinite(range) && !Double.isNaN(range) && mLabelCount > 0) {
            double raw = range / mLabelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double sig = raw / magnitude;
            // Intervals here are only 1, 2, 5 or 10 times a power of ten, while the library rounds
            // to one significant digit and can also pick steps such as 3 or 4.
            interval = (sig <= 1 ? 1 : sig <= 2 ? 2 : sig <= 5 ? 5 : 10) * magnitude;
            if (mGranularityEnabled && interval < mGranularity) {
                interval = mGranularity;
            }
            half = mCenterAxisLabels ? interval / 2 : 0;
            double eps = interval * 1e-4;
            double kFirst = Math.ceil((min - half - eps) / interval);
            double kLast = Math.floor((max - half + eps) / interval);
            if (kLast >= kFirst && kLast - kFirst < 10000) {
                count = (int) (kLast - kFirst) + 1;
                first = kFirst;
            }
        }
        mEntryCount = count;
        mEntries = new float[count];
        mCenteredEntries = new float[count];
        for (int i = 0; i < count; i++) {
            double value = (first + i) * interval;
            mEntries[i] = (float) value;
            mCenteredEntries[i] = (float) (value + half);
        }
        mDecimals = interval > 0 && interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        String[] labels = new String[count];
        ValueFormatter formatter = getValueFormatter();
        for (int i = 0; i < count; i++) {
            labels[i] = formatter.getAxisLabel(mEntries[i], this);
        }
        mLabels = labels;
    }

    private static final class DefaultFormatter extends ValueFormatter {
        final int digits;
        private final DecimalFormat mFormat;

        DefaultFormatter(int digits) {
            this.digits = digits;
            StringBuilder pattern = new StringBuilder("###,###,##0");
            if (digits > 0) {
                pattern.append('.');
                for (int i = 0; i < digits; i++) {
                    pattern.append('0');
                }
            }
            mFormat = new DecimalFormat(pattern.toString());
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value);
        }
    }
}
