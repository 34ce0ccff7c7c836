/*
 * Handles the result of a comparison request for CompareDialogFragment by writing figures into the
 * fragment's text grid and building a grouped bar chart. A failure, or any unusable response, only
 * hides the progress bar. A successful response with a body, while the fragment is still added,
 * holds four data sets: national, division, district and "my". Their first items and titles fill
 * the grid and set tabLabel1 to tabLabel4. All four item lists then go through
 * fragment.populateChart into one BarData, each with its own color and a shared group count, which
 * is styled, grouped and shown. Every view touched is a fragment field, and a null one throws an
 * uninitialized-property exception.
 */
package app.compare;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.chart.ui.ChartStyler;
import app.chart.ui.TextFormatter;
import app.model.response.GenericResponse;
import app.model.compare.CompareData;
import app.model.compare.CompareResponse;

import com.a2i.apps.sangsadiotracker.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.Collection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CompareChartCallback implements Callback<GenericResponse<CompareResponse>> {

    /**
     * The fragment whose views and fields are read and written; the callback itself keeps no other
     * state between calls.
     */
    public final CompareDialogFragment fragment;

    public CompareChartCallback(CompareDialogFragment compareDialogFragment) {
        this.fragment = compareDialogFragment;
    }

    /**
     * Null arguments make checkParameterIsNotNull throw; otherwise the only effect is hiding the
     * progress bar (8 is View.GONE), and no error message is shown.
     */
    @Override
    public void onFailure(Call<GenericResponse<CompareResponse>> call, Throwable t) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (t != null) {
            // Unlike SpinnerDataCallback, a progress bar that was never set throws here instead of
            // being skipped.
            ProgressBar access$getProgressBar$p = this.fragment.progressBar;
            if (access$getProgressBar$p != null) {
                access$getProgressBar$p.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }
    }

    /**
     * The progress bar is hidden first, so it goes away whatever the response holds. A failed
     * status, an empty body or a detached fragment ends the method there and leaves every other
     * view as it was.
     */
    @Override
    public void onResponse(Call<GenericResponse<CompareResponse>> call, Response<GenericResponse<CompareResponse>> response) {
        if (call != null) {
            if (response != null) {
                // Assigned only in the chart section below, after the grid has been filled.
                int barCount;
                ProgressBar access$getProgressBar$p = this.fragment.progressBar;
                if (access$getProgressBar$p != null) {
                    access$getProgressBar$p.setVisibility(8);
                    // The isAdded check also protects the requireContext calls further down, which
                    // throw if the fragment is no longer attached.
                    if (response.isSuccessful() && response.body() != null && this.fragment.isAdded()) {
                        GenericResponse<CompareResponse> genericResponse = response.body();
                        if (genericResponse != null) {
                            CompareResponse compareResponse = genericResponse.getData();
                            TextView access$getDescriptionTV$p = this.fragment.graphDescription;
                            if (access$getDescriptionTV$p != null) {
                                // The description view is hidden and then given its text, so after
                                // this call "Source:" is set but not visible.
                                access$getDescriptionTV$p.setVisibility(8);
                                TextView access$getDescriptionTV$p2 = this.fragment.graphDescription;
                                if (access$getDescriptionTV$p2 != null) {
                                    access$getDescriptionTV$p2.setText("Source:");
                                    Collection nationalItems = compareResponse.getNational().getItems();
                                    // When the national list is empty this block is skipped, and
                                    // row 1 and tabLabel1 keep whatever the fragment already held.
                                    // The division, district and "my" blocks below behave the same
                                    // way.
                                    if (nationalItems != null && !nationalItems.isEmpty()) {
                                        this.fragment.tabLabel1 = compareResponse.getNational().getTitle();
                                        // Only the first item reaches the grid. Its value and unit
                                        // are joined with a space, so value 12.5 with unit "%"
                                        // becomes "12.5 %" before formatting.
                                        CompareData a = CollectionsKt.first(compareResponse.getNational().getItems());
                                        TextView access$getCompareRow1Text1$p = this.fragment.row1Item1Count;
                                        if (access$getCompareRow1Text1$p != null) {
                                            access$getCompareRow1Text1$p.setText(TextFormatter.format$default(TextFormatter.INSTANCE, a.getValue() + " " + a.getUnit(), false, 2));
                                            CompareDialogFragment compareDialogFragment2 = this.fragment;
                                            TextView access$getCompareRow1Text3$p = compareDialogFragment2.row1Item3Count;
                                            if (access$getCompareRow1Text3$p != null) {
                                                // Column three of row 1 holds the national title, so
                                                // each row pairs a region's first value in column
                                                // one with that region's title in column three.
                                                access$getCompareRow1Text3$p.setText(compareDialogFragment2.tabLabel1);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("compareRow1Text3");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("compareRow1Text1");
                                            throw null;
                                        }
                                    }
                                    Collection divisionItems = compareResponse.getDivision().getItems();
                                    if (divisionItems != null && !divisionItems.isEmpty()) {
                                        // Division fills row 2 the same way national fills row 1,
                                        // and sets tabLabel2.
                                        this.fragment.tabLabel2 = compareResponse.getDivision().getTitle();
                                        CompareData a2 = CollectionsKt.first(compareResponse.getDivision().getItems());
                                        TextView access$getCompareRow2Text1$p = this.fragment.row2Item1Count;
                                        if (access$getCompareRow2Text1$p != null) {
                                            access$getCompareRow2Text1$p.setText(TextFormatter.format$default(TextFormatter.INSTANCE, a2.getValue() + " " + a2.getUnit(), false, 2));
                                            CompareDialogFragment compareDialogFragment3 = this.fragment;
                                            TextView access$getCompareRow2Text3$p = compareDialogFragment3.row2Item3Count;
                                            if (access$getCompareRow2Text3$p != null) {
                                                access$getCompareRow2Text3$p.setText(compareDialogFragment3.tabLabel2);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("compareRow2Text3");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("compareRow2Text1");
                                            throw null;
                                        }
                                    }
                                    Collection districtItems = compareResponse.getDistrict().getItems();
                                    if (districtItems != null && !districtItems.isEmpty()) {
                                        // District fills row 3 the same way and sets tabLabel3.
                                        this.fragment.tabLabel3 = compareResponse.getDistrict().getTitle();
                                        CompareData a3 = CollectionsKt.first(compareResponse.getDistrict().getItems());
                                        TextView access$getCompareRow3Text1$p = this.fragment.row3Item1Count;
                                        if (access$getCompareRow3Text1$p != null) {
                                            access$getCompareRow3Text1$p.setText(TextFormatter.format$default(TextFormatter.INSTANCE, a3.getValue() + " " + a3.getUnit(), false, 2));
                                            CompareDialogFragment compareDialogFragment4 = this.fragment;
                                            TextView access$getCompareRow3Text3$p = compareDialogFragment4.row3Item3Count;
                                            if (access$getCompareRow3Text3$p != null) {
                                                access$getCompareRow3Text3$p.setText(compareDialogFragment4.tabLabel3);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("compareRow3Text3");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("compareRow3Text1");
                                            throw null;
                                        }
                                    }
                                    Collection myItems = compareResponse.getMy().getItems();
                                    if (myItems != null && !myItems.isEmpty()) {
                                        this.fragment.tabLabel4 = compareResponse.getMy().getTitle();
                                        CompareData a4 = CollectionsKt.first(compareResponse.getMy().getItems());
                                        // The "my" value is formatted once and written into column
                                        // two of all three rows, with tabLabel4 in column four.
                                        // Each row therefore sets one region beside the same "my"
                                        // figure and title.
                                        String format = TextFormatter.format$default(TextFormatter.INSTANCE, a4.getValue() + " " + a4.getUnit(), false, 2);
                                        TextView access$getCompareRow1Text2$p = this.fragment.row1Item2Count;
                                        if (access$getCompareRow1Text2$p != null) {
                                            access$getCompareRow1Text2$p.setText(format);
                                            TextView access$getCompareRow2Text2$p = this.fragment.row2Item2Count;
                                            if (access$getCompareRow2Text2$p != null) {
                                                access$getCompareRow2Text2$p.setText(format);
                                                TextView access$getCompareRow3Text2$p = this.fragment.row3Item2Count;
                                                if (access$getCompareRow3Text2$p != null) {
                                                    access$getCompareRow3Text2$p.setText(format);
                                                    CompareDialogFragment compareDialogFragment5 = this.fragment;
                                                    TextView access$getCompareRow1Text4$p = compareDialogFragment5.row1Item4Count;
                                                    if (access$getCompareRow1Text4$p != null) {
                                                        access$getCompareRow1Text4$p.setText(compareDialogFragment5.tabLabel4);
                                                        CompareDialogFragment compareDialogFragment6 = this.fragment;
                                                        TextView access$getCompareRow2Text4$p = compareDialogFragment6.row2Item4Count;
                                                        if (access$getCompareRow2Text4$p != null) {
                                                            access$getCompareRow2Text4$p.setText(compareDialogFragment6.tabLabel4);
                                                            CompareDialogFragment compareDialogFragment7 = this.fragment;
                                                            TextView access$getCompareRow3Text4$p = compareDialogFragment7.row3Item4Count;
                                                            if (access$getCompareRow3Text4$p != null) {
                                                                access$getCompareRow3Text4$p.setText(compareDialogFragment7.tabLabel4);
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("compareRow3Text4");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("compareRow2Text4");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("compareRow1Text4");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("compareRow3Text2");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("compareRow2Text2");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("compareRow1Text2");
                                            throw null;
                                        }
                                    }
                                    // A new BarData is built for each response, so the four data
                                    // sets replace the chart's earlier data instead of being added
                                    // to it.
                                    BarData aVar2 = new BarData();
                                    // xLabels is emptied before the populateChart calls and later
                                    // handed to IndexAxisValueFormatter, which labels x value i
                                    // with the entry at index i of this list.
                                    this.fragment.xLabels.clear();
                                    // Colors are taken in the order national, division, district
                                    // and "my", matching the order of the populateChart calls
                                    // below; requireContext is safe here because isAdded was
                                    // checked.
                                    int a5 = ContextCompat.getColor(this.fragment.requireContext(), R.color.color_national);
                                    int a6 = ContextCompat.getColor(this.fragment.requireContext(), R.color.color_division);
                                    int a7 = ContextCompat.getColor(this.fragment.requireContext(), R.color.color_district);
                                    int a8 = ContextCompat.getColor(this.fragment.requireContext(), R.color.color_default);
                                    // Bars per group: the largest item count of the four data sets
                                    if (compareResponse.getNational().getItems().size() >= compareResponse.getDivision().getItems().size()) {
                                        barCount = compareResponse.getNational().getItems().size();
                                    } else {
                                        barCount = compareResponse.getDivision().getItems().size();
                                    }
                                    // Example: with item counts 2, 3, 1 and 2, the first
                                    // comparison picks division's 3, and neither district's 1 nor
                                    // "my"'s 2 exceeds it, so barCount is 3. It multiplies the
                                    // group width for the axis maximum below, so it serves as the
                                    // number of x groups; if every list is empty it is 0.
                                    if (barCount < compareResponse.getDistrict().getItems().size()) {
                                        barCount = compareResponse.getDistrict().getItems().size();
                                    }
                                    if (barCount < compareResponse.getMy().getItems().size()) {
                                        barCount = compareResponse.getMy().getItems().size();
                                    }
                                    // All four calls receive the same barCount, so the data sets
                                    // are laid out against one common group count. A data set's
                                    // title is passed even when its list was empty above, in which
                                    // case the label comes from an earlier response or the
                                    // fragment's initial value.
                                    this.fragment.populateChart(compareResponse.getNational().getItems(), aVar2, this.fragment.tabLabel1, a5, barCount);
                                    this.fragment.populateChart(compareResponse.getDivision().getItems(), aVar2, this.fragment.tabLabel2, a6, barCount);
                                    this.fragment.populateChart(compareResponse.getDistrict().getItems(), aVar2, this.fragment.tabLabel3, a7, barCount);
                                    this.fragment.populateChart(compareResponse.getMy().getItems(), aVar2, this.fragment.tabLabel4, a8, barCount);
                                    // setDrawValues(false) hides the value labels on the bars, and
                                    // setHighlightEnabled(false) stops taps from highlighting
                                    // them. The LargeValueFormatter shortens large numbers
                                    // whenever values are drawn.
                                    aVar2.setValueFormatter(new LargeValueFormatter());
                                    aVar2.setDrawValues(false);
                                    aVar2.setHighlightEnabled(false);
                                    // Styling runs before setData and before the axis settings
                                    // below, so the axis minimum, value formatter and bar width
                                    // set afterwards override anything the styler sets for them.
                                    ChartStyler.INSTANCE.styleBarChart(CompareDialogFragment.access$getBarChart$p(this.fragment), this.fragment.typeface);
                                    // Centered labels sit in the middle of each group instead of
                                    // at its left edge, which matches the grouped layout applied
                                    // below.
                                    CompareDialogFragment.access$getBarChart$p(this.fragment).getXAxis().setCenterAxisLabels(true);
                                    CompareDialogFragment.access$getBarChart$p(this.fragment).setData(aVar2);
                                    AxisBase xAxis = CompareDialogFragment.access$getBarChart$p(this.fragment).getXAxis();
                                    Intrinsics.checkExpressionValueIsNotNull(xAxis, "barChart.xAxis");
                                    // The x axis starts at chartSpacing, the same x value from
                                    // which groupBars places the first group.
                                    xAxis.setAxisMinimum(this.fragment.chartSpacing);
                                    xAxis.setValueFormatter(new IndexAxisValueFormatter(this.fragment.xLabels));
                                    // The data and the chart are both told of the change before
                                    // invalidate, so the chart recomputes its bounds from the new
                                    // entries before redrawing.
                                    CompareDialogFragment.access$getBarChart$p(this.fragment).getData().notifyDataChanged();
                                    CompareDialogFragment.access$getBarChart$p(this.fragment).notifyDataSetChanged();
                                    CompareDialogFragment.access$getBarChart$p(this.fragment).invalidate();
                                    // Grouping only runs when there is more than one group. With
                                    // barCount 0 or 1, bars keep their default width and
                                    // positions, and no axis maximum is set here.
                                    if (barCount > 1) {
                                        BarData barData = CompareDialogFragment.access$getBarChart$p(this.fragment).getBarData();
                                        Intrinsics.checkExpressionValueIsNotNull(barData, "barChart.barData");
                                        // With four data sets, a bar width of 0.2, a bar space of
                                        // 0.03 and a group space of 0.08, the group width is (0.2
                                        // + 0.03) × 4 + 0.08 = 1.0. Each group then spans exactly
                                        // one x unit, so the index labels line up with the groups.
                                        barData.setBarWidth(0.2f);
                                        CompareDialogFragment compareDialogFragment8 = this.fragment;
                                        float chartSpacing = compareDialogFragment8.chartSpacing;
                                        BarChart barChart = compareDialogFragment8.barChart;
                                        if (barChart == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("barChart");
                                            throw null;
                                        }
                                        // The axis maximum is the group width times barCount, plus
                                        // the start offset; for barCount 3 and a group width of
                                        // 1.0 it is chartSpacing + 3. getGroupWidth and groupBars
                                        // must get the same 0.08 and 0.03, or the axis range and
                                        // the bar positions disagree.
                                        xAxis.setAxisMaximum(barChart.getBarData().getGroupWidth(0.08f, 0.03f) * barCount + chartSpacing);
                                        // groupBars moves entries already in the chart's data, so
                                        // it has to follow setData and setBarWidth; the second
                                        // invalidate redraws the bars in their grouped positions.
                                        CompareDialogFragment.access$getBarChart$p(this.fragment).groupBars(this.fragment.chartSpacing, 0.08f, 0.03f);
                                        CompareDialogFragment.access$getBarChart$p(this.fragment).invalidate();
                                    }
                                    LinearLayout access$getChartLayout$p = this.fragment.chartLayout;
                                    if (access$getChartLayout$p != null) {
                                        // 0 is View.VISIBLE, so the chart container is shown when
                                        // the first usable response arrives and left alone on
                                        // later ones.
                                        if (access$getChartLayout$p.getVisibility() != 0) {
                                            LinearLayout chartLayout = this.fragment.chartLayout;
                                            if (chartLayout != null) {
                                                chartLayout.setVisibility(0);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("chartLayout");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("chartLayout");
                                        throw null;
                                    }
                                }
                                else{
                                    Intrinsics.throwUninitializedPropertyAccessException("descriptionTV");
                                    throw null;
                                }
                            }
                            else{
                                Intrinsics.throwUninitializedPropertyAccessException("descriptionTV");
                                throw null;
                            }
                        }
                        else {
                            // Reached only if body() returns null on this second read, after it
                            // was non-null in the check above.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
            } else {
                Intrinsics.checkParameterIsNotNull(response, "response");
                throw null;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(call, "call");
        throw null;
    }
}
