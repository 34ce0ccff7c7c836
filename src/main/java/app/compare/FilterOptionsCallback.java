/*
 * Loads the upazila and indicator lists for the compare dialog and wires its three spinners to
 * them. Upazila names fill one adapter shared by the compare and comparator spinners, and
 * indicator names fill the indicator spinner. Each selection stores the chosen id, and for the
 * upazila spinners also a label, on the dialog. A selection refetches through fetchComparatorData
 * only once hasData has been set by a comparison reply, while the first fetch is posted 200 ms
 * after setup. On a failed request or an unusable reply, only the progress bar is hidden.
 */
package app.compare;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import app.chart.ui.LayoutSpinnerAdapter;
import app.model.category.Indicator;
import app.model.category.Upazila;
import app.model.compare.UpazilaComparator;
import app.model.response.GenericResponse;

import com.a2i.apps.sangsadiotracker.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FilterOptionsCallback implements Callback<GenericResponse<UpazilaComparator>> {
    public final CompareDialog fragment;

    @Override
    public void onFailure(Call<GenericResponse<UpazilaComparator>> call, Throwable throwable) {
        // Kotlin's parameter check throws for a null call or throwable.
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (throwable != null) {
            // Failure hides the progress bar but leaves the spinners and chart as they were; no
            // reset is done here.
            ProgressBar progressBar = CompareDialog.getProgressBar(this.fragment);
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(throwable, "t");
            throw null;
        }
    }

    @Override
    public void onResponse(Call<GenericResponse<UpazilaComparator>> call, Response<GenericResponse<UpazilaComparator>> response) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (response == null) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            throw null;
        } else {
            ProgressBar progressBar2 = CompareDialog.getProgressBar(this.fragment);
            if (progressBar2 != null) {
                progressBar2.setVisibility(8);
            }
            // All three conditions must hold; otherwise the spinners keep their previous adapters
            // and no fetch is scheduled.
            if (response.isSuccessful() && response.body() != null && this.fragment.isAdded()) {
                this.fragment.dataItems.clear();
                // dataItems is replaced rather than merged, so spinner positions index directly
                // into it.
                this.fragment.dataItems.addAll(response.body().getData().getUpazilas());
                // Names are collected in dataItems order, so position n in the spinner, in
                // dataItems and in this list all refer to the same upazila.
                List arrayList = new ArrayList();
                for (Upazila name : this.fragment.dataItems) {
                    arrayList.add(name.getName());
                }
                Context context = this.fragment.getContext();
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    // One adapter instance serves both upazila spinners, so they always show the
                    // same list.
                    LayoutSpinnerAdapter layoutSpinnerAdapter = new LayoutSpinnerAdapter(context, R.layout.item_view_spinner_item, arrayList);
                    CompareDialog.getCompareSpinner(this.fragment).setAdapter(layoutSpinnerAdapter);
                    CompareDialog.getComparatorSpinner(this.fragment).setAdapter(layoutSpinnerAdapter);
                    // chartEntries receives the Indicator objects, and the indicator spinner's
                    // positions index into it in the same order as arrayList2.
                    this.fragment.chartEntries.clear();
                    this.fragment.chartEntries.addAll(response.body().getData().getIndicators());
                    List arrayList2 = new ArrayList();
                    for (Indicator name2 : this.fragment.chartEntries) {
                        arrayList2.add(name2.getName());
                    }
                    Context context2 = this.fragment.getContext();
                    if (context2 != null) {
                        Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
                        LayoutSpinnerAdapter layoutSpinnerAdapter2 = new LayoutSpinnerAdapter(context2, R.layout.item_view_spinner_item, arrayList2);
                        CompareDialog.getIndicatorSpinner(this.fragment).setAdapter(layoutSpinnerAdapter2);
                        // Compare side: stores constituencyId and compareKey, which the comparison
                        // callbacks use as the blue series label and a table column title.
                        CompareDialog.getCompareSpinner(this.fragment).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                CompareDialog compareDialog = FilterOptionsCallback.this.fragment;
                                compareDialog.constituencyId = compareDialog.dataItems.get(position).getId();
                                FilterOptionsCallback.this.fragment.compareKey = (String) arrayList.get(position);
                                // Before the first comparison reply hasData is false, so the
                                // spinners' initial selections only record ids and labels for the
                                // delayed fetch below.
                                if (FilterOptionsCallback.this.fragment.hasData) {
                                    CompareDialog.fetchComparatorData(FilterOptionsCallback.this.fragment);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                        // Comparator side: stores comparatorId and compareLabel, the pink series
                        // label and the second table column title.
                        CompareDialog.getComparatorSpinner(this.fragment).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                CompareDialog compareDialog = FilterOptionsCallback.this.fragment;
                                compareDialog.comparatorId = compareDialog.dataItems.get(position).getId();
                                FilterOptionsCallback.this.fragment.compareLabel = (String) arrayList.get(position);
                                CompareDialog compareDialog2 = FilterOptionsCallback.this.fragment;
                                if (compareDialog2.hasData) {
                                    CompareDialog.fetchComparatorData(compareDialog2);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                        CompareDialog.getIndicatorSpinner(this.fragment).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                CompareDialog compareDialog = FilterOptionsCallback.this.fragment;
                                // Only the indicator id changes; both upazila labels stay as they
                                // were.
                                compareDialog.indicatorId = compareDialog.chartEntries.get(position).getId();
                                CompareDialog compareDialog2 = FilterOptionsCallback.this.fragment;
                                if (compareDialog2.hasData) {
                                    CompareDialog.fetchComparatorData(compareDialog2);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                        // new Handler() binds to the current thread's looper, so the first fetch
                        // runs at least 200 ms after this callback returns, with all three
                        // listeners already attached.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                CompareDialog.fetchComparatorData(FilterOptionsCallback.this.fragment);
                            }
                        }, 200);
                        return;
                    }
                    // getContext is null when the fragment has no host; throwNpe then raises a
                    // NullPointerException instead of building the indicator adapter.
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    public FilterOptionsCallback(CompareDialog compareDialog) {
        this.fragment = compareDialog;
    }
}
