// Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement, see README.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Draws each bar as a rectangle barWidth wide, centred on the entry's x, from 0 to its y, in the set's colour. */
public class BarChart extends BarLineChartBase<BarData> {

    protected boolean mDrawBarShadow = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    /**
     * Groups the bars of all data sets (see BarData.groupBars) and recomputes the axes.
     *
     * @throws IllegalStateException when no data is set
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (getBarData() == null) {
            throw new IllegalStateException("You need to set data for the chart before grouping bars.");
        }
        getBarData().groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = py(Math.max(mAxisLeft.mAxisMinimum, Math.min(0f, mAxisLeft.mAxisMaximum)));
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (mDrawBarShadow) {
                    // Shadows use a fixed light grey here, while the library takes each data set's
                    // bar shadow colour.
                    mRenderPaint.setColor(Color.LTGRAY);
                    canvas.drawRect(left, mContentRect.top, right, mContentRect.bottom, mRenderPaint);
                }
                float y = py(e.getY());
                mRenderPaint.setColor(set.getColor(i));
                // Only the rectangles are drawn, with no value texts above the bars, while the
                // library draws those texts by default.
                canvas.drawRect(left, Math.min(y, base), right, Math.max(y, base), mRenderPaint);
            }
        }
    }
}
