package app.compare;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.chart.ui.ChartStyler;
import app.chart.ui.TextFormatter;
import app.model.response.GenericResponse;
import app.model.compare.CompareData;
import app.model.compare.CompareResponse;

import com.a2i.apps.sangsadiotracker.R;
import com.github.mikephil.charting.charts.BarChart;

import java.util.Collection;

import l.d0;

/**
 * Fills the compare rows and the grouped bar chart from a compare response. Both the failure and
 * the response path hide the progress bar first, so it never stays visible after the request ends.
 */
public final class CompareChartCallback implements l.d<GenericResponse<CompareResponse>> {

    public final CompareDialogFragment fragment;

    public CompareChartCallback(CompareDialogFragment compareDialogFragment) {
        this.fragment = compareDialogFragment;
    }

    /**
     * On failure, a null call or throwable ends in an exception. Otherwise only the progress bar
     * is hidden, and the rows and chart keep their previous content.
     */
    @Override
    public void a(l.b<GenericResponse<CompareResponse>> call, Throwable t) {
        if (call == null) {
            i.n.b.e_2.a("call");
            throw null;
        } else if (t != null) {
            ProgressBar access$getProgressBar$p = this.fragment.progressBar;
            if (access$getProgressBar$p != null) {
                // 8 is View.GONE, so the bar also stops taking space in the layout.
                access$getProgressBar$p.setVisibility(8);
            } else {
                i.n.b.e_2.b("progressBar");
                throw null;
            }
        } else {
            i.n.b.e_2.a("t");
            throw null;
        }
    }

    @Override
    public void a(l.b<GenericResponse<CompareResponse>> call, d0<GenericResponse<CompareResponse>> response) {
        if (call != null) {
            if (response != null) {
                int barCount;
                ProgressBar access$getProgressBar$p = this.fragment.progressBar;
                if (access$getProgressBar$p != null) {
                    // The bar is hidden before the checks below. An unsuccessful or ignored
                    // response still clears it and returns without touching the rows or the chart.
                    access$getProgressBar$p.setVisibility(8);
                    // All three conditions must hold. If any one fails, the method returns and
                    // leaves the rows and chart from the previous response in place.
                    if (response.a() && response.b != null && this.fragment.u()) {
                        GenericResponse<CompareResponse> genericResponse = response.b;
                        if (genericResponse != null) {
                            CompareResponse compareResponse = genericResponse.getData();
                            TextView access$getDescriptionTV$p = this.fragment.descriptionTV;
                            if (access$getDescriptionTV$p != null) {
                                // The description is hidden and then given its text, so it stays
                                // invisible here whatever text is set.
                                access$getDescriptionTV$p.setVisibility(8);
                                TextView access$getDescriptionTV$p2 = this.fragment.descriptionTV;
                                if (access$getDescriptionTV$p2 != null) {
                                    access$getDescriptionTV$p2.setText("Source:");
                                    // Each of the first three sets fills one row, in columns 1 and
                                    // 3. An empty or null item list skips its row, which keeps its
                                    // old text and its tabLabel from an earlier response. That
                                    // tabLabel is still passed to populateChart below.
                                    Collection nationalItems = compareResponse.getNational().getItems();
                                    if (nationalItems != null && !nationalItems.isEmpty()) {
                                        this.fragment.tabLabel1 = compareResponse.getNational().getTitle();
                                        CompareData a = i.i.g_2.a(compareResponse.getNational().getItems());
                                        TextView access$getCompareRow1Text1$p = this.fragment.compareRow1Text1;
                                        if (access$getCompareRow1Text1$p != null) {
                                            // Value, a space and unit are joined before
                                            // formatting, so value 42 with unit "km" gives "42
                                            // km".
                                            access$getCompareRow1Text1$p.setText(TextFormatter.format$default(TextFormatter.INSTANCE, a.getValue() + " " + a.getUnit(), false, 2));
                                            CompareDialogFragment compareDialogFragment2 = this.fragment;
                                            TextView access$getCompareRow1Text3$p = compareDialogFragment2.compareRow1Text3;
                                            if (access$getCompareRow1Text3$p != null) {
                                                access$getCompareRow1Text3$p.setText(compareDialogFragment2.tabLabel1);
                                            } else {
                                                i.n.b.e_2.b("compareRow1Text3");
                                                throw null;
                                            }
                                        } else {
                                            i.n.b.e_2.b("compareRow1Text1");
                                            throw null;
                                        }
                                    }
                                    Collection divisionItems = compareResponse.getDivision().getItems();
                                    if (divisionItems != null && !divisionItems.isEmpty()) {
                                        this.fragment.tabLabel2 = compareResponse.getDivision().getTitle();
                                        CompareData a2 = i.i.g_2.a(compareResponse.getDivision().getItems());
                                        TextView access$getCompareRow2Text1$p = this.fragment.compareRow2Text1;
                                        if (access$getCompareRow2Text1$p != null) {
                                            access$getCompareRow2Text1$p.setText(TextFormatter.format$default(TextFormatter.INSTANCE, a2.getValue() + " " + a2.getUnit(), false, 2));
                                            CompareDialogFragment compareDialogFragment3 = this.fragment;
                                            TextView access$getCompareRow2Text3$p = compareDialogFragment3.compareRow2Text3;
                                            if (access$getCompareRow2Text3$p != null) {
                                                access$getCompareRow2Text3$p.setText(compareDialogFragment3.tabLabel2);
                                            } else {
                                                i.n.b.e_2.b("compareRow2Text3");
                                                throw null;
                                            }
                                        } else {
                                            i.n.b.e_2.b("compareRow2Text1");
                                            throw null;
                                        }
                                    }
                                    Collection districtItems = compareResponse.getDistrict().getItems();
                                    if (districtItems != null && !districtItems.isEmpty()) {
                                        this.fragment.tabLabel3 = compareResponse.getDistrict().getTitle();
                                        CompareData a3 = i.i.g_2.a(compareResponse.getDistrict().getItems());
                                        TextView access$getCompareRow3Text1$p = this.fragment.compareRow3Text1;
                                        if (access$getCompareRow3Text1$p != null) {
                                            access$getCompareRow3Text1$p.setText(TextFormatter.format$default(TextFormatter.INSTANCE, a3.getValue() + " " + a3.getUnit(), false, 2));
                                            CompareDialogFragment compareDialogFragment4 = this.fragment;
                                            TextView access$getCompareRow3Text3$p = compareDialogFragment4.compareRow3Text3;
                                            if (access$getCompareRow3Text3$p != null) {
                                                access$getCompareRow3Text3$p.setText(compareDialogFragment4.tabLabel3);
                                            } else {
                                                i.n.b.e_2.b("compareRow3Text3");
                                                throw null;
                                            }
                                        } else {
                                            i.n.b.e_2.b("compareRow3Text1");
                                            throw null;
                                        }
                                    }
                                    // The "my" figure is shared by all rows. One formatted string
                                    // goes to column 2 of all three rows, and tabLabel4 goes to
                                    // column 4 of each. Every row therefore reads as a regional
                                    // value against the same "my" value.
                                    Collection myItems = compareResponse.getMy().getItems();
                                    if (myItems != null && !myItems.isEmpty()) {
                                        this.fragment.tabLabel4 = compareResponse.getMy().getTitle();
                                        CompareData a4 = i.i.g_2.a(compareResponse.getMy().getItems());
                                        String format = TextFormatter.format$default(TextFormatter.INSTANCE, a4.getValue() + " " + a4.getUnit(), false, 2);
                                        TextView access$getCompareRow1Text2$p = this.fragment.compareRow1Text2;
                                        if (access$getCompareRow1Text2$p != null) {
                                            access$getCompareRow1Text2$p.setText(format);
                                            TextView access$getCompareRow2Text2$p = this.fragment.compareRow2Text2;
                                            if (access$getCompareRow2Text2$p != null) {
                                                access$getCompareRow2Text2$p.setText(format);
                                                TextView access$getCompareRow3Text2$p = this.fragment.compareRow3Text2;
                                                if (access$getCompareRow3Text2$p != null) {
                                                    access$getCompareRow3Text2$p.setText(format);
                                                    CompareDialogFragment compareDialogFragment5 = this.fragment;
                                                    TextView access$getCompareRow1Text4$p = compareDialogFragment5.compareRow1Text4;
                                                    if (access$getCompareRow1Text4$p != null) {
                                                        access$getCompareRow1Text4$p.setText(compareDialogFragment5.tabLabel4);
                                                        CompareDialogFragment compareDialogFragment6 = this.fragment;
                                                        TextView access$getCompareRow2Text4$p = compareDialogFragment6.compareRow2Text4;
                                                        if (access$getCompareRow2Text4$p != null) {
                                                            access$getCompareRow2Text4$p.setText(compareDialogFragment6.tabLabel4);
                                                            CompareDialogFragment compareDialogFragment7 = this.fragment;
                                                            TextView access$getCompareRow3Text4$p = compareDialogFragment7.compareRow3Text4;
                                                            if (access$getCompareRow3Text4$p != null) {
                                                                access$getCompareRow3Text4$p.setText(compareDialogFragment7.tabLabel4);
                                                            } else {
                                                                i.n.b.e_2.b("compareRow3Text4");
                                                                throw null;
                                                            }
                                                        } else {
                                                            i.n.b.e_2.b("compareRow2Text4");
                                                            throw null;
                                                        }
                                                    } else {
                                                        i.n.b.e_2.b("compareRow1Text4");
                                                        throw null;
                                                    }
                                                } else {
                                                    i.n.b.e_2.b("compareRow3Text2");
                                                    throw null;
                                                }
                                            } else {
                                                i.n.b.e_2.b("compareRow2Text2");
                                                throw null;
                                            }
                                        } else {
                                            i.n.b.e_2.b("compareRow1Text2");
                                            throw null;
                                        }
                                    }
                                    e.f.a.a.e.a aVar2 = new e.f.a.a.e.a();
                                    // The x-axis formatter built below wraps this same list, so
                                    // the list is emptied before the chart is rebuilt.
                                    this.fragment.xLabels.clear();
                                    // Each series has a fixed colour, and the "my" series uses
                                    // color_default.
                                    int a5 = h.h.e.a.a(this.fragment.F(), R.color.color_national);
                                    int a6 = h.h.e.a.a(this.fragment.F(), R.color.color_division);
                                    int a7 = h.h.e.a.a(this.fragment.F(), R.color.color_district);
                                    int a8 = h.h.e.a.a(this.fragment.F(), R.color.color_default);
                                    // Bars per group: the largest item count of the four data sets
                                    if (compareResponse.getNational().getItems().size() >= compareResponse.getDivision().getItems().size()) {
                                        barCount = compareResponse.getNational().getItems().size();
                                    } else {
                                        barCount = compareResponse.getDivision().getItems().size();
                                    }
                                    // Example: sizes 3, 5, 2 and 4 give barCount 5. Shorter sets
                                    // are still passed that same count.
                                    if (barCount < compareResponse.getDistrict().getItems().size()) {
                                        barCount = compareResponse.getDistrict().getItems().size();
                                    }
                                    if (barCount < compareResponse.getMy().getItems().size()) {
                                        barCount = compareResponse.getMy().getItems().size();
                                    }
                                    // The order national, division, district, my fixes each set's
                                    // place inside a group and matches the colours above. All four
                                    // sets share aVar2 and get the same barCount.
                                    this.fragment.populateChart(compareResponse.getNational().getItems(), aVar2, this.fragment.tabLabel1, a5, barCount);
                                    this.fragment.populateChart(compareResponse.getDivision().getItems(), aVar2, this.fragment.tabLabel2, a6, barCount);
                                    this.fragment.populateChart(compareResponse.getDistrict().getItems(), aVar2, this.fragment.tabLabel3, a7, barCount);
                                    this.fragment.populateChart(compareResponse.getMy().getItems(), aVar2, this.fragment.tabLabel4, a8, barCount);
                                    aVar2.a(new e.f.a.a.f.e_2());
                                    aVar2.b(false);
                                    aVar2.a(false);
                                    ChartStyler.INSTANCE.styleBarChart(CompareDialogFragment.access$getBarChart$p(this.fragment), this.fragment.typeface);
                                    CompareDialogFragment.access$getBarChart$p(this.fragment).getXAxis().w = true;
                                    CompareDialogFragment.access$getBarChart$p(this.fragment).setData(aVar2);
                                    e.f.a.a.d.a access$getXAxis = CompareDialogFragment.access$getBarChart$p(this.fragment).getXAxis();
                                    i.n.b.e_2.a(access$getXAxis, "barChart.xAxis");
                                    access$getXAxis.b(this.fragment.chartSpacing);
                                    e.f.a.a.d.a labelXAxis = CompareDialogFragment.access$getBarChart$p(this.fragment).getXAxis();
                                    i.n.b.e_2.a(labelXAxis, "barChart.xAxis");
                                    labelXAxis.g = new e.f.a.a.f.d(this.fragment.xLabels);
                                    CompareDialogFragment.access$getBarChart$p(this.fragment).getData().a();
                                    CompareDialogFragment.access$getBarChart$p(this.fragment).l();
                                    // invalidate() asks the view to redraw with the new data.
                                    CompareDialogFragment.access$getBarChart$p(this.fragment).invalidate();
                                    // Grouping runs only when some set has more than one item.
                                    // With one item per set, the bars stay ungrouped and the 0.2f
                                    // value is not applied.
                                    if (barCount > 1) {
                                        e.f.a.a.e.a barData = CompareDialogFragment.access$getBarChart$p(this.fragment).getBarData();
                                        i.n.b.e_2.a(barData, "barChart.barData");
                                        barData.j = 0.2f;
                                        e.f.a.a.d.a groupXAxis = CompareDialogFragment.access$getBarChart$p(this.fragment).getXAxis();
                                        i.n.b.e_2.a(groupXAxis, "barChart.xAxis");
                                        CompareDialogFragment compareDialogFragment8 = this.fragment;
                                        float chartSpacing = compareDialogFragment8.chartSpacing;
                                        BarChart barChart = compareDialogFragment8.barChart;
                                        if (barChart == null) {
                                            i.n.b.e_2.b("barChart");
                                            throw null;
                                        }
                                        // The value from getBarData().a(0.08f, 0.03f) is
                                        // multiplied by barCount and then chartSpacing is added.
                                        // If that value were 1.2, with barCount 5 and chartSpacing
                                        // 0.5, the argument would be 6.5. The same 0.08f and 0.03f
                                        // are passed to the next call, so change them together.
                                        groupXAxis.a(barChart.getBarData().a(0.08f, 0.03f) * barCount + chartSpacing);
                                        // A second invalidate() redraws after grouping, because
                                        // the first one ran before it.
                                        CompareDialogFragment.access$getBarChart$p(this.fragment).a(this.fragment.chartSpacing, 0.08f, 0.03f);
                                        CompareDialogFragment.access$getBarChart$p(this.fragment).invalidate();
                                    }
                                    LinearLayout access$getChartLayout$p = this.fragment.chartLayout;
                                    if (access$getChartLayout$p != null) {
                                        // 0 is View.VISIBLE. The layout is shown only if it is not
                                        // visible already, and once shown it stays visible for
                                        // later responses.
                                        if (access$getChartLayout$p.getVisibility() != 0) {
                                            LinearLayout chartLayout = this.fragment.chartLayout;
                                            if (chartLayout != null) {
                                                chartLayout.setVisibility(0);
                                            } else {
                                                i.n.b.e_2.b("chartLayout");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        i.n.b.e_2.b("chartLayout");
                                        throw null;
                                    }
                                }
                                else{
                                    i.n.b.e_2.b("descriptionTV");
                                    throw null;
                                }
                            }
                            else{
                                i.n.b.e_2.b("descriptionTV");
                                throw null;
                            }
                        }
                        else {
                            i.n.b.e_2.a();
                            throw null;
                        }
                    }
                } else {
                    i.n.b.e_2.b("progressBar");
                    throw null;
                }
            } else {
                i.n.b.e_2.a("response");
                throw null;
            }
            return;
        }
        i.n.b.e_2.a("call");
        throw null;
    }
}
