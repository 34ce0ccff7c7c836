/*
 * Fills the three spinners of CompareDialog from a constituency-list response and wires them so
 * later choices trigger a comparison fetch. The response's constituencies go into the dialog's
 * pendingItems and its indicators into chartEntries. Their names, in the same order, become the
 * comparator and indicator spinner lists, while the compare spinner gets only the user's own
 * constituency name. Each selection listener writes the chosen ids into dialog fields and fetches
 * only while hasData is set; one fetch is also scheduled 200 ms after setup. On failure the
 * progress bar is hidden and nothing else changes.
 */
package app.compare;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSpinner;

import app.chart.ui.LayoutSpinnerAdapter;
import app.model.response.GenericResponse;
import app.model.category.Indicator;
import app.model.category.Upazila;
import app.model.compare.ConstituencyComparator;

import com.a2i.apps.sangsadiotracker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerDataCallback implements Callback<GenericResponse<ConstituencyComparator>> {

    /**
     * The dialog whose lists, ids and spinners this callback fills; the listeners created below
     * keep using it after onResponse returns.
     */
    public final CompareDialog fragment;

    public SpinnerDataCallback(CompareDialog compareDialog) {
        this.fragment = compareDialog;
    }

    @Override
    public void onFailure(Call<GenericResponse<ConstituencyComparator>> call, Throwable t) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (t != null) {
            // A null progress bar is skipped here, not treated as an error.
            ProgressBar access$getProgressBar$p = CompareDialog.access$getProgressBar$p(fragment);
            if (access$getProgressBar$p != null) {
                access$getProgressBar$p.setVisibility(8);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }
    }

    @Override
    public void onResponse(Call<GenericResponse<ConstituencyComparator>> call, Response<GenericResponse<ConstituencyComparator>> response) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (response != null) {
            ProgressBar access$getProgressBar$p = CompareDialog.access$getProgressBar$p(fragment);
            if (access$getProgressBar$p != null) {
                access$getProgressBar$p.setVisibility(8);
            }
            // A failed status, an empty body or a detached dialog leaves the lists and spinners
            // untouched once the progress bar is hidden. While the dialog is added, getContext
            // returns its host, which the adapters below need.
            if (response.isSuccessful() && response.body() != null && fragment.isAdded()) {
                GenericResponse<ConstituencyComparator> genericResponse = response.body();
                if (genericResponse != null) {
                    final int userConstituency = genericResponse.getData().getUserConstituency();
                    // pendingItems is cleared and refilled so it matches this response exactly,
                    // because the comparator listener indexes into it by spinner position.
                    this.fragment.pendingItems.clear();
                    List<Upazila> list = this.fragment.pendingItems;
                    genericResponse = response.body();
                    if (genericResponse != null) {
                        list.addAll(genericResponse.getData().getConstituencies());
                        final List<String> arrayList2 = new ArrayList<>();
                        Iterator<Upazila> it = this.fragment.pendingItems.iterator();
                        String selectedName = "";
                        // If several items carry the user's id the last one wins; if none does,
                        // selectedName stays empty. Example: constituencies (5, "A") and (9, "B")
                        // with userConstituency 9 give names ["A", "B"] and selectedName "B".
                        while (it.hasNext()) {
                            Upazila upazila = it.next();
                            arrayList2.add(upazila.getName());
                            if (upazila.getId() == userConstituency) {
                                selectedName = upazila.getName();
                            }
                        }
                        // A one-item list, so the compare spinner offers only the user's
                        // constituency and its listener always receives position 0.
                        final List compareKeys = CollectionsKt.listOf(new String[]{selectedName});
                        AppCompatSpinner compareSpinner = CompareDialog.access$getCompareSpinner$p(this.fragment);
                        Context context = this.fragment.getContext();
                        if (context == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                        compareSpinner.setAdapter(new LayoutSpinnerAdapter(context, R.layout.item_view_spinner_item, compareKeys));
                        Context context1 = this.fragment.getContext();
                        if (context1 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.checkExpressionValueIsNotNull(context1, "context!!");
                        // arrayList2 was built from pendingItems in order, so position i refers to
                        // the same constituency in both lists.
                        LayoutSpinnerAdapter comparatorAdapter = new LayoutSpinnerAdapter(context1, R.layout.item_view_spinner_item, arrayList2);
                        CompareDialog.access$getComparatorSpinner$p(this.fragment).setAdapter(comparatorAdapter);
                        // chartEntries is replaced the same way, so the indicator spinner's
                        // positions index it directly.
                        this.fragment.chartEntries.clear();
                        List<Indicator> list2 = this.fragment.chartEntries;
                        GenericResponse<ConstituencyComparator> genericResponse2 = response.body();
                        if (genericResponse2 != null) {
                            list2.addAll(genericResponse2.getData().getIndicators());
                            List<String> arrayList3 = new ArrayList<>();
                            Iterator<Indicator> it2 = this.fragment.chartEntries.iterator();
                            while (it2.hasNext()) {
                                arrayList3.add(it2.next().getName());
                            }
                            Context context2 = this.fragment.getContext();
                            if (context2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
                            LayoutSpinnerAdapter indicatorAdapter = new LayoutSpinnerAdapter(context2, R.layout.item_view_spinner_item, arrayList3);
                            CompareDialog.access$getIndicatorSpinner$p(this.fragment).setAdapter(indicatorAdapter);

                            // The listeners are attached after the adapters. A Spinner reports its
                            // first selection on a later layout pass, so each listener still runs
                            // once for position 0 and sets its ids before the user picks anything.
                            CompareDialog.access$getCompareSpinner$p(this.fragment).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int i, long j) {
                                    // constituencyId always comes from the response's user
                                    // constituency, not from the position, since this spinner
                                    // holds only that one entry.
                                    fragment.constituencyId = userConstituency;
                                    fragment.compareKey = (String) compareKeys.get(i);
                                    // hasData is read on every selection, so whether a choice
                                    // triggers a request depends on the flag at that moment.
                                    if (fragment.hasData) {
                                        CompareDialog.fetchConstituencyCompare(fragment);
                                    }
                                }
                            });
                            CompareDialog.access$getComparatorSpinner$p(this.fragment).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int i, long j) {
                                    // Using the example above, picking position 0 sets
                                    // comparatorId to 5 and compareLabel to "A".
                                    fragment.comparatorId = fragment.pendingItems.get(i).getId();
                                    fragment.compareLabel = arrayList2.get(i);
                                    if (fragment.hasData) {
                                        CompareDialog.fetchConstituencyCompare(fragment);
                                    }
                                }
                            });
                            CompareDialog.access$getIndicatorSpinner$p(this.fragment).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int i, long j) {
                                    // The indicator id comes from chartEntries at the chosen
                                    // position, relying on the same order as the names list.
                                    fragment.indicatorId = fragment.chartEntries.get(i).getId();
                                    if (fragment.hasData) {
                                        CompareDialog.fetchConstituencyCompare(fragment);
                                    }
                                }
                            });
                            // The first comparison is fetched 200 ms after setup whether or not
                            // hasData is set, which leaves room for the first selection callbacks
                            // to fill in the ids. new Handler() binds to the calling thread's
                            // Looper, which for Retrofit callbacks on Android is the main thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    CompareDialog.fetchConstituencyCompare(fragment);
                                }
                            }, 200L);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(response, "response");
            throw null;
        }
    }
}
