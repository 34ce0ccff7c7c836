/*
 * Handles the reply to a Retrofit request for an indicator's details and turns it into count
 * labels, a chart and disaggregation charts on a ChartInfoDashboardFragment. Failure only hides
 * the category progress bar, while an unsuccessful reply, a null body or a detached fragment shows
 * the fragment's empty view instead. A good reply writes the upazila and union totals and stores
 * the indicator name and default chart type as chartTitle and chartType. It then replaces the
 * fragment's chartItems and disaggregationItems with the reply's data and asks the fragment to
 * render both. The two lists belong to the fragment and are reused across replies, so each is
 * cleared before it is refilled.
 */
package app.chart.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.text.StringUtils;
import app.model.response.GenericResponse;
import app.data.upazila.IndicatorData;
import app.data.upazila.IndicatorDetails;
import app.data.upazila.IndicatorDisaggregation;
import app.chart.ui.TextFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public final class UpazilaCountCallback implements Callback<GenericResponse<IndicatorDetails>> {
    public final ChartInfoDashboardFragment fragment;

    @Override
    public void onFailure(retrofit2.Call<GenericResponse<IndicatorDetails>> call, Throwable t) {
        // Null arguments make the Intrinsics helper throw an exception naming the parameter,
        // before the throw null is reached.
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
        if (t == null) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }
        // On failure only the progress bar is hidden (8 is View.GONE); unlike the
        // unsuccessful-response path below, the empty view is left as it was.
        ProgressBar progressBar = this.fragment.getCategoryProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<GenericResponse<IndicatorDetails>> call, Response<GenericResponse<IndicatorDetails>> response) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
        if (response == null) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            throw null;
        }

        // The bar is hidden before any checks, so every outcome clears it.
        ProgressBar progressBar = this.fragment.getCategoryProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }

        // Any of these three conditions shows the empty view instead of the charts; emptyView must
        // be bound, or the helper throws.
        if (!response.isSuccessful() || response.body() == null || !this.fragment.isAdded()) {
            TextView emptyView = this.fragment.emptyView;
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                throw null;
            }
        } else {
            LinearLayout countLayout = this.fragment.indicatorDetailsUpazilaCountLayout;
            if (countLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("upazilaCountLayout");
                throw null;
            }

            // The count block is made visible before its texts are filled in.
            countLayout.setVisibility(View.VISIBLE);
            TextView textView = this.fragment.indicatorDetailsUpazila;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("upazilaCountTV");
                throw null;
            }

            // Each count label is built as a fixed prefix, then the total formatted by
            // TextFormatter.format, then a fixed suffix; the union label below uses the same
            // suffix with its own prefix.
            StringBuilder builder = StringUtils.newBuilder("\u0989\u09aa\u099c\u09c7\u09b2\u09be ");
            TextFormatter textFormatter = TextFormatter.INSTANCE;
            Object body = response.body();
            if (body != null) {
                textView.setText(builder.append(TextFormatter.format(((IndicatorDetails) ((GenericResponse) body).getData()).getUpazila().getTotal())).append("\u099f\u09bf").toString());
                textView = this.fragment.indicatorDetailsUnion;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unionCountTV");
                    throw null;
                }

                builder = StringUtils.newBuilder("\u0987\u0989\u09a8\u09bf\u09df\u09a8 ");
                textFormatter = TextFormatter.INSTANCE;
                body = response.body();
                if (body != null) {
                    textView.setText(builder.append(TextFormatter.format(((IndicatorDetails) ((GenericResponse) body).getData()).getUnion().getTotal())).append("\u099f\u09bf").toString());
                    body = response.body();
                    if (body != null) {
                        // chartTitle and chartType are kept on the fragment because renderChart
                        // receives them below; both title views show the same chartTitle.
                        this.fragment.chartTitle = ((IndicatorDetails) ((GenericResponse) body).getData()).getIndicator().getName();
                        body = response.body();
                        if (body != null) {
                            this.fragment.chartType = ((IndicatorDetails) ((GenericResponse) body).getData()).getIndicator().getDefaultChart().getType();
                            textView = this.fragment.indicatorTitleNameTv;
                            if (textView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("indicatorTitleTV");
                                throw null;
                            }

                            textView.setText(this.fragment.chartTitle);
                            textView = this.fragment.indicatorNameTv;
                            if (textView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("indicatorNameTV");
                                throw null;
                            }

                            textView.setText(this.fragment.chartTitle);
                            // Showing the chart, disaggregation and graph layouts and hiding the
                            // empty view undoes any empty state that an earlier failed reply left
                            // behind.
                            LinearLayout chartLayout = this.fragment.indicatorChartLayout;
                            if (chartLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("indicatorChartLayout");
                                throw null;
                            }

                            chartLayout.setVisibility(View.VISIBLE);
                            // The disaggregation block is made visible here unconditionally and is
                            // hidden again below when the reply has no disaggregations.
                            ChartInfoDashboardFragment.getDisaggregationsChartLayout(this.fragment).setVisibility(View.VISIBLE);
                            TextView emptyView = this.fragment.emptyView;
                            if (emptyView != null) {
                                emptyView.setVisibility(View.GONE);
                                ChartInfoDashboardFragment.getGraphLayout(this.fragment).setVisibility(View.VISIBLE);
                                // Clearing first means the chart shows only this reply's points;
                                // without it a second reply would append to the first. renderChart
                                // reads the fragment's own list, so it must run after addAll.
                                this.fragment.chartItems.clear();
                                List<IndicatorData> chartItems = this.fragment.chartItems;
                                body = response.body();
                                if (body != null) {
                                    chartItems.addAll(((IndicatorDetails) ((GenericResponse) body).getData()).getIndicator().getIndicatorData());
                                    this.fragment.renderChart(this.fragment.chartItems, this.fragment.chartTitle, this.fragment.chartType);
                                    textView = this.fragment.graphDescriptionTv;
                                    if (textView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("descriptionTV");
                                        throw null;
                                    }

                                    // Both description views get the same text with no space after
                                    // the colon; for example, a source of Survey becomes
                                    // Source:Survey, and a null source appends null.
                                    StringBuilder sourceBuilder = StringUtils.newBuilder("Source:");
                                    body = response.body();
                                    if (body != null) {
                                        textView.setText(sourceBuilder.append(((IndicatorDetails) ((GenericResponse) body).getData()).getIndicator().getSource()).toString());
                                        textView = this.fragment.graphDescriptionTv1;
                                        if (textView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("descriptionTV1");
                                            throw null;
                                        }

                                        sourceBuilder = StringUtils.newBuilder("Source:");
                                        body = response.body();
                                        if (body != null) {
                                            textView.setText(sourceBuilder.append(((IndicatorDetails) ((GenericResponse) body).getData()).getIndicator().getSource()).toString());
                                            // The disaggregation list follows the same
                                            // clear-then-fill rule as chartItems.
                                            this.fragment.disaggregationItems.clear();
                                            List<IndicatorDisaggregation> disaggregations = this.fragment.disaggregationItems;
                                            body = response.body();
                                            if (body != null) {
                                                disaggregations.addAll(((IndicatorDetails) ((GenericResponse) body).getData()).getIndicatorDisaggregations());
                                                Collection collection = this.fragment.disaggregationItems;
                                                boolean isEmpty;
                                                // After addAll the list is empty only if the reply's
                                                // list was empty. In that case the block shown
                                                // earlier is hidden again; otherwise each
                                                // disaggregation is drawn by
                                                // renderDisaggregationCharts.
                                                if (collection != null && !collection.isEmpty()) {
                                                    isEmpty = false;
                                                } else {
                                                    isEmpty = true;
                                                }

                                                if (isEmpty) {
                                                    ChartInfoDashboardFragment.getDisaggregationsChartLayout(this.fragment).setVisibility(View.GONE);
                                                } else {
                                                    ChartInfoDashboardFragment.getDisaggregationsChartLayout(this.fragment).setVisibility(View.VISIBLE);
                                                    this.fragment.renderDisaggregationCharts(this.fragment.disaggregationItems);
                                                }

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
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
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
     * Binds the callback to the fragment whose views and lists it updates.
     */
    public UpazilaCountCallback(ChartInfoDashboardFragment fragment) {
        this.fragment = fragment;
    }
}
