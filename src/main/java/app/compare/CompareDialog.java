/*
 * Shows a bottom sheet that compares one dashboard item in one of three modes chosen by
 * compareType: two comparison lookups keyed by the item's id, or a month-to-month lookup over a
 * chosen date range. Companion.newInstance fills compareType, dashboardModel and the indicator
 * list. onViewCreated then reads them to bind views, set the subtitle, and either start the first
 * request or set up the indicator spinner and date picker. Each request shows the progress bar and
 * hands this dialog to a Retrofit callback. buildChartEntries turns each returned list into one
 * bar set and fills compareRows, the list behind the table's RecyclerView, and resetChart empties
 * both; xLabelsAdded and skipInitialSelection carry state between calls.
 */
package app.compare;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a2i.apps.sangsadiotracker.R;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.category.details.IndicatorSpinnerModel;
import app.chart.ui.LayoutSpinnerAdapter;
import app.chart.ui.PrefStore;
import app.chart.ui.TextFormatter;
import app.model.category.Indicator;
import app.model.category.Upazila;
import app.model.compare.CompareData;
import app.model.compare.CompareTableData;
import app.model.dashboard.DashboardModel;
import app.network.api.ApiService;
import app.network.api.RetrofitClient;
import app.ui.daterange.DateRangePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class CompareDialog extends BottomSheetDialogFragment {
    public NestedScrollView parentLayout;
    public ImageView compareIcon;
    public TextView compareTitle;
    public TextView compareSubtitle;
    public AppCompatSpinner compareSpinner;
    public AppCompatSpinner comparatorSpinner;
    public ConstraintLayout comparatorSpinnerLayout;
    public List<IndicatorSpinnerModel> indicatorSpinnerList;
    public AppCompatSpinner indicatorSpinner;
    public ConstraintLayout compareSpinnerLayout;
    public ProgressBar progressBar;
    public BarChart barChart;
    public LinearLayout compareTableLayout;
    public RecyclerView compareRV;
    public ConstraintLayout datePickerLayout;
    public TextView dateTV;
    /**
     * Picks the mode in onViewCreated: 1 and 2 each start a lookup by dashboard id, 3 shows the
     * indicator spinner and date range picker, and any other value starts nothing. It is set only
     * through Companion.newInstance in this code.
     */
    public int compareType;
    public ApiService serviceInterface;
    public DashboardModel dashboardModel;
    /**
     * The three ids are sent by fetchConstituencyCompare and fetchComparatorData as they stand at
     * call time; an int field that was never assigned goes as 0.
     */
    public int constituencyId;
    public int comparatorId;
    /**
     * In mode 3 this holds the indicator spinner's current selection, and the date range callback
     * reads it when it fetches.
     */
    public int indicatorId;
    /**
     * Request dates are in year-month-day form with no zero padding, written by the date range
     * callback. They stay empty until a range is picked, so a spinner change before that sends
     * empty strings.
     */
    public String startDate;
    public String endDate;
    public TextView descriptionTV;
    /**
     * Becomes true once a list whose size equals the group count has written the x labels, so
     * later lists in buildChartEntries add none.
     */
    public boolean xLabelsAdded;
    public boolean hasData;
    /**
     * Starts true so the first selection event the indicator spinner delivers only records
     * indicatorId and fetches nothing.
     */
    public boolean skipInitialSelection;
    public Typeface typeface;
    public String compareKey;
    public String compareLabel;
    public int valueDecimals;
    public final List<Upazila> dataItems;
    public final List<Indicator> chartEntries;
    public final List<String> xLabels;
    public CompareAdapter compareWithDataAdapter;
    /**
     * Backs the adapter built in onViewCreated; buildChartEntries and resetChart change it in
     * place, so the adapter needs a notify call to show changes.
     */
    public final List<CompareTableData> compareRows;
    public final List<Upazila> pendingItems;
    public float barSpacing;
    /**
     * Cleared, when present, in onDestroyView.
     */
    public HashMap viewCache;

    public static final Companion Companion = new Companion(null);
    public static final String className;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so the sheet theme is applied
        // here in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null, so each step below checks it before use.
        BottomSheetDialog dialog = (BottomSheetDialog) this.getDialog();
        if (dialog != null) {
            // A touch outside the sheet does not dismiss it.
            dialog.setCanceledOnTouchOutside(false);
        }
        // design_bottom_sheet is the Material container that holds the inflated layout; its
        // behaviour controls where the sheet sits.
        FrameLayout frameLayout = dialog != null ? (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet) : null;
        if (frameLayout != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            FrameLayout bottomSheet = frameLayout;
            // Runs on a background thread and posts back to the UI thread.
            final class SheetThreadTask extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // The activity may be gone by the time the background thread runs, for example
                    // after the fragment is detached; then nothing is posted.
                    Activity activity = CompareDialog.this.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new SheetUiRunnable(new BottomSheetOwner(CompareDialog.this, bottomSheet)));
                    }
                    return Unit.INSTANCE;
                }

                public SheetThreadTask() {
                    // Arity 0, because the task takes no arguments.
                    super(0);
                }
            }
            // Kotlin's thread helper: the thread starts at once, is not a daemon, and uses the
            // default class loader and name; priority -1 leaves the priority unchanged. The
            // thread's only work is posting back to the UI thread.
            ThreadsKt.thread(true, false, null, null, -1, new SheetThreadTask());
            BottomSheetBehavior<FrameLayout> sheetBehavior = BottomSheetBehavior.from(frameLayout);
            // fitToContents makes the expanded height follow the content, and hideable false stops
            // a drag from hiding the sheet.
            sheetBehavior.setFitToContents(true);
            sheetBehavior.setHideable(false);
            // The callback added here has empty handlers.
            sheetBehavior.addBottomSheetCallback(new app.compare.SheetCallback());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewCache may be null; clearing it removes its entries for the destroyed view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.fragment_compare_with_other_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each lookup assumes the id exists in fragment_compare_with_other_dialog; a missing one
        // gives null and a NullPointerException on first use.
        this.parentLayout = (NestedScrollView) view.findViewById(R.id.parent_layout);
        this.compareIcon = (ImageView) view.findViewById(R.id.compare_category_icon);
        this.compareTitle = (TextView) view.findViewById(R.id.compare_category_title_tv);
        this.compareSubtitle = (TextView) view.findViewById(R.id.compare_with_sub_title);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        LinearLayout chartLayout = (LinearLayout) view.findViewById(R.id.compare_chart_layout);
        this.barChart = (BarChart) view.findViewById(R.id.compare_with_bar_chart);
        this.descriptionTV = (TextView) view.findViewById(R.id.graph_description_tv);
        this.compareTableLayout = (LinearLayout) view.findViewById(R.id.compare_data_table_layout);
        this.compareRV = (RecyclerView) view.findViewById(R.id.compare_with_rv);
        this.compareSpinnerLayout = (ConstraintLayout) view.findViewById(R.id.spinner_upjela_layout_compare);
        this.compareSpinner = (AppCompatSpinner) view.findViewById(R.id.spinner_upjela_selection_compare);
        this.comparatorSpinnerLayout = (ConstraintLayout) view.findViewById(R.id.spinner_upjela_layout_compare_with);
        this.comparatorSpinner = (AppCompatSpinner) view.findViewById(R.id.spinner_upjela_selection_compare_with);
        this.indicatorSpinner = (AppCompatSpinner) view.findViewById(R.id.spinner_upjela_selection_compare_indicator);
        this.datePickerLayout = (ConstraintLayout) view.findViewById(R.id.date_picker_layout);
        this.dateTV = (TextView) view.findViewById(R.id.date_picker_text);
        // A new ApiService is created on each view creation from the shared Retrofit instance.
        this.serviceInterface = RetrofitClient.instance.getRetrofit().create(ApiService.class);
        // The same font is applied to the no-data text here and again in resetChart.
        this.typeface = ResourcesCompat.getFont(requireContext(), R.font.solaiman_lipi);
        this.barChart.setNoDataText("পর্যাপ্ত তথ্য নেই");
        this.barChart.setNoDataTextTypeface(this.typeface);
        // dashboardModel must have been set by newInstance before this point, since getId and
        // getImg are called on it without a null check.
        int type = this.compareType;
        if (type == 1) {
            this.compareSubtitle.setText("• নির্বাচিত উপজেলার সাথে তুলনা করুন");
            int id = this.dashboardModel.getId();
            // Visibility 0 is VISIBLE and 8 is GONE. The callback receives this dialog so it can
            // act on the response.
            this.progressBar.setVisibility(0);
            this.serviceInterface.getUpazilaIndicatorComparison(id).enqueue(new FilterOptionsCallback(this));
        } else if (type == 2) {
            this.compareSubtitle.setText("• নির্বাচিত নির্বাচনী এলাকার সাথে তুলনা করুন");
            int id = this.dashboardModel.getId();
            this.progressBar.setVisibility(0);
            // Same flow as mode 1, with a different request and callback.
            this.serviceInterface.getConstituencyComparison(id).enqueue(new SpinnerDataCallback(this));
        } else if (type == 3) {
            this.compareSubtitle.setText("• মাস ভিত্তিক তুলনা");
            // Mode 3 uses neither place spinner nor the table; the date picker layout is shown in
            // their place.
            this.compareSpinnerLayout.setVisibility(8);
            this.comparatorSpinnerLayout.setVisibility(8);
            this.compareTableLayout.setVisibility(8);
            this.datePickerLayout.setVisibility(0);
            this.dateTV.setText("ডেট রেঞ্জ সিলেক্ট করুন");
            List<String> arrayList = new ArrayList<>();
            // Labels keep the order of indicatorSpinnerList, so spinner position n maps back to
            // indicatorSpinnerList.get(n) in the listener.
            for (IndicatorSpinnerModel indicatorSpinnerModel : this.indicatorSpinnerList) {
                arrayList.add(indicatorSpinnerModel.name);
            }
            Context context = getContext();
            // getContext is null only when the fragment is not attached; in that case this throws
            // instead of building the adapter.
            if (context == null) {
                throw new NullPointerException();
            }
            LayoutSpinnerAdapter layoutSpinnerAdapter = new LayoutSpinnerAdapter(context, R.layout.item_view_spinner_item, arrayList);
            this.indicatorSpinner.setAdapter(layoutSpinnerAdapter);
            this.indicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View itemView, int position, long rowId) {
                    CompareDialog dialog = CompareDialog.this;
                    // indicatorId is updated before the skip check, so even the ignored first
                    // event leaves that item's id ready for the date range callback.
                    dialog.indicatorId = dialog.indicatorSpinnerList.get(position).id;
                    // Skip the first selection event.
                    if (dialog.skipInitialSelection) {
                        dialog.skipInitialSelection = false;
                        return;
                    }
                    // Until a range is chosen, startDate and endDate are still empty strings at
                    // this call.
                    access$fetchCompareData(dialog, dialog.indicatorId, dialog.startDate, dialog.endDate);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        StringBuilder builder = new StringBuilder();
        SharedPreferences sharedPreferences = PrefStore.pref;
        // The default is an empty string, so a missing base_url leaves the URL as just the image
        // value.
        String baseUrl = sharedPreferences.getString("base_url", "");
        if (baseUrl == null) {
            throw new NullPointerException();
        }
        // The URL is plain concatenation: a base ending in "/" and an image value "x.png" give the
        // base followed by "x.png", with no slash added or removed.
        String imageUrl = builder.append(baseUrl).append(this.dashboardModel.getImg()).toString();
        Glide.with(this.compareIcon).load(imageUrl).into(this.compareIcon);
        this.compareTitle.setText(this.dashboardModel.getName());
        // The adapter is handed compareRows itself, so edits to that list appear after a notify
        // call.
        this.compareWithDataAdapter = new CompareAdapter(this.compareRows);
        RecyclerView recyclerView = this.compareRV;
        // The RecyclerView's own size does not depend on how many rows the adapter holds.
        recyclerView.setHasFixedSize(true);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.compareWithDataAdapter);
        this.datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // A new picker is created and shown on every tap of the date layout.
                DateRangePickerDialog picker = DateRangePickerDialog.Companion.newInstance$default(DateRangePickerDialog.Companion, false, 1);
                String tag = DateRangePickerDialog.Companion.getTag();
                picker.setCancelable(true);
                picker.show(CompareDialog.this.getParentFragmentManager(), tag);
                final class RangeSelectedCallback extends Lambda implements Function6 {
                    @Override
                    public Object invoke(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
                        // Arguments arrive as start year, month and day, then end year, month and
                        // day, boxed as Number.
                        int startYear = ((Number) o1).intValue();
                        int startMonth = ((Number) o2).intValue();
                        int startDay = ((Number) o3).intValue();
                        int endYear = ((Number) o4).intValue();
                        int endMonth = ((Number) o5).intValue();
                        int endDay = ((Number) o6).intValue();
                        // Picker months are zero-based.
                        int startMonthNumber = startMonth + 1;
                        // The display text is day/month/year without padding; month index 0 and
                        // day 5 give "5/1/" followed by the year.
                        String startText = String.valueOf(startDay) + "/" + String.valueOf(startMonthNumber) + "/" + startYear;
                        int endMonthNumber = endMonth + 1;
                        String endText = String.valueOf(endDay) + "/" + String.valueOf(endMonthNumber) + "/" + endYear;
                        // The fields are stored before the fetch so the getters below read the new
                        // range; for example, month index 10 and day 3 give the year followed by
                        // "-11-3".
                        CompareDialog.this.startDate = startYear + "-" + startMonthNumber + "-" + startDay;
                        CompareDialog.this.endDate = endYear + "-" + endMonthNumber + "-" + endDay;
                        CompareDialog dialog = CompareDialog.this;
                        // indicatorId is whatever the spinner last set, or 0 if nothing assigned
                        // it.
                        access$fetchCompareData(dialog, getIndicatorId(dialog), getStartDate(CompareDialog.this), getEndDate(CompareDialog.this));
                        String rangeText = startText + " - " + endText;
                        // The start and end texts are joined with " - " and formatted for the
                        // label after the request is queued.
                        CompareDialog.this.dateTV.setText(TextFormatter.format$default(TextFormatter.INSTANCE, rangeText, false, 2));
                        return Unit.INSTANCE;
                    }

                    public RangeSelectedCallback() {
                        // Arity 6, one argument for each date part.
                        super(6);
                    }
                }
                // The listener is attached right after show(), before the user can pick a range.
                picker.dateRangeListener = new RangeSelectedCallback();
            }
        });
    }

    public static final void fetchConstituencyCompare(CompareDialog menuDialog) {
        ProgressBar progressBar = menuDialog.progressBar;
        // The progress bar is shown before the asynchronous call, and CompareBarDataCallback
        // receives this dialog.
        progressBar.setVisibility(0);
        ApiService apiService = menuDialog.serviceInterface;
        // Sends constituencyId, comparatorId and indicatorId as they are now; a field that was
        // never assigned goes as 0.
        apiService.postConstituencyComparison(menuDialog.constituencyId, menuDialog.comparatorId, menuDialog.indicatorId).enqueue(new CompareBarDataCallback(menuDialog));
    }

    /**
     * Adds one bar set for list, with entries at x = 1..n. The first list whose size equals
     * groupCount also writes the x labels. Each item fills its table row (added when missing): the
     * first list of the set in value1, a later one in value2.
     */
    public final void buildChartEntries(List list, BarData dataSet, String lineItem, int color, int groupCount) {
        List<BarEntry> entries = new ArrayList<>();
        int listSize = list.size();
        Iterator iterator = list.iterator();
        int i3 = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            // x positions are 1-based: index 0 gets x = 1, so three items place bars at 1, 2 and
            // 3.
            int i4 = i3 + 1;
            CompareData compareData = (CompareData) obj;
            entries.add(new BarEntry(i4, compareData.getValue()));
            // A list shorter than groupCount never creates labels, even if it arrives
            // first.
            if (!this.xLabelsAdded && listSize == groupCount) {
                String label = compareData.getName();
                if (label == null) {
                    label = "";
                }
                // Labels are added in item order, so label k belongs to the bar at x = k + 1.
                xLabels.add(TextFormatter.format$default(TextFormatter.INSTANCE, label, false, 2));
            }
            // The row's column follows the place, not the list length: no data set added yet
            // means this is the first place's list.
            if (i3 >= compareRows.size()) {
                String rowName = compareData.getName();
                compareRows.add(new CompareTableData(rowName == null ? "" : rowName, "", ""));
            }
            if (dataSet.getDataSetCount() == 0) {
                compareRows.get(i3).value1 = String.valueOf(compareData.getValue());
            } else {
                compareRows.get(i3).value2 = String.valueOf(compareData.getValue());
            }
            i3 = i4;
        }
        // Pad the set with empty entries.
        if (entries.size() < groupCount) {
            int size2 = entries.size();
            if (size2 <= groupCount) {
                while (true) {
                    entries.add(new BarEntry(0.0f, 0.0f));
                    if (entries.size() == groupCount) {
                        break;
                    }
                    size2++;
                }
            }
        }
        // lineItem becomes the set's label. Sets are added in call order, and that order decides
        // whether values go to value1 or value2 above.
        BarDataSet barDataSet = new BarDataSet(entries, lineItem);
        barDataSet.setColor(color);
        dataSet.addDataSet(barDataSet);
        // Set only after the whole list is processed. This lets every item in this list add its
        // label.
        if (listSize == groupCount) {
            this.xLabelsAdded = true;
        }
    }

    /**
     * Static pass-throughs for code holding a CompareDialog reference. Each returns the field
     * unchecked, so the view fields are null before onViewCreated.
     */
    public static final ProgressBar access$getProgressBar$p(CompareDialog menuDialog) {
        return getProgressBar(menuDialog);
    }

    public static final AppCompatSpinner access$getCompareSpinner$p(CompareDialog menuDialog) {
        return getCompareSpinner(menuDialog);
    }

    public static final AppCompatSpinner access$getComparatorSpinner$p(CompareDialog menuDialog) {
        return getComparatorSpinner(menuDialog);
    }

    public static final AppCompatSpinner access$getIndicatorSpinner$p(CompareDialog menuDialog) {
        return getIndicatorSpinner(menuDialog);
    }

    public static final BarChart getBarChart(CompareDialog menuDialog) {
        return menuDialog.barChart;
    }

    public static final AppCompatSpinner getComparatorSpinner(CompareDialog menuDialog) {
        return menuDialog.comparatorSpinner;
    }

    public static final AppCompatSpinner getCompareSpinner(CompareDialog menuDialog) {
        return menuDialog.compareSpinner;
    }

    public static final TextView getDescriptionTV(CompareDialog menuDialog) {
        return menuDialog.descriptionTV;
    }

    public static final String getStartDate(CompareDialog menuDialog) {
        return menuDialog.startDate;
    }

    public static final AppCompatSpinner getIndicatorSpinner(CompareDialog menuDialog) {
        return menuDialog.indicatorSpinner;
    }

    public static final ProgressBar getProgressBar(CompareDialog menuDialog) {
        return menuDialog.progressBar;
    }

    public static final int getIndicatorId(CompareDialog menuDialog) {
        return menuDialog.indicatorId;
    }

    public static final String getEndDate(CompareDialog menuDialog) {
        return menuDialog.endDate;
    }

    /**
     * Month-to-month request for one indicator over the given date strings, sent unchanged,
     * including empty strings when no range was picked.
     */
    public static final void access$fetchCompareData(CompareDialog menuDialog, int indicatorId, String startDate, String endDate) {
        ProgressBar progressBar = menuDialog.progressBar;
        progressBar.setVisibility(0);
        ApiService apiService = menuDialog.serviceInterface;
        apiService.getMonthToMonthCompare(indicatorId, startDate, endDate).enqueue(new MonthCompareCallback(menuDialog));
    }

    public static final void fetchComparatorData(CompareDialog menuDialog) {
        ProgressBar progressBar = menuDialog.progressBar;
        // Same pattern as fetchConstituencyCompare, but with the upazila request and
        // CompareBarStyleCallback; the same three id fields are sent.
        progressBar.setVisibility(0);
        ApiService apiService = menuDialog.serviceInterface;
        apiService.postUpazilaComparison(menuDialog.constituencyId, menuDialog.comparatorId, menuDialog.indicatorId).enqueue(new CompareBarStyleCallback(menuDialog));
    }

    public static final void resetChart(CompareDialog menuDialog) {
        TextView textView = menuDialog.descriptionTV;
        // Empties the description, reapplies the no-data text and font, then clears the chart so
        // its no-data message shows.
        textView.setText("");
        BarChart chart = menuDialog.barChart;
        Typeface typeface = menuDialog.typeface;
        chart.setNoDataText("পর্যাপ্ত তথ্য নেই");
        chart.setNoDataTextTypeface(typeface);
        chart.clear();
        // The row list is cleared before the adapter is notified, because the adapter reads that
        // list directly.
        menuDialog.compareRows.clear();
        CompareAdapter compareAdapter = menuDialog.compareWithDataAdapter;
        compareAdapter.notifyDataSetChanged();
        LinearLayout linearLayout = menuDialog.compareTableLayout;
        // The table is hidden (8 is GONE) until something makes it visible again.
        linearLayout.setVisibility(8);
    }

    /**
     * What PeekHeightRunnable needs: the compare sheet whose parentLayout gives the height, and the
     * bottom sheet view whose behaviour takes it as peek height.
     */
    public static final class SheetCallback {
        public final CompareDialogFragment dialog;
        public final View bottomSheet;

        public SheetCallback(CompareDialogFragment dialog, View bottomSheet) {
            this.dialog = dialog;
            this.bottomSheet = bottomSheet;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final String getTag() {
            // The class's fully qualified name, set in the static initialiser, serves as the
            // fragment tag.
            return CompareDialog.className;
        }

        /**
         * Sets fields directly on the new instance, so call it before showing the dialog.
         * onViewCreated reads compareType and dashboardModel, and in mode 3 iterates the list,
         * which must then be non-null.
         */
        public final CompareDialog newInstance(int compareType, DashboardModel dashboardModel, List<IndicatorSpinnerModel> list) {
            CompareDialog menuDialog = new CompareDialog();
            menuDialog.compareType = compareType;
            menuDialog.dashboardModel = dashboardModel;
            menuDialog.indicatorSpinnerList = list;
            return menuDialog;
        }
    }

    static {
        className = CompareDialog.class.getName();
    }

    /**
     * The lists start empty and are kept for the fragment's lifetime; valueDecimals starts at 2,
     * and skipInitialSelection starts true for the spinner's first event.
     */
    public CompareDialog() {
        this.dataItems = new ArrayList<>();
        this.chartEntries = new ArrayList<>();
        this.xLabels = new ArrayList<>();
        this.compareRows = new ArrayList<>();
        this.pendingItems = new ArrayList<>();
        this.compareKey = "";
        this.compareLabel = "";
        this.valueDecimals = 2;
        this.startDate = "";
        this.endDate = "";
        this.skipInitialSelection = true;
    }
}
