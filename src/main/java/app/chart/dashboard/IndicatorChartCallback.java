/*
 * Handles the reply to a Retrofit request for one indicator's breakdown and writes it into a
 * ChartInfoDashboardFragment's views. Both callbacks first hide the fragment's category progress
 * bar. A successful reply then marks the fragment's data as loaded and sets two title texts from
 * the indicator name. It then fills up to four tables in a fixed order: the indicator's own
 * values, the disaggregation summary, the upazila-wise nested table and the union-wise nested
 * table. Each table is filled only when its list is present and non-empty, so any mix of sections
 * can appear, and the callback keeps no state of its own beyond the fragment it writes to.
 */
package app.chart.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import app.util.text.StringUtils;
import app.model.response.GenericResponse;
import app.chart.Indicator;
import app.chart.IndicatorDisaggregation;
import app.chart.UnionWiseIndicatorData;
import app.chart.UnionwiseIndicatorDetails;
import app.chart.Unit;
import app.chart.UpazilaUnionData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment's views must already be bound when a reply arrives; otherwise the Kotlin Intrinsics
 * helper throws UninitializedPropertyAccessException at the first unbound view it reaches.
 */
public final class IndicatorChartCallback implements Callback<GenericResponse<UnionwiseIndicatorDetails>> {
    /**
     * The fragment whose views and fields this callback updates, fixed at construction.
     */
    public final ChartInfoDashboardFragment fragment;

    @Override
    public void onFailure(retrofit2.Call<GenericResponse<UnionwiseIndicatorDetails>> call, Throwable t) {
        // A null call or throwable makes the Intrinsics helper throw an exception naming the
        // parameter, so the throw null after it is never reached.
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
        if (t == null) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }
        // Failure hides the progress bar just as success does, so the spinner never stays on
        // screen after a failed request; 8 is View.GONE, and a null bar is skipped.
        ProgressBar progressBar = this.fragment.getCategoryProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        // The text is the fixed prefix followed by the throwable's message: a message of timeout
        // gives error: timeout, and a null message appends the four letters null.
        String message = StringUtils.newBuilder("error: ").append(t.getMessage()).toString();
        if (message != null) {
            return;
        } else {
            Intrinsics.checkParameterIsNotNull(message, "msg");
            throw null;
        }
    }

    @Override
    public void onResponse(retrofit2.Call<GenericResponse<UnionwiseIndicatorDetails>> call, Response<GenericResponse<UnionwiseIndicatorDetails>> response) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
        if (response == null) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            throw null;
        }

        // The bar is hidden before any outcome check, so an unsuccessful reply or one arriving
        // after the fragment is detached also clears the spinner.
        ProgressBar progressBar = this.fragment.getCategoryProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }

        // dataLoaded is set before the success check, so it becomes true even for an HTTP error or
        // a reply that arrives too late to be shown.
        this.fragment.dataLoaded = true;
        // There are three early exits: a non-2xx status, a null body, or a fragment no longer
        // added, where writing to its views would act on a detached screen.
        if (!response.isSuccessful() || response.body() == null || !this.fragment.isAdded()) {
            return;
        } else {
            // This pattern guards every view read below: an unbound lateinit view makes the helper
            // throw with the quoted name, and the throw null after it is unreachable.
            LinearLayout chartLayout = this.fragment.indicatorChartLayout;
            if (chartLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("indicatorChartLayout");
                throw null;
            }

            chartLayout.setVisibility(View.VISIBLE);
            // response.body() is read again before each use. Because the early return above
            // already rejected a null body, the throwNpe branches further down fire only if a
            // later read returned null.
            Object body = response.body();
            if (body != null) {
                // unitLabel receives the indicator's name and indicatorName receives the default
                // chart's type; both title views below then show unitLabel.
                this.fragment.unitLabel = ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getIndicator().getName();
                body = response.body();
                if (body != null) {
                    this.fragment.indicatorName = ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getIndicator().getDefaultChart().getType();
                    TextView textView = this.fragment.indicatorTitleNameTv;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("indicatorTitleTV");
                        throw null;
                    }

                    textView.setText(this.fragment.unitLabel);
                    textView = this.fragment.indicatorNameTv;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("indicatorNameTV");
                        throw null;
                    }

                    textView.setText(this.fragment.unitLabel);
                    body = response.body();
                    if (body != null) {
                        // A null list counts as empty, so the value table is skipped both when the
                        // indicator has no data list and when the list has zero entries.
                        Collection collection = ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getIndicator().getIndicatorData();
                        boolean nonEmptyResult = false;
                        boolean isEmpty;
                        if (collection != null && !collection.isEmpty()) {
                            isEmpty = false;
                        } else {
                            isEmpty = true;
                        }

                        if (!isEmpty) {
                            body = response.body();
                            if (body != null) {
                                Indicator indicator = ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getIndicator();
                                ChartInfoDashboardFragment dashboard = this.fragment;
                                TableLayout valueTable = dashboard.indicatorDetailsTable;
                                if (valueTable == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("indicatorTable");
                                    throw null;
                                }

                                // Fills the first table with the indicator's data rows, labelled
                                // with the name of the indicator's unit.
                                dashboard.fillValueTable(valueTable, indicator.getIndicatorData(), indicator.getUnit().getName());
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }

                        body = response.body();
                        if (body != null) {
                            // The summary section is checked independently of the value section,
                            // so an indicator with no values can still show its disaggregations.
                            collection = ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getIndicatorDisaggregations();
                            if (collection != null && !collection.isEmpty()) {
                                isEmpty = false;
                            } else {
                                isEmpty = true;
                            }

                            if (!isEmpty) {
                                body = response.body();
                                if (body != null) {
                                    List<IndicatorDisaggregation> disaggregations = ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getIndicatorDisaggregations();
                                    ChartInfoDashboardFragment dashboard = this.fragment;
                                    TableLayout summaryTable = dashboard.indicatorDetailsTable2;
                                    if (summaryTable == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("indicatorTable1");
                                        throw null;
                                    }

                                    // Fills the second table from the disaggregation list exactly
                                    // as the reply returned it.
                                    dashboard.fillSummaryTable(summaryTable, disaggregations);
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }

                            body = response.body();
                            if (body != null) {
                                // Both the wrapper object and its inner list are checked; a
                                // missing wrapper and an empty list each skip straight to the
                                // union section.
                                if (((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getUpazilaWiseIndicatorData() != null) {
                                    body = response.body();
                                    if (body != null) {
                                        collection = ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getUpazilaWiseIndicatorData().getData();
                                        if (collection != null && !collection.isEmpty()) {
                                            isEmpty = false;
                                        } else {
                                            isEmpty = true;
                                        }

                                        if (!isEmpty) {
                                            body = response.body();
                                            if (body != null) {
                                                List<UpazilaUnionData> upazilaData = ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getUpazilaWiseIndicatorData().getData();
                                                ChartInfoDashboardFragment dashboard = this.fragment;
                                                TableLayout upazilaTable = dashboard.indicatorDetailsTable3;
                                                if (upazilaTable == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("indicatorTable2");
                                                    throw null;
                                                }

                                                body = response.body();
                                                if (body != null) {
                                                    // The unit name falls back to the empty string when
                                                    // the wrapper or its unit is null; for example,
                                                    // upazila data with three rows and no unit reaches
                                                    // fillNestedTable with an empty label.
                                                    String unitName = null;
                                                    UnionWiseIndicatorData upazilaResult = ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getUpazilaWiseIndicatorData();
                                                    if (upazilaResult != null) {
                                                        Unit unit = upazilaResult.getUnit();
                                                        if (unit != null) {
                                                            unitName = unit.getName();
                                                        }
                                                    }
                                                    if (unitName == null) {
                                                        unitName = "";
                                                    }

                                                    // The final false distinguishes this upazila table
                                                    // from the union call below, which passes true to
                                                    // the same method.
                                                    dashboard.fillNestedTable(upazilaTable, upazilaData, unitName, false);
                                                } else {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                }

                                body = response.body();
                                if (body != null) {
                                    // A missing union wrapper ends the method, since this is the
                                    // last section.
                                    if (((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getUnionWiseIndicatorData() != null) {
                                        body = response.body();
                                        if (body != null) {
                                            Collection unionCollection = ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getUnionWiseIndicatorData().getData();
                                            if (unionCollection != null && !unionCollection.isEmpty()) {
                                                // nonEmptyResult stays false throughout, so a
                                                // non-empty union list sets isEmpty to false, just
                                                // as in the other sections.
                                                isEmpty = nonEmptyResult;
                                            } else {
                                                isEmpty = true;
                                            }

                                            if (!isEmpty) {
                                                body = response.body();
                                                if (body != null) {
                                                    List<UpazilaUnionData> unionWiseData = ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getUnionWiseIndicatorData().getData();
                                                    ChartInfoDashboardFragment dashboard = this.fragment;
                                                    TableLayout unionTable = dashboard.indicatorDetailsTable4;
                                                    if (unionTable == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("indicatorTable3");
                                                        throw null;
                                                    }

                                                    body = response.body();
                                                    if (body != null) {
                                                        // Fills the fourth table with the union rows, the
                                                        // union wrapper's unit name and flag true. Example:
                                                        // a reply with values, no disaggregations, no
                                                        // upazila wrapper and five union rows fills only the
                                                        // first and fourth tables.
                                                        dashboard.fillNestedTable(unionTable, unionWiseData, ((UnionwiseIndicatorDetails) ((GenericResponse) body).getData()).getUnionWiseIndicatorData().getUnit().getName(), true);
                                                        return;
                                                    } else {
                                                        Intrinsics.throwNpe();
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                            } else {
                                                return;
                                            }
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    } else {
                                        return;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Binds the callback to the fragment it will update; no other setup is done.
     */
    public IndicatorChartCallback(ChartInfoDashboardFragment fragment) {
        this.fragment = fragment;
    }
}
