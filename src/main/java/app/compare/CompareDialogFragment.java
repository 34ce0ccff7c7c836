/*
 * Shows a bottom-sheet dialog that compares one dashboard category: it loads the category icon and
 * title, lists indicators in a spinner, and fetches comparison data for the chosen indicator.
 * Instances must come from Companion.newInstance, which sets dashboardModel and
 * indicatorSpinnerList; onViewCreated reads both and throws if either is unset. onViewCreated
 * binds every view, creates the ApiService, and wires the spinner and three compare buttons.
 * Picking an indicator shows the progress bar and enqueues getIndicatorComparison with a
 * CompareChartCallback. populateChart turns one CompareData series into a bar data set on a shared
 * BarData, collecting x-axis labels in xLabels.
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

import com.a2i.apps.sangsadiotracker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.category.details.IndicatorSpinnerModel;
import app.chart.ui.LayoutSpinnerAdapter;
import app.chart.ui.PrefStore;
import app.chart.ui.TextFormatter;
import app.model.compare.CompareData;
import app.model.dashboard.DashboardModel;
import app.network.api.ApiService;
import app.network.api.RetrofitClient;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompareDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set in the static initializer to the fully qualified class name; Companion.getTAG returns
     * the same value.
     */
    public static final String TAG;

    /**
     * Static shortcut to Companion.newInstance so Java callers need not go through the Companion
     * field.
     */
    public static CompareDialogFragment newInstance(DashboardModel model, List<IndicatorSpinnerModel> indicatorSpinnerList) {
        return Companion.newInstance(model, indicatorSpinnerList);
    }
    public static final Companion Companion;
    /**
     * X-axis labels that populateChart appends in series order, only when a full-length series is
     * added while skipLabels is false.
     */
    public final List<String> xLabels;
    public float chartSpacing;
    public LinearLayout parentLayout;
    public DashboardModel dashboardModel;
    public List<IndicatorSpinnerModel> indicatorSpinnerList;
    public ImageView compareIcon;
    public TextView compareTitle;
    public AppCompatSpinner upazilaSpinner;
    public TextView row1Item1Count;
    public TextView row1Item2Count;
    public TextView row1Item3Count;
    public TextView row1Item4Count;
    public TextView row2Item1Count;
    public TextView row2Item2Count;
    public TextView row2Item3Count;
    public TextView row2Item4Count;
    public TextView row3Item1Count;
    public TextView row3Item2Count;
    public TextView row3Item3Count;
    public TextView row3Item4Count;
    public TextView upazilaCompare;
    public TextView electionAreaCompare;
    public TextView monthWiseCompare;
    public BarChart barChart;
    public LinearLayout chartLayout;
    public TextView graphDescription;
    public ProgressBar progressBar;
    public String tabLabel1;
    public String tabLabel2;
    public String tabLabel3;
    public String tabLabel4;
    /**
     * Created in onViewCreated before the spinner listener is attached; the listener throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public ApiService serviceInterface;
    public Typeface typeface;
    /**
     * When true, populateChart adds no x-axis labels; it starts out false.
     */
    public boolean skipLabels;
    /**
     * Cleared, when not null, in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void onStart() {
        super.onStart();
        // getDialog may return null, so each dialog use below is guarded; with no dialog this
        // method does nothing beyond super.onStart.
        BottomSheetDialog dialog = (BottomSheetDialog) this.getDialog();
        if (dialog != null) {
            // Touches outside the sheet no longer dismiss the dialog.
            dialog.setCanceledOnTouchOutside(false);
        }
        FrameLayout bottomSheet;
        if (dialog != null) {
            // design_bottom_sheet is the container BottomSheetDialog places the content in; the
            // behaviors below are read from it.
            bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        } else {
            bottomSheet = null;
        }
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkExpressionValueIsNotNull(behavior, "BottomSheetBehavior.from(bottomSheet)");
            // The sheet is put back to collapsed each time the fragment starts.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // Runs in a background thread and hands its work back to the UI thread.
            final class BackgroundTask extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // The fragment may be detached by the time the thread runs; with no activity
                    // nothing is posted.
                    Activity activity = CompareDialogFragment.this.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new CompareUiRunnable(new CompareDialog.SheetCallback(CompareDialogFragment.this, bottomSheet)));
                    }
                    return Unit.INSTANCE;
                }

                public BackgroundTask() {
                    super(0);
                }
            }
            // Kotlin's thread helper: starts at once, not as a daemon, with the default class
            // loader and name; a priority of -1 leaves the thread priority unset.
            ThreadsKt.thread(true, false, null, null, -1, new BackgroundTask());
            BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            sheetBehavior.setFitToContents(true);
            // With hideable off, the sheet cannot be dragged into the hidden state.
            sheetBehavior.setHideable(false);
            sheetBehavior.addBottomSheetCallback(new CompareBottomSheetCallback());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater throws; otherwise the layout is inflated without attaching it to
        // container, since the fragment manager attaches the returned view.
        if (inflater != null) {
            return inflater.inflate(R.layout.fragment_compare_dialog, container, false);
        } else {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each lookup below throws if its id is absent, so a layout that lacks one of these views
        // fails here rather than on later use.
        if (view != null) {
            View found = view.findViewById(R.id.parent_layout);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.parent_layout)");
            this.parentLayout = (LinearLayout) found;
            found = view.findViewById(R.id.compare_category_icon);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.compare_category_icon)");
            this.compareIcon = (ImageView) found;
            found = view.findViewById(R.id.compare_category_title_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.compare_category_title_tv)");
            this.compareTitle = (TextView) found;
            found = view.findViewById(R.id.spinner_upjela_selection);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.spinner_upjela_selection)");
            this.upazilaSpinner = (AppCompatSpinner) found;
            found = view.findViewById(R.id.compare_percentage_layout_1);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_percentage_layout_1)");
            ConstraintLayout layout1 = (ConstraintLayout) found;
            found = view.findViewById(R.id.compare_row1_item1_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row1_item1_count_tv)");
            this.row1Item1Count = (TextView) found;
            found = view.findViewById(R.id.compare_row1_item2_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row1_item2_count_tv)");
            this.row1Item2Count = (TextView) found;
            found = view.findViewById(R.id.compare_row1_item3_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row1_item3_count_tv)");
            this.row1Item3Count = (TextView) found;
            found = view.findViewById(R.id.compare_row1_item4_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row1_item4_count_tv)");
            this.row1Item4Count = (TextView) found;
            found = view.findViewById(R.id.compare_percentage_layout_2);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_percentage_layout_2)");
            ConstraintLayout layout2 = (ConstraintLayout) found;
            found = view.findViewById(R.id.compare_row2_item1_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row2_item1_count_tv)");
            this.row2Item1Count = (TextView) found;
            found = view.findViewById(R.id.compare_row2_item2_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row2_item2_count_tv)");
            this.row2Item2Count = (TextView) found;
            found = view.findViewById(R.id.compare_row2_item3_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row2_item3_count_tv)");
            this.row2Item3Count = (TextView) found;
            found = view.findViewById(R.id.compare_row2_item4_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row2_item4_count_tv)");
            this.row2Item4Count = (TextView) found;
            found = view.findViewById(R.id.compare_percentage_layout_3);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_percentage_layout_3)");
            ConstraintLayout layout3 = (ConstraintLayout) found;
            found = view.findViewById(R.id.compare_row3_item1_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row3_item1_count_tv)");
            this.row3Item1Count = (TextView) found;
            found = view.findViewById(R.id.compare_row3_item2_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row3_item2_count_tv)");
            this.row3Item2Count = (TextView) found;
            found = view.findViewById(R.id.compare_row3_item3_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row3_item3_count_tv)");
            this.row3Item3Count = (TextView) found;
            found = view.findViewById(R.id.compare_row3_item4_count_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.c\u2026pare_row3_item4_count_tv)");
            this.row3Item4Count = (TextView) found;
            found = view.findViewById(R.id.compare_chart_layout);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.compare_chart_layout)");
            this.chartLayout = (LinearLayout) found;
            found = view.findViewById(R.id.compare_data_bar_chart);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.compare_data_bar_chart)");
            this.barChart = (BarChart) found;
            found = view.findViewById(R.id.category_progressBar);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.category_progressBar)");
            this.progressBar = (ProgressBar) found;
            found = view.findViewById(R.id.graph_description_tv);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.graph_description_tv)");
            this.graphDescription = (TextView) found;
            found = view.findViewById(R.id.compare_upazila);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.compare_upazila)");
            this.upazilaCompare = (TextView) found;
            found = view.findViewById(R.id.compare_election_area);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.compare_election_area)");
            this.electionAreaCompare = (TextView) found;
            found = view.findViewById(R.id.compare_month_to_month);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.compare_month_to_month)");
            this.monthWiseCompare = (TextView) found;
            StringBuilder sbImg = new StringBuilder();
            // PrefStore.pref must be set before this view is created, or this throws
            // UninitializedPropertyAccessException.
            SharedPreferences pref = PrefStore.pref;
            if (pref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
            // The image URL is the stored base_url followed by the model's img path.
            String baseUrl = pref.getString("base_url", "");
            if (baseUrl == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            sbImg.append(baseUrl);
            // dashboardModel is only set by newInstance; a fragment built any other way throws
            // here.
            DashboardModel model = this.dashboardModel;
            if (model != null) {
                sbImg.append(model.getImg());
                String imageUrl = sbImg.toString();
                ImageView icon = this.compareIcon;
                if (icon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("compareIcon");
                    throw null;
                }
                // Glide ties the request to the icon view and loads the URL into it
                // asynchronously.
                RequestBuilder<Drawable> requestBuilder = Glide.with(icon).load(imageUrl);
                icon = this.compareIcon;
                if (icon != null) {
                    requestBuilder.into(icon);
                    TextView title = this.compareTitle;
                    if (title != null) {
                        model = this.dashboardModel;
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dashboardModel");
                            throw null;
                        }

                        title.setText(model.getName());
                        // A fresh ApiService is built from the shared Retrofit instance each time
                        // the view is created, and stored before the spinner listener below can
                        // use it.
                        Object service = RetrofitClient.instance.getRetrofit().create(ApiService.class);
                        Intrinsics.checkExpressionValueIsNotNull(service, "RetrofitFactory.instance\u2026iceInterface::class.java)");
                        this.serviceInterface = (ApiService) service;
                        // The font is loaded into typeface here; nothing in this method applies it
                        // to a view.
                        this.typeface = ResourcesCompat.getFont(this.requireContext(), R.font.solaiman_lipi);
                        // Spinner labels are the indicator names in list order, so a spinner
                        // position is also an index into indicatorSpinnerList.
                        List<String> names = new ArrayList<>();
                        Iterable<IndicatorSpinnerModel> spinnerItems = this.indicatorSpinnerList;
                        if (spinnerItems != null) {
                            Iterator<IndicatorSpinnerModel> iterator = spinnerItems.iterator();

                            while (iterator.hasNext()) {
                                IndicatorSpinnerModel it = iterator.next();
                                names.add(it.name);
                            }

                            // getContext returns null when the fragment is detached; this then
                            // throws instead of building the adapter.
                            Context context = this.getContext();
                            if (context != null) {
                                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                                LayoutSpinnerAdapter adapter = new LayoutSpinnerAdapter(context, R.layout.item_view_spinner_item, names);
                                AppCompatSpinner spinner = this.upazilaSpinner;
                                if (spinner != null) {
                                    spinner.setAdapter(adapter);
                                    spinner = this.upazilaSpinner;
                                    if (spinner != null) {
                                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View selectedView, int pos, long rowId) {
                                                CompareDialogFragment fragment = CompareDialogFragment.this;
                                                List<IndicatorSpinnerModel> list = fragment.indicatorSpinnerList;
                                                if (list != null) {
                                                    // pos indexes the list directly, which only holds
                                                    // while the adapter's names keep the same order and
                                                    // length as indicatorSpinnerList.
                                                    int indicatorId = list.get(pos).id;
                                                    ProgressBar bar = fragment.progressBar;
                                                    if (bar != null) {
                                                        // 0 is View.VISIBLE.
                                                        bar.setVisibility(0);
                                                        ApiService api = fragment.serviceInterface;
                                                        if (api == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("serviceInterface");
                                                            throw null;
                                                        }
                                                        // The request runs asynchronously and its result
                                                        // goes to a CompareChartCallback holding this
                                                        // fragment; each selection sends a new request.
                                                        api.getIndicatorComparison(indicatorId).enqueue(new CompareChartCallback(fragment));
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("indicatorSpinnerList");
                                                    throw null;
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {
                                            }
                                        });
                                        TextView compareButton = this.upazilaCompare;
                                        if (compareButton != null) {
                                            // The click type chooses the CompareDialog mode: type
                                            // 0 opens mode 1, type 1 opens mode 2, and type 2
                                            // opens mode 3.
                                            compareButton.setOnClickListener(new CompareClickListener(0, this));
                                            compareButton = this.electionAreaCompare;
                                            if (compareButton != null) {
                                                compareButton.setOnClickListener(new CompareClickListener(1, this));
                                                compareButton = this.monthWiseCompare;
                                                if (compareButton != null) {
                                                    compareButton.setOnClickListener(new CompareClickListener(2, this));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("monthWiseCompare");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("electionAreaCompare");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("upazilaCompare");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("upazilaSpinner");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("upazilaSpinner");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("indicatorSpinnerList");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("compareTitle");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("compareIcon");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dashboardModel");
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
    }

    /**
     * Returns barChart, or throws UninitializedPropertyAccessException if onViewCreated has not
     * yet bound it.
     */
    public static final BarChart access$getBarChart$p(CompareDialogFragment fragment) {
        BarChart chart = fragment.barChart;
        if (chart != null) {
            return chart;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("barChart");
            throw null;
        }
    }

    /**
     * Returns dashboardModel or throws if it was never set; CompareClickListener uses it to pass
     * the model on.
     */
    public static final DashboardModel getDashboardModel(CompareDialogFragment fragment) {
        DashboardModel model = fragment.dashboardModel;
        if (model != null) {
            return model;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dashboardModel");
            throw null;
        }
    }

    /**
     * Adds one series to chartData as a BarDataSet with the given legend label and colour. Entries
     * sit at x = 1, 2, …, n in list order, each holding its item's value. If the list has fewer
     * than range items, (0, 0) entries are appended until there are exactly range entries. For
     * example, range 5 and items valued 4, 7, 2 give (1,4), (2,7), (3,2), (0,0), (0,0). Every
     * element must be a CompareData, or the cast throws.
     */
    public final void populateChart(List variableList, BarData chartData, String tabLabel, int colour, int range) {
        List<BarEntry> yVals = new ArrayList<>();
        int itemCount = variableList.size();
        Iterator iterator = variableList.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            Object element = iterator.next();
            int position = index + 1;
            // Kotlin's indexed-iteration guard; it only fires once the index wraps past
            // Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            CompareData item = (CompareData) element;
            yVals.add(new BarEntry(position, item.getValue()));
            // Axis labels are collected once, from a full-length series.
            if (!this.skipLabels && itemCount == range) {
                // A null time becomes an empty label, so a labelled series still adds exactly one
                // label per entry.
                String time = item.getTime();
                if (time == null) {
                    time = "";
                }

                this.xLabels.add(TextFormatter.format$default(TextFormatter.INSTANCE, time, false, 2));
            }
            index = position;
        }

        // Pads shorter series with empty entries.
        if (yVals.size() < range) {
            // Padding stops exactly at range; a list longer than range is kept whole and gets no
            // padding.
            int count = yVals.size();
            if (count <= range) {
                do {
                    yVals.add(new BarEntry(0.0F, 0.0F));
                } while (++count != range);
            }
        }

        // The data set is appended, so calling this once per series stacks them in chartData in
        // call order.
        BarDataSet dataSet = new BarDataSet(yVals, tabLabel);
        dataSet.setColor(colour);
        chartData.addDataSet(dataSet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    static {
        // The marker argument is unused; null is passed.
        Companion = new Companion(null);
        String name = CompareDialogFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "CompareDialogFragment::class.java.name");
        TAG = name;
    }

    public CompareDialogFragment() {
        // xLabels starts empty and the four tab labels get fixed text.
        List<String> labels = new ArrayList<>();
        this.xLabels = labels;
        this.tabLabel1 = "\u099c\u09be\u09a4\u09c0\u09df";
        this.tabLabel2 = "\u09ac\u09bf\u09ad\u09be\u0997";
        this.tabLabel3 = "\u099c\u09c7\u09b2\u09be";
        this.tabLabel4 = "\u09a8\u09bf\u099c";
    }

    /**
     * Sheet callback whose methods only throw on a null view; state changes and sliding cause no
     * other effect.
     */
    public static final class CompareBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (bottomSheet == null) {
                Intrinsics.checkParameterIsNotNull(bottomSheet, "p0");
                throw null;
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            if (bottomSheet == null) {
                Intrinsics.checkParameterIsNotNull(bottomSheet, "p0");
                throw null;
            }
        }
    }

    /**
     * One listener class serves all three compare buttons; clickType chooses which CompareDialog
     * mode to open.
     */
    public static final class CompareClickListener implements View.OnClickListener {
        public final int clickType;
        /**
         * Held as Object and cast to CompareDialogFragment on each click, so anything else passed
         * in throws a ClassCastException at click time.
         */
        public final Object fragment;

        @Override
        public final void onClick(View it) {
            int type = this.clickType;
            switch (type) {
                // Modes 1 and 2 receive a new empty indicator list; only mode 3 gets this
                // fragment's list.
                case 0:
                    // The new dialog is shown through the parent fragment manager under
                    // CompareDialog's tag, so it is added beside this sheet rather than inside it.
                    CompareDialog.Companion.newInstance(1, CompareDialogFragment.getDashboardModel((CompareDialogFragment) this.fragment), new ArrayList<>()).show(((CompareDialogFragment) this.fragment).getParentFragmentManager(), CompareDialog.Companion.getTag());
                    break;
                case 1:
                    CompareDialog.Companion.newInstance(2, CompareDialogFragment.getDashboardModel((CompareDialogFragment) this.fragment), new ArrayList<>()).show(((CompareDialogFragment) this.fragment).getParentFragmentManager(), CompareDialog.Companion.getTag());
                    break;
                case 2: {
                    CompareDialog.Companion companion = CompareDialog.Companion;
                    DashboardModel model = CompareDialogFragment.getDashboardModel((CompareDialogFragment) this.fragment);
                    List<IndicatorSpinnerModel> list = ((CompareDialogFragment) this.fragment).indicatorSpinnerList;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("indicatorSpinnerList");
                        throw null;
                    }
                    companion.newInstance(3, model, list).show(((CompareDialogFragment) this.fragment).getParentFragmentManager(), CompareDialog.Companion.getTag());
                    break;
                }
                default:
                    // Any clickType other than 0, 1 or 2 makes a click throw a
                    // NullPointerException.
                    throw null;
            }

        }

        public CompareClickListener(int clickType, Object fragment) {
            this.clickType = clickType;
            this.fragment = fragment;
        }
    }

    /**
     * Factory holder created once in the static initializer; a new fragment must come from
     * newInstance so its required fields are set.
     */
    public static final class Companion {
        public final CompareDialogFragment newInstance(DashboardModel model, List<IndicatorSpinnerModel> indicatorSpinnerList) {
            // Both arguments throw when null; the list is stored as given, so later changes to it
            // show up in the spinner's selection lookups.
            if (model == null) {
                Intrinsics.checkParameterIsNotNull(model, "model");
                throw null;
            } else if (indicatorSpinnerList != null) {
                CompareDialogFragment fragment = new CompareDialogFragment();
                fragment.dashboardModel = model;
                fragment.indicatorSpinnerList = indicatorSpinnerList;
                return fragment;
            } else {
                Intrinsics.checkParameterIsNotNull(indicatorSpinnerList, "indicatorSpinnerList");
                throw null;
            }
        }

        /**
         * Returns the same TAG string set in the static initializer.
         */
        public final String getTAG() {
            return CompareDialogFragment.TAG;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
