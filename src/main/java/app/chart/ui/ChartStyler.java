/*
 * Applies one fixed look to MPAndroidChart bar and line charts through the shared INSTANCE
 * singleton. Each method only sets properties on the chart, its legend and its axes, so calling it
 * again is harmless; setting data and redrawing are left to the caller. Both methods give the left
 * axis an int-truncating formatter and hide the right axis, so values appear on the left only.
 */
package app.chart.ui;

import android.graphics.Typeface;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import org.jetbrains.annotations.NotNull;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;

public final class ChartStyler {
    public static final ChartStyler INSTANCE;
    
    static {
        INSTANCE = new ChartStyler();
    }
    
    public final void styleBarChart(@NotNull()
    BarChart barChart, @NotNull()
    Typeface font_regular) {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        // Offsets run left, top, right, bottom, so the right side gets 25 against 10 on the other
        // sides.
        barChart.setExtraOffsets(10.0F, 10.0F, 25.0F, 10.0F);
        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // The legend sits below the chart, centered, in one row, outside the plot area so it never
        // covers bars.
        legend.setDrawInside(false);
        legend.setTypeface(font_regular);
        legend.setYOffset(10.0F);
        legend.setXOffset(0.0F);
        legend.setXEntrySpace(5.0F);
        legend.setYEntrySpace(5.0F);
        legend.setTextSize(11.0F);
        legend.setFormSize(8.0F);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(font_regular);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1.0F);
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setTypeface(font_regular);
        axisLeft.setValueFormatter(new BarAxisFormatter());
        axisLeft.setDrawGridLines(false);
        axisLeft.setSpaceTop(10.0F);
        // Bars start from zero, and setSpaceTop adds 10 percent headroom above the tallest one.
        axisLeft.setAxisMinimum(0.0F);
        // Steps of at least 1 keep the truncating formatter from printing duplicates: ticks at 0,
        // 0.5 and 1 would otherwise read 0, 0, 1.
        axisLeft.setGranularity(1.0F);
        axisLeft.setGranularityEnabled(true);
        // With the right axis off, only the left axis shows values.
        barChart.getAxisRight().setEnabled(false);
        // Auto-scaling refits the y range to the entries in view as the chart scrolls.
        barChart.setAutoScaleMinMaxEnabled(true);
    }
    
    public final void styleLineChart(@NotNull()
    LineChart lineChart, @NotNull()
    Typeface font_regular) {
        // -1 is the ARGB int for opaque white.
        lineChart.setBackgroundColor(-1);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.setExtraOffsets(10.0F, 10.0F, 25.0F, 10.0F);
        // Unlike the bar chart, the line chart allows dragging, scaling and pinch zoom.
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(font_regular);
        xAxis.setGranularity(1.0F);
        xAxis.setGranularityEnabled(true);
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setTypeface(font_regular);
        axisLeft.setGranularity(1.0F);
        axisLeft.setGranularityEnabled(true);
        axisLeft.setValueFormatter(new LineAxisFormatter());
        lineChart.getAxisRight().setEnabled(false);
        Legend legend = lineChart.getLegend();
        // Legend entries are drawn as short lines to match the line data sets.
        legend.setForm(Legend.LegendForm.LINE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setTypeface(font_regular);
    }
}
