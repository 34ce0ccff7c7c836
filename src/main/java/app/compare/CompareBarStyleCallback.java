/*
 * Handles the reply to an upazila comparison request and rebuilds the compare dialog's two-series
 * bar chart and comparison table from it. The first upazila's data is drawn in blue and the second
 * in pink, both through buildChartEntries, which writes into the dialog's shared chart data, x
 * labels and rows. The chart is then styled, its axis sized to the group count, its bars grouped,
 * and the table adapter notified. A failed request, an unsuccessful or empty reply, or a detached
 * dialog ends in resetChart. Any onResponse call marks hasData, which enables refetches from the
 * spinner listeners set up in FilterOptionsCallback.
 */
package app.compare;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.ui.ChartStyler;
import app.model.compare.CompareTableData;
import app.model.compare.UpazilaCompareData;
import app.model.response.GenericResponse;
import app.util.text.StringUtils;

import com.a2i.apps.sangsadiotracker.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CompareBarStyleCallback implements Callback<GenericResponse<UpazilaCompareData>> {
    public final CompareDialog fragment;

    @Override
    public void onFailure(Call<GenericResponse<UpazilaCompareData>> call, Throwable throwable) {
        // A null call or throwable makes Kotlin's parameter check throw before any view is
        // touched.
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (throwable != null) {
            ProgressBar progressBar = CompareDialog.getProgressBar(this.fragment);
            if (progressBar != null) {
                // 8 is View.GONE; the progress bar is hidden only if the dialog has one.
                progressBar.setVisibility(8);
            }
            CompareDialog.resetChart(this.fragment);
        } else {
            Intrinsics.checkParameterIsNotNull(throwable, "t");
            throw null;
        }
    }

    @Override
    public void onResponse(Call<GenericResponse<UpazilaCompareData>> call, Response<GenericResponse<UpazilaCompareData>> response) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (response == null) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            throw null;
        } else {
            // hasData is set even when the reply turns out unsuccessful, so later spinner changes
            // still trigger a new request.
            this.fragment.hasData = true;
            ProgressBar progressBar2 = CompareDialog.getProgressBar(this.fragment);
            if (progressBar2 != null) {
                progressBar2.setVisibility(8);
            }
            // If the dialog is no longer attached, requireContext below would throw, so that case
            // only resets the chart.
            if (!response.isSuccessful() || response.body() == null || !this.fragment.isAdded()) {
                CompareDialog.resetChart(this.fragment);
                return;
            }
            Object obj = response.body();
            if (obj == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            UpazilaCompareData upazilaCompareData = (UpazilaCompareData) ((GenericResponse) obj).getData();
            // Rows and x labels belong to the dialog and are emptied before this reply's two
            // series are written into them.
            this.fragment.compareRows.clear();
            CompareDialog.getDescriptionTV(this.fragment).setVisibility(8);
            BarData chartData = new BarData();
            this.fragment.xLabels.clear();
            int blueColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.graph_blue);
            int pinkColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.graph_pink);
            this.fragment.xLabelsAdded = false;
            // size2 ends as the longer series length. For example, with 3 and 5 entries it is 5,
            // and both calls to buildChartEntries receive 5 as the group count.
            int size = upazilaCompareData.getUpazila1Data().size();
            int size2 = upazilaCompareData.getUpazila2Data().size();
            if (size >= size2) {
                size2 = size;
            }
            // With both series empty the chart is reset, and the table layout keeps whatever
            // visibility it had.
            if (size2 == 0) {
                CompareDialog.resetChart(this.fragment);
                return;
            }
            StringUtils.concatWithInt("groupCount: ", size2);
            CompareDialog compareDialog = this.fragment;
            // Forcing valueDecimals to 2 means the branch below always yields a 0.3 bar width, a
            // 0.4 group space and zero bar space for this callback.
            compareDialog.valueDecimals = 2;
            compareDialog.buildChartEntries(upazilaCompareData.getUpazila1Data(), chartData, this.fragment.compareKey, blueColor, size2);
            this.fragment.buildChartEntries(upazilaCompareData.getUpazila2Data(), chartData, this.fragment.compareLabel, pinkColor, size2);
            CompareDialog compareDialog2 = this.fragment;
            // The header row goes to position 0 and carries a fixed label plus both selected
            // upazila names as column titles.
            compareDialog2.compareRows.add(0, new CompareTableData("\u09ac\u099b\u09b0", compareDialog2.compareKey, compareDialog2.compareLabel));
            chartData.setValueFormatter(new LargeValueFormatter());
            chartData.setDrawValues(false);
            chartData.setHighlightEnabled(false);
            ChartStyler.INSTANCE.styleBarChart(CompareDialog.getBarChart(this.fragment), this.fragment.typeface);
            // Centring axis labels puts each label under its bar group, matching the groupBars
            // layout below.
            CompareDialog.getBarChart(this.fragment).getXAxis().setCenterAxisLabels(true);
            CompareDialog.getBarChart(this.fragment).setData(chartData);
            AxisBase xAxis = CompareDialog.getBarChart(this.fragment).getXAxis();
            Intrinsics.checkExpressionValueIsNotNull(xAxis, "barChart.xAxis");
            // The minimum equals barSpacing, the same starting x that groupBars uses, so no empty
            // space opens before the first group.
            xAxis.setAxisMinimum(this.fragment.barSpacing);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(this.fragment.xLabels));
            // Data and chart are both notified before invalidate so the axis range is recalculated
            // from the new entries.
            CompareDialog.getBarChart(this.fragment).getData().notifyDataChanged();
            CompareDialog.getBarChart(this.fragment).notifyDataSetChanged();
            CompareDialog.getBarChart(this.fragment).invalidate();
            // Bar width and spacing depend on the chart's valueDecimals setting
            float groupSpace = 0.08f;
            float barSpace = 0.0f;
            int valueDecimals = this.fragment.valueDecimals;
            float barWidth = 0.3f;
            if (valueDecimals != 2) {
                if (valueDecimals != 3) {
                    barWidth = 0.2f;
                    barSpace = 0.03f;
                } else {
                    groupSpace = 0.1f;
                }
            } else {
                groupSpace = 0.4f;
            }
            // The bar width, axis extent and grouping apply to a single group too; without them the
            // chart keeps the layout from styleBarChart and setData.
            if (size2 > 0) {
                BarData barData = CompareDialog.getBarChart(this.fragment).getBarData();
                Intrinsics.checkExpressionValueIsNotNull(barData, "barChart.barData");
                barData.setBarWidth(barWidth);
                CompareDialog compareDialog3 = this.fragment;
                float barSpacing = compareDialog3.barSpacing;
                BarChart barChart = compareDialog3.barChart;
                if (barChart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("barChart");
                    throw null;
                }
                // With two data sets the group width is 2 × (0.3 + 0) + 0.4 = 1.0, so one group
                // ends at barSpacing + 1 and four groups at barSpacing + 4.
                xAxis.setAxisMaximum(barSpacing + (((float) size2) * barChart.getBarData().getGroupWidth(groupSpace, barSpace)));
                // groupBars lays the series side by side in each group from barSpacing onward,
                // using the same spaces as the axis maximum so the groups fill the axis.
                CompareDialog.getBarChart(this.fragment).groupBars(this.fragment.barSpacing, groupSpace, barSpace);
                CompareDialog.getBarChart(this.fragment).invalidate();
            }
            LinearLayout linearLayout = this.fragment.compareTableLayout;
            if (linearLayout != null) {
                // 0 is View.VISIBLE. The table shows compareRows through the adapter; an unset
                // layout or adapter throws an uninitialized-property exception here.
                linearLayout.setVisibility(0);
                RecyclerView.Adapter adapter = this.fragment.compareWithDataAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("compareWithDataAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("compareTableLayout");
                throw null;
            }
        }
    }

    public CompareBarStyleCallback(CompareDialog compareDialog) {
        this.fragment = compareDialog;
    }
}
