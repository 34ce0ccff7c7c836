package app.chart.ui;

import android.graphics.Typeface;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import org.jetbrains.annotations.NotNull;

import e.f.a.a.d.h_2;
import e.f.a.a.l.i_2;

public final class ChartStyler {
    public static final ChartStyler INSTANCE;
    
    static {
        INSTANCE = new ChartStyler();
    }
    
    public final void styleBarChart(@NotNull()
    BarChart barChart, @NotNull()
    Typeface font_regular) {
        e.f.a.a.d.b description = barChart.getDescription();
        description.a_4 = false;
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.a(10.0F, 10.0F, 25.0F, 10.0F);
        e.f.a.a.d.e_2 legend = barChart.getLegend();
        legend.k = e.f.a.a.d.e_2.e_3.BOTTOM;
        legend.j = e.f.a.a.d.e_2.c.CENTER;
        legend.l = e.f.a.a.d.e_2.d.HORIZONTAL;
        legend.m = false;
        legend.d_3 = font_regular;
        legend.c_3 = i_2.a(10.0F);
        legend.b_3 = i_2.a(0.0F);
        legend.s = 5.0F;
        legend.t = 5.0F;
        legend.e_4 = i_2.a(11.0F);
        legend.p = 8.0F;
        h_2 xAxis = barChart.getXAxis();
        xAxis.P = h_2.a.BOTTOM;
        xAxis.d_3 = font_regular;
        xAxis.r = true;
        xAxis.c(1.0F);
        e.f.a.a.d.i_2 axisLeft = barChart.getAxisLeft();
        axisLeft.d_3 = font_regular;
        axisLeft.g = new BarAxisFormatter();
        axisLeft.t = false;
        axisLeft.P = 10.0F;
        axisLeft.b(0.0F);
        axisLeft.c(1.0F);
        axisLeft.r = true;
        e.f.a.a.d.b axisRight = barChart.getAxisRight();
        axisRight.a_4 = false;
        barChart.setAutoScaleMinMaxEnabled(true);
    }
    
    public final void styleLineChart(@NotNull()
    LineChart lineChart, @NotNull()
    Typeface font_regular) {
        lineChart.setBackgroundColor(-1);
        e.f.a.a.d.b description = lineChart.getDescription();
        description.a_4 = false;
        lineChart.setTouchEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.a(10.0F, 10.0F, 25.0F, 10.0F);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
        h_2 xAxis = lineChart.getXAxis();
        xAxis.P = h_2.a.BOTTOM;
        xAxis.d_3 = font_regular;
        xAxis.c(1.0F);
        xAxis.r = true;
        e.f.a.a.d.i_2 axisLeft = lineChart.getAxisLeft();
        axisLeft.d_3 = font_regular;
        axisLeft.c(1.0F);
        axisLeft.r = true;
        axisLeft.g = new LineAxisFormatter();
        e.f.a.a.d.b axisRight = lineChart.getAxisRight();
        axisRight.a_4 = false;
        e.f.a.a.d.e_2 legend = lineChart.getLegend();
        legend.o = e.f.a.a.d.e_2.b.LINE;
        legend.k = e.f.a.a.d.e_2.e_3.BOTTOM;
        legend.j = e.f.a.a.d.e_2.c.CENTER;
        legend.l = e.f.a.a.d.e_2.d.HORIZONTAL;
        legend.m = false;
        legend.d_3 = font_regular;
    }
}
