/*
 * Handles the reply to a single-indicator monthly request and draws one blue bar series on the
 * compare dialog's chart. The reply's indicator name becomes compareKey and the series label, the
 * source text goes into the description view, and buildChartEntries fills the chart data and
 * shared xLabels. Unlike the comparison callbacks, it draws no second series, groups no bars, and
 * leaves hasData and the table untouched. Every outcome of the request passes through resetChart.
 */
package app.compare;

import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.chart.ui.ChartStyler;
import app.model.compare.MonthCompare;
import app.model.response.GenericResponse;
import app.util.text.StringUtils;

import com.a2i.apps.sangsadiotracker.R;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MonthCompareCallback implements Callback<GenericResponse<MonthCompare>> {
    public final CompareDialog fragment;

    @Override
    public void onFailure(Call<GenericResponse<MonthCompare>> call, Throwable throwable) {
        // A null call or throwable makes Kotlin's parameter check throw.
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (throwable != null) {
            StringUtils.newBuilder("getMonthCompareData onFailure ").append(throwable.getMessage()).toString();
            ProgressBar progressBar = CompareDialog.getProgressBar(this.fragment);
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
            // On failure the progress bar is hidden and the chart is cleared, so no stale
            // comparison stays on screen.
            CompareDialog.resetChart(this.fragment);
        } else {
            Intrinsics.checkParameterIsNotNull(throwable, "t");
            throw null;
        }
    }

    @Override
    public void onResponse(Call<GenericResponse<MonthCompare>> call, Response<GenericResponse<MonthCompare>> response) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (response == null) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            throw null;
        } else {
            ProgressBar progressBar = CompareDialog.getProgressBar(this.fragment);
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
            // A detached dialog would make requireContext below throw, so that case only resets
            // the chart.
            if (!response.isSuccessful() || response.body() == null || !this.fragment.isAdded()) {
                CompareDialog.resetChart(this.fragment);
                return;
            }
            Object obj = response.body();
            if (obj == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            MonthCompare monthCompare = (MonthCompare) ((GenericResponse) obj).getData();
            // compareKey now holds the indicator name and doubles as the series label for
            // buildChartEntries.
            this.fragment.compareKey = monthCompare.getIndicatorName();
            // The chart is reset before the size check, so an empty point list leaves a cleared
            // chart rather than the previous one.
            CompareDialog.resetChart(this.fragment);
            int size = monthCompare.getPoints().size();
            if (size > 0) {
                BarData chartData = new BarData();
                this.fragment.xLabels.clear();
                // xLabels starts with an empty entry at index 0, which IndexAxisValueFormatter
                // shows for x = 0.
                this.fragment.xLabels.add("");
                int blueColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.graph_blue);
                this.fragment.xLabelsAdded = false;
                // The description view shows the reply's source; the comparison callbacks hide
                // this view instead.
                CompareDialog.getDescriptionTV(this.fragment).setText("Source:" + monthCompare.getSource());
                // The point count is passed as the group count because there is only one series.
                this.fragment.buildChartEntries(monthCompare.getPoints(), chartData, this.fragment.compareKey, blueColor, size);
                chartData.setValueFormatter(new LargeValueFormatter());
                chartData.setDrawValues(false);
                chartData.setHighlightEnabled(false);
                ChartStyler.INSTANCE.styleBarChart(CompareDialog.getBarChart(this.fragment), this.fragment.typeface);
                CompareDialog.getBarChart(this.fragment).setData(chartData);
                AxisBase xAxis = CompareDialog.getBarChart(this.fragment).getXAxis();
                Intrinsics.checkExpressionValueIsNotNull(xAxis, "barChart.xAxis");
                // Only the axis minimum is set; with no maximum or grouping, the chart takes its
                // right edge from the data.
                xAxis.setAxisMinimum(this.fragment.barSpacing);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(this.fragment.xLabels));
                CompareDialog.getBarChart(this.fragment).getData().notifyDataChanged();
                CompareDialog.getBarChart(this.fragment).notifyDataSetChanged();
                CompareDialog.getBarChart(this.fragment).invalidate();
            }
        }
    }

    public MonthCompareCallback(CompareDialog compareDialog) {
        this.fragment = compareDialog;
    }
}
