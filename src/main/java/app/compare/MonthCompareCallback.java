package app.compare;

import android.widget.ProgressBar;

import app.chart.ui.ChartStyler;
import app.model.compare.MonthCompare;
import app.model.response.GenericResponse;
import app.util.text.StringUtils;

import com.a2i.apps.sangsadiotracker.R;

import i.n.b.e_2;
import l.d0;

/**
 * Draws one series for the selected indicator as a single bar dataset and puts its source in the
 * description text.
 */
public final class MonthCompareCallback implements l.d<GenericResponse<MonthCompare>> {
    public final CompareDialog fragment;

    /**
     * With a throwable the progress bar is hidden and the chart is reset. A null call or throwable
     * ends in a NullPointerException.
     */
    @Override
    public void a(l.b<GenericResponse<MonthCompare>> call, Throwable throwable) {
        if (call == null) {
            e_2.a("call");
            throw null;
        } else if (throwable != null) {
            StringUtils.newBuilder("getMonthCompareData onFailure ").append(throwable.getMessage()).toString();
            ProgressBar progressBar = CompareDialog.getProgressBar(this.fragment);
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
            CompareDialog.resetChart(this.fragment);
        } else {
            e_2.a("t");
            throw null;
        }
    }

    @Override
    public void a(l.b<GenericResponse<MonthCompare>> call, d0<GenericResponse<MonthCompare>> response) {
        if (call == null) {
            e_2.a("call");
            throw null;
        } else if (response == null) {
            e_2.a("response");
            throw null;
        } else {
            ProgressBar progressBar = CompareDialog.getProgressBar(this.fragment);
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
            if (!response.a() || response.b == null || !this.fragment.u()) {
                CompareDialog.resetChart(this.fragment);
                return;
            }
            Object obj = response.b;
            if (obj == null) {
                e_2.a();
                throw null;
            }
            MonthCompare monthCompare = (MonthCompare) ((GenericResponse) obj).getData();
            // compareKey takes the indicator name before the entries are built, so it is the label
            // passed to buildChartEntries.
            this.fragment.compareKey = monthCompare.getIndicatorName();
            // The chart is reset on every usable response, so zero points leave it empty rather
            // than still showing the previous series.
            CompareDialog.resetChart(this.fragment);
            int size = monthCompare.getPoints().size();
            if (size > 0) {
                e.f.a.a.e.a chartData = new e.f.a.a.e.a();
                this.fragment.xLabels.clear();
                // After the clear, xLabels holds exactly one empty entry before buildChartEntries
                // runs.
                this.fragment.xLabels.add("");
                int blueColor = h.h.e.a.a(this.fragment.F(), R.color.graph_blue);
                this.fragment.xLabelsAdded = false;
                CompareDialog.getDescriptionTV(this.fragment).setText("Source:" + monthCompare.getSource());
                // There is only one dataset here, so no group width or spacing is applied, unlike
                // the two-series callbacks. hasData is never set here.
                this.fragment.buildChartEntries(monthCompare.getPoints(), chartData, this.fragment.compareKey, blueColor, size);
                chartData.a(new e.f.a.a.f.e_2());
                chartData.b(false);
                chartData.a(false);
                ChartStyler.INSTANCE.styleBarChart(CompareDialog.getBarChart(this.fragment), this.fragment.typeface);
                CompareDialog.getBarChart(this.fragment).setData(chartData);
                e.f.a.a.d.a xAxis = CompareDialog.getBarChart(this.fragment).getXAxis();
                e_2.a((Object) xAxis, "barChart.xAxis");
                xAxis.b(this.fragment.barSpacing);
                e.f.a.a.d.a xAxis2 = CompareDialog.getBarChart(this.fragment).getXAxis();
                e_2.a((Object) xAxis2, "barChart.xAxis");
                xAxis2.g = new e.f.a.a.f.d(this.fragment.xLabels);
                ((e.f.a.a.e.a) CompareDialog.getBarChart(this.fragment).getData()).a();
                CompareDialog.getBarChart(this.fragment).l();
                CompareDialog.getBarChart(this.fragment).invalidate();
            }
        }
    }

    public MonthCompareCallback(CompareDialog compareDialog) {
        this.fragment = compareDialog;
    }
}
