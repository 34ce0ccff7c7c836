/*
 * Shows one indicator's details either as charts or as tables, and two tabs switch between them.
 * onViewCreated binds every view, builds the ApiService, loads the chart typeface and enqueues the
 * indicator-details request, handing this fragment to UpazilaCountCallback. TabClickListener
 * drives the switch: tab 0 shows the table area and, while dataLoaded is false, requests
 * union-wise details through IndicatorChartCallback; tab 1 shows the graph area and redraws the
 * main chart from chartItems, chartTitle and chartType. The render and fill methods draw only what
 * they are passed, so the public fields and bound views are the state shared with the callbacks,
 * and all of them need onViewCreated to have run first.
 */
package app.chart.dashboard

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.chart.IndicatorDisaggregation as DisaggregationSummary
import app.chart.UpazilaUnionData
import app.chart.ui.ChartStyler
import app.chart.ui.TextFormatter
import app.chart.ui.XLabelFormatter
import app.data.upazila.IndicatorData
import app.data.upazila.IndicatorDisaggregation
import app.network.api.ApiService
import app.network.api.RetrofitClient
import com.a2i.apps.sangsadiotracker.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import kotlin.random.Random

/**
 * Holds the indicatorId given by newInstance and keeps every view as a lateinit property. Reading
 * any of those properties before onViewCreated assigns it throws
 * UninitializedPropertyAccessException.
 */
class ChartInfoDashboardFragment : Fragment() {

    /**
     * Gates the union-wise request on the data tab: while it is false, each tap on that tab shows
     * the progress bar and enqueues a new request.
     */
    @JvmField var dataLoaded = false
    @JvmField var indicatorName: String? = null
    /**
     * Source list for the main chart whenever the graph tab is tapped. renderChart treats an empty
     * list like null and shows only emptyView.
     */
    @JvmField val chartItems = mutableListOf<IndicatorData>()
    /**
     * Chart kind for the main chart. Only "bar" and "line" draw anything; any other value shows
     * the empty chart layout without setting data on either chart.
     */
    @JvmField var chartType: String = ""
    /**
     * Used as the data-set label of the main chart when the graph tab redraws it.
     */
    @JvmField var chartTitle: String = ""
    @JvmField val disaggregationItems = mutableListOf<IndicatorDisaggregation>()
    @JvmField var unitLabel: String = ""
    /**
     * Cleared in onDestroyView; the ?. call skips the clear while the map is null.
     */
    var viewCache: HashMap<Int, View>? = null

    /**
     * Nullable, so the ?. visibility updates are skipped until onViewCreated binds it. It is made
     * visible just before each request is enqueued.
     */
    var categoryProgressBar: ProgressBar? = null
    /**
     * Shown in place of indicatorChartLayout when renderChart receives a null or empty list.
     */
    lateinit var emptyView: TextView
    lateinit var indicatorTitleNameTv: TextView
    lateinit var indicatorChartLayout: LinearLayout
    lateinit var indicatorDetailsDataView: LinearLayout
    lateinit var indicatorDetailsDataViewTv: TextView
    lateinit var indicatorDetailsGraphView: LinearLayout
    lateinit var indicatorDetailsGraphViewTv: TextView
    lateinit var indicatorDetailsUpazilaCountLayout: LinearLayout
    lateinit var indicatorDetailsUpazila: TextView
    lateinit var indicatorDetailsUnion: TextView
    lateinit var indicatorNameTv: TextView
    lateinit var indicatorDataBarChart: BarChart
    lateinit var indicatorDataLineChart: LineChart
    private lateinit var indicatorDisaggregationsChartLayout: LinearLayout
    lateinit var indicatorDisaggregationsDataBarChart: BarChart
    lateinit var indicatorDisaggregationsDataLineChart: LineChart
    private lateinit var indicatorDetailsGraphLayout: LinearLayout
    lateinit var indicatorDetailsTableLayout: LinearLayout
    lateinit var indicatorDetailsTable: TableLayout
    lateinit var indicatorDetailsTable2: TableLayout
    lateinit var indicatorDetailsTable3: TableLayout
    lateinit var indicatorDetailsTable4: TableLayout
    lateinit var graphDescriptionTv: TextView
    lateinit var graphDescriptionTv1: TextView
    /**
     * Built in onViewCreated from RetrofitClient and used again by TabClickListener for the
     * union-wise request on the data tab.
     */
    lateinit var serviceInterface: ApiService
    /**
     * Font passed to ChartStyler for both chart pairs. renderChart and renderDisaggregationCharts
     * assert it with !!, so they must run after onViewCreated has loaded it.
     */
    var chartTypeface: Typeface? = null
    /**
     * Defaults to 0 unless newInstance sets it; sent unchanged in the indicator-details request
     * and in the union-wise request.
     */
    var indicatorId: Int = 0

    companion object {
        /**
         * Creates the fragment for one indicator; both requests this fragment sends use the id set
         * here.
         */
        fun newInstance(indicatorId: Int): ChartInfoDashboardFragment {
            val fragment = ChartInfoDashboardFragment()
            fragment.indicatorId = indicatorId
            return fragment
        }

        /**
         * Gives static access to the private disaggregation chart container. It throws if called
         * before onViewCreated, because the property is lateinit.
         */
        @JvmStatic
        fun getDisaggregationsChartLayout(fragment: ChartInfoDashboardFragment): LinearLayout =
            fragment.indicatorDisaggregationsChartLayout

        /**
         * Gives static access to the private graph container, the layout the tab listener shows
         * for tab 1 and hides for tab 0; it also throws before onViewCreated.
         */
        @JvmStatic
        fun getGraphLayout(fragment: ChartInfoDashboardFragment): LinearLayout = fragment.indicatorDetailsGraphLayout
    }

    /**
     * Empties viewCache when the view hierarchy is torn down. The fragment instance and its other
     * fields stay as they were.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * Draws one series on the main chart, as bars or as a filled line, in list order. Each item
     * becomes an entry at x = its index and y = its value, and its time string goes into
     * quarterList for the x-axis labels, so label i belongs to the point at x = i. A null or empty
     * list only swaps emptyView in. The method needs onViewCreated first because it uses the bound
     * charts and asserts chartTypeface.
     */
    fun renderChart(listDatum: MutableList<IndicatorData>?, chartTitle: String, chartType: String) {
        when {
            // isNullOrEmpty also smart-casts listDatum to non-null for the else branch.
            listDatum.isNullOrEmpty() -> {
                emptyView.visibility = View.VISIBLE
                indicatorChartLayout.visibility = View.GONE
            }
            else -> {
                emptyView.visibility = View.GONE
                indicatorChartLayout.visibility = View.VISIBLE

                val xLabel = ArrayList<String>()
                val quarterList = ArrayList<String>()
                val values = ArrayList<BarEntry>()
                val values1 = ArrayList<com.github.mikephil.charting.data.Entry>()
                var resetLineIndexXAxis = 0.0f
                var lineDataSets: LineData? = null
                // Both containers are created, but only the one that matches chartType receives a
                // data set.
                val barDataSets = BarData()
                lineDataSets = LineData()
                listDatum.forEachIndexed { index, datum ->
                    if (index == 0) {
                        resetLineIndexXAxis = index.toFloat()
                    }
                    // Entries go only into the list for the chosen chart type. For any other type
                    // neither list grows, but labels are still collected.
                    if (chartType == "bar") {
                        values.add(BarEntry(index.toFloat(), datum.value))
                    } else if (chartType == "line") {
                        values1.add(com.github.mikephil.charting.data.Entry(index.toFloat(), datum.value))
                    }
                    // A missing time becomes the literal text "null", so quarterList still holds
                    // one label for each x index.
                    val quarter = datum.time ?: "null"

                    val yearText = TextFormatter.format(datum.year)
                    quarterList.add(quarter)
                    val valuesWithYear = "${yearText} - ${TextFormatter.format(datum.value)}"
                    xLabel.add(valuesWithYear)
                }
                // The bar path always replaces the chart's data and restyles it, so repeated calls
                // rebuild the bar chart from scratch.
                if (chartType == "bar") {
                    val set1 = BarDataSet(values, chartTitle)
                    set1.setColor(Color.parseColor("#3AAD48"))
                    barDataSets.addDataSet(set1)
                    // These settings apply to every data set already inside barDataSets, so they
                    // run after addDataSet. Without them a tap would highlight bars and each bar
                    // would show its number.
                    barDataSets.setHighlightEnabled(false)
                    barDataSets.setDrawValues(false)

                    // Styling runs before the formatter and data are set. The !! throws
                    // NullPointerException if chartTypeface is still null.
                    ChartStyler.INSTANCE.styleBarChart(indicatorDataBarChart, chartTypeface!!)
                    val xAxisValFormatter = XLabelFormatter(quarterList)
                    indicatorDataBarChart.xAxis.valueFormatter = xAxisValFormatter
                    indicatorDataBarChart.data = barDataSets
                    // The data-level call recomputes the value bounds, and the chart-level call
                    // updates the axes and legend from them before invalidate redraws.
                    indicatorDataBarChart.data.notifyDataChanged()
                    indicatorDataBarChart.notifyDataSetChanged()
                    indicatorDataBarChart.invalidate()

                    // Only one of the two main charts is visible at a time; the other is set to
                    // GONE.
                    indicatorDataBarChart.visibility = View.VISIBLE
                    indicatorDataLineChart.visibility = View.GONE
                    Log.d("ChartInfo", "Bar data calculating")
                } else if (chartType == "line") {
                    // The filled area under the line uses a fixed color. No line color is set, so
                    // the line keeps the data set's default.
                    val set2 = LineDataSet(values1, chartTitle).apply {
                        setDrawFilled(true)
                        setFillColor(Color.parseColor("#9DC7F1"))
                    }
                    // Settings that follow apply to the data sets present at that point, so set2
                    // is added first.
                    lineDataSets.addDataSet(set2)
                    lineDataSets.setHighlightEnabled(false)
                    lineDataSets.setDrawValues(false)
                    // If the line chart already holds data, this path reuses its first data set
                    // and swaps in values1. The styling, x-axis formatter and data-set label from
                    // the earlier call stay in place, and lineDataSets is not attached.
                    if (indicatorDataLineChart.data != null && indicatorDataLineChart.data.dataSetCount > 0) {
                        val objData =
                            indicatorDataLineChart.data.getDataSetByIndex(0) as LineDataSet
                        objData.values = values1
                        objData.notifyDataSetChanged()
                        objData.notifyDataSetChanged()
                        indicatorDataLineChart.data.notifyDataChanged()
                        indicatorDataLineChart.xAxis.axisMinimum = resetLineIndexXAxis
                        indicatorDataLineChart.notifyDataSetChanged()
                        indicatorDataLineChart.invalidate()
                    } else {
                        ChartStyler.INSTANCE.styleLineChart(indicatorDataLineChart, chartTypeface!!)
                        val xAxisValFormatter = XLabelFormatter(quarterList)
                        indicatorDataLineChart.xAxis.valueFormatter = xAxisValFormatter

                        indicatorDataLineChart.data = lineDataSets
                        indicatorDataLineChart.xAxis.axisMinimum = resetLineIndexXAxis
                    }
                    // The line chart is shown whether its values were swapped in or set fresh.
                    indicatorDataLineChart.visibility = View.VISIBLE
                    indicatorDataBarChart.visibility = View.GONE
                    Log.d("ChartInfo", "Line data calculating")
                }
            }
        }
    }

    /**
     * Draws several series, one for each disaggregation, on the disaggregation bar or line chart.
     * The chart type comes from the first item's defaultChart name. Each series plots its
     * indicatorData at x = index, but the x-axis labels come only from the first series' times, so
     * the labels fit the other series only if they list the same times in the same order. An empty
     * list throws IndexOutOfBoundsException.
     */
    fun renderDisaggregationCharts(tableListDatum: MutableList<IndicatorDisaggregation>) {
        // Only "bar" and "line" draw. Any other name leaves both disaggregation charts as they
        // were.
        val chartType = tableListDatum[0].defaultChart.name
        // Only index 0 of the first series assigns this, so it stays 0f. It is used as the x-axis
        // minimum and as the fromX for grouping.
        var lineChartIndexMax = 0.0f
        val quarterList = ArrayList<String>()

        // initialize
        val barDataSets = BarData()
        val lineDataSets = LineData()
        // Ends as the point count of the last series that has any points, and it sizes the grouped
        // bar axis. For example, series of 5, 5 and 0 points leave it at 5.
        var listSize = 0

        // Builds one data set per disaggregation in list order, so listIndex also decides a bar
        // series' palette color.
        tableListDatum.forEachIndexed { listIndex, data ->
            val labelName = data.name
            val barValues = ArrayList<BarEntry>()
            val values1 = ArrayList<com.github.mikephil.charting.data.Entry>()
            val xLabel = ArrayList<String>()

            if (data.indicatorData.isNotEmpty()) { listSize = data.indicatorData.size }
            data.indicatorData.forEachIndexed { index, datum ->
                if (chartType == "bar") {
                    barValues.add(BarEntry(index.toFloat(), datum.value))
                } else if (chartType == "line") {
                    values1.add(com.github.mikephil.charting.data.Entry(index.toFloat(), datum.value))
                }

                val zeroTime = TextFormatter.format(datum.year)

                val valuesWithVal = zeroTime + " - " + TextFormatter.format(datum.value)
                xLabel.add(valuesWithVal)
                // Labels are collected only from the first series. A missing time becomes an empty
                // string here, not the "null" text that renderChart uses.
                if (listIndex == 0) {
                    if (index == 0) {
                        lineChartIndexMax = index.toFloat()
                    }
                    val quartersCurrent = datum.time ?: ""
                    quarterList.add(quartersCurrent)
                }
            }

            if (chartType == "bar") {
                val set1 = BarDataSet(barValues, labelName)
                // Series take palette colors by position, so the first series gets the palette's
                // first color, the second gets the next, and so on.
                val colorForLabel = ColorTemplate.MATERIAL_COLORS

                // Past the end of the palette a random palette color is used
                val colorValue = if (listIndex > colorForLabel.size - 1) colorForLabel[Random(colorForLabel.size).nextInt(colorForLabel.size)] else colorForLabel[listIndex]
                set1.setColor(colorValue)
                barDataSets.addDataSet(set1)
                // These settings apply to every data set present so far, so the last pass of the
                // loop covers all series.
                barDataSets.setHighlightEnabled(false)
                barDataSets.setDrawValues(false)
            } else if (chartType == "line") {
                // No color is set on line series, so each one keeps the LineDataSet default.
                val set2 = LineDataSet(values1, labelName)
                lineDataSets.addDataSet(set2)
                lineDataSets.setHighlightEnabled(false)
                lineDataSets.setDrawValues(false)
            }
        }
        if (chartType == "bar") {
            ChartStyler.INSTANCE.styleBarChart(indicatorDisaggregationsDataBarChart, chartTypeface!!)
            // Centered labels sit between grid lines, which puts them under the middle of each
            // group once groupBars has placed the bars.
            indicatorDisaggregationsDataBarChart.xAxis.setCenterAxisLabels(true)
            val xAxisValFormatter = XLabelFormatter(quarterList)
            indicatorDisaggregationsDataBarChart.xAxis.valueFormatter = xAxisValFormatter
            indicatorDisaggregationsDataBarChart.data = barDataSets
            // The axis starts at lineChartIndexMax, which is 0f, and that matches the fromX passed
            // to groupBars below.
            indicatorDisaggregationsDataBarChart.xAxis.axisMinimum = lineChartIndexMax
            indicatorDisaggregationsDataBarChart.data.notifyDataChanged()
            indicatorDisaggregationsDataBarChart.notifyDataSetChanged()
            indicatorDisaggregationsDataBarChart.invalidate()
            // The defaults suit four series: 4 × (0.2 + 0.03) + 0.08 = 1.0, so each group spans
            // exactly one x unit.
            var groupSpace = 0.08f
            var barSpace = 0.03f
            var barWidth = 0.2f
            // The library's group width is count × (barWidth + barSpace) + groupSpace. Two series
            // give 2 × (0.3 + 0) + 0.40 = 1.0 and three give 3 × (0.3 + 0) + 0.10 = 1.0. Other
            // counts keep the defaults, so five series give 5 × 0.23 + 0.08 = 1.23.
            when (barDataSets.dataSetCount) {
                2 -> {
                    barSpace = 0.0f
                    groupSpace = 0.40f
                    barWidth = 0.3f
                }
                3 -> {
                    barSpace = 0.0f
                    groupSpace = 0.10f
                    barWidth = 0.3f
                }
            }

            // With at most one point per series, the bar width, axis bound and grouping below are
            // skipped, and the chart keeps the layout set above.
            // A single series skips them too, since grouping needs at least two data sets.
            if (barDataSets.dataSetCount > 1)
            if (listSize > 1) {
                // Bar width must be set before getGroupWidth, which adds it to barSpace once for
                // each data set.
                indicatorDisaggregationsDataBarChart.barData.barWidth = barWidth
                // The axis ends one group width per point past the start. For example, two series
                // of 6 points give 1.0 × 6 + 0 = 6.0.
                indicatorDisaggregationsDataBarChart.xAxis.setAxisMaximum(
                    indicatorDisaggregationsDataBarChart.barData.getGroupWidth(groupSpace, barSpace) * listSize + lineChartIndexMax)
                // groupBars places each series' bars side by side in groups that start at x = 0.
                // It works on the chart's current data, so it runs after the data and bar width
                // are set.
                indicatorDisaggregationsDataBarChart.groupBars(lineChartIndexMax, groupSpace, barSpace)
                indicatorDisaggregationsDataBarChart.invalidate()
            }
            // Only the bar chart stays visible; the line chart is set to GONE.
            indicatorDisaggregationsDataBarChart.visibility = View.VISIBLE
            indicatorDisaggregationsDataLineChart.visibility = View.GONE
        } else if (chartType == "line") {
            // Line series are not grouped, so the line path only styles the chart, sets the
            // formatter, attaches the data and sets the axis start.
            ChartStyler.INSTANCE.styleLineChart(indicatorDisaggregationsDataLineChart, chartTypeface!!)
            val xAxisValFormatter = XLabelFormatter(quarterList)
            indicatorDisaggregationsDataLineChart.xAxis.valueFormatter = xAxisValFormatter

            indicatorDisaggregationsDataLineChart.data = lineDataSets
            indicatorDisaggregationsDataLineChart.xAxis.axisMinimum = lineChartIndexMax
            // Only a redraw is requested here, because the chart's data setter already refreshes
            // the chart.
            indicatorDisaggregationsDataLineChart.invalidate()
            indicatorDisaggregationsDataLineChart.visibility = View.VISIBLE
            indicatorDisaggregationsDataBarChart.visibility = View.GONE
        }
    }

    /**
     * Only inflates the layout, without attaching it to container. All view lookups happen in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_chart_info_dashboard, container, false)
        return view
    }

    /**
     * Binds every lateinit view, then builds the service, loads the typeface and starts the first
     * request. The binding comes first because the request's callback and the tab listeners use
     * those fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        categoryProgressBar = view.findViewById(R.id.category_progressBar)
        emptyView = view.findViewById(R.id.empty_view)
        indicatorTitleNameTv = view.findViewById(R.id.indicator_title_name_tv)
        indicatorChartLayout = view.findViewById(R.id.indicator_chart_layout)

        indicatorDetailsDataView = view.findViewById(R.id.indicator_details_data_view)
        indicatorDetailsDataViewTv = view.findViewById(R.id.indicator_details_data_view_tv)
        indicatorDetailsGraphView = view.findViewById(R.id.indicator_details_graph_view)
        indicatorDetailsGraphViewTv = view.findViewById(R.id.indicator_details_graph_view_tv)
        val indicatorDetailsIndicatorLayout: LinearLayout =
            view.findViewById(R.id.indicator_details_indicator_layout)
        indicatorNameTv = view.findViewById(R.id.indicator_name_tv)
        indicatorDataBarChart = view.findViewById(R.id.indicator_data_bar_chart)
        indicatorDataLineChart = view.findViewById(R.id.indicator_data_line_chart)
        indicatorDetailsUpazilaCountLayout =
            view.findViewById(R.id.indicator_details_upazila_Count_layout)
        indicatorDetailsUpazila = view.findViewById(R.id.indicator_details_upazila)
        indicatorDetailsUnion = view.findViewById(R.id.indicator_details_union)

        // chart details
        indicatorDisaggregationsChartLayout =
            view.findViewById(R.id.indicator_disaggregations_chart_layout)
        indicatorDisaggregationsDataBarChart =
            view.findViewById(R.id.indicator_disaggregations_data_bar_chart)
        indicatorDisaggregationsDataLineChart =
            view.findViewById(R.id.indicator_disaggregations_data_line_chart)
        indicatorDetailsGraphLayout = view.findViewById(R.id.indicator_details_graph_layout)
        indicatorDetailsTableLayout = view.findViewById(R.id.indicator_details_table_layout)
        indicatorDetailsTable = view.findViewById(R.id.indicator_details_table)
        indicatorDetailsTable2 = view.findViewById(R.id.indicator_details_table2)
        indicatorDetailsTable3 = view.findViewById(R.id.indicator_details_table3)
        indicatorDetailsTable4 = view.findViewById(R.id.indicator_details_table4)
        graphDescriptionTv = view.findViewById(R.id.graph_description_tv)
        graphDescriptionTv1 = view.findViewById(R.id.graph_description_tv1)

        // Retrofit
        serviceInterface =
            RetrofitClient.instance.retrofit.create(ApiService::class.java)

        // Set custom typeface programmatically
        chartTypeface =
            ResourcesCompat.getFont(
                requireContext(),
                R.font.solaiman_lipi)
        // Sends the id set by newInstance, or 0 if newInstance was not used.
        val indicatorId = this.indicatorId
        // The progress bar is shown before the request is enqueued.
        categoryProgressBar?.visibility = View.VISIBLE

        // enqueue sends the request asynchronously, and the result goes to UpazilaCountCallback,
        // which holds a reference to this fragment.
        serviceInterface.getIndicatorDetails(indicatorId)
            .enqueue(UpazilaCountCallback(this))

        // Tab 0 is the data view with the tables and tab 1 is the graph view. Each listener holds
        // a reference to this fragment.
        indicatorDetailsDataView.setOnClickListener(TabClickListener(0,this))
        indicatorDetailsGraphView.setOnClickListener(TabClickListener(1,this))
    }

    /**
     * Appends a three-column table to tableLayout: a header row, then one row per disaggregation
     * with its name on the left and stacked time and value cells from its indicatorData on the
     * right. The list type is the DisaggregationSummary alias of
     * app.chart.IndicatorDisaggregation. The value header reads tableListDatum[0].unit, so an
     * empty list throws. Nothing is removed first, so each call adds another header and more rows
     * below whatever the table already holds.
     */
    fun fillSummaryTable(tableLayout: TableLayout, tableListDatum: MutableList<DisaggregationSummary>) {
        tableLayout.visibility = View.VISIBLE
        // Stretching every column lets the three columns share the table's full width.
        tableLayout.setStretchAllColumns(true)
        tableLayout.orientation = LinearLayout.VERTICAL

        // Table Row parent
        val tableParent = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT)
        // Table Row Header
        val tableHeader = TableRow(requireContext())
        // The header row uses the bg_chart_details drawable so it stands apart from the body
        // cells, which use bg_table_data.
        tableHeader.layoutParams = tableParent
        tableHeader.gravity = Gravity.CENTER
        tableHeader.background =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_chart_details
            )
        // Table Header 1
        val wardHeader = TextView(requireContext())
        wardHeader.text = "ডিসএগ্রিগেশন"
        wardHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        wardHeader.setPadding(2, 4, 2, 4)
        wardHeader.gravity = Gravity.CENTER
        wardHeader.typeface = wardHeader.typeface
        wardHeader.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        //Table Header 2
        val timePeriodHeader = TextView(requireContext())
        timePeriodHeader.text = "বছর"
        timePeriodHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        timePeriodHeader.setPadding(2, 4, 2, 4)
        timePeriodHeader.gravity = Gravity.CENTER
        timePeriodHeader.typeface = timePeriodHeader.typeface
        timePeriodHeader.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        // Table Header 3
        val valueHeader = TextView(requireContext())
        // The unit shown in the value header comes only from the first item; the others' units are
        // not read.
        valueHeader.text = "মান (${tableListDatum[0].unit.name})"
        valueHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        valueHeader.setPadding(2, 4, 2, 4)
        valueHeader.gravity = Gravity.CENTER
        valueHeader.typeface = valueHeader.typeface
        valueHeader.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        //  new LayoutParam for row
        var tableLayoutParam = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT)
        // One params object, 100 px tall with span 1, is shared by all three header cells.
        tableLayoutParam.span = 1
        tableLayoutParam.height = 100
        tableHeader.addView(wardHeader, tableLayoutParam)
        tableHeader.addView(timePeriodHeader, tableLayoutParam)
        tableHeader.addView(valueHeader, tableLayoutParam)
        // add to table
        tableLayout.addView(tableHeader)

        // Each disaggregation becomes one body row, added in list order.
        tableListDatum.forEach { datum ->
            val tableBodyLayoutParam =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )

            // Each of the three columns is a vertical LinearLayout with a bordered background, and
            // all three reuse the same weighted params object.
            val tableSumColumn1 = LinearLayout(requireContext())
            tableSumColumn1.layoutParams = tableBodyLayoutParam
            tableSumColumn1.orientation = LinearLayout.VERTICAL
            tableSumColumn1.gravity = Gravity.CENTER
            tableSumColumn1.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_table_data
                )

            val tableSumColumn2 = LinearLayout(requireContext())
            tableSumColumn2.layoutParams = tableBodyLayoutParam
            tableSumColumn2.orientation = LinearLayout.VERTICAL
            tableSumColumn2.gravity = Gravity.CENTER
            tableSumColumn2.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_table_data
                )

            val tableSumColumn3 = LinearLayout(requireContext())
            tableSumColumn3.layoutParams = tableBodyLayoutParam
            tableSumColumn3.orientation = LinearLayout.VERTICAL
            tableSumColumn3.gravity = Gravity.CENTER
            tableSumColumn3.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_table_data
                )

            val tableBodyRow = TableRow(requireContext())
            tableBodyRow.layoutParams = tableBodyLayoutParam

            // table body first column
            val wardText = TextView(requireContext())
            // If displayName is null, toString gives the text "null".
            wardText.text = datum.displayName.toString()
            wardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            wardText.setPadding(20, 4, 2, 4)
            wardText.gravity = Gravity.CENTER
            wardText.typeface = wardText.typeface
            wardText.setTextColor(
                android.graphics.Color.parseColor("#CC000000")
            )

            tableSumColumn1.addView(wardText)

            // Inner table for time period and value
            val secondInnerTableLayoutParam =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )

            // These inner stacks hold one cell for each time and each value of this
            // disaggregation; they go into columns two and three after the loop.
            val innerSumColumn2 = LinearLayout(requireContext())
            innerSumColumn2.layoutParams = secondInnerTableLayoutParam
            innerSumColumn2.orientation = LinearLayout.VERTICAL
            innerSumColumn2.gravity = Gravity.CENTER
            innerSumColumn2.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_table_data
                )

            val innerSumColumn3 = LinearLayout(requireContext())
            innerSumColumn3.layoutParams = secondInnerTableLayoutParam
            innerSumColumn3.orientation = LinearLayout.VERTICAL
            innerSumColumn3.gravity = Gravity.CENTER
            innerSumColumn3.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_table_data
                )


            // Cell shading alternates: even indexes are white and odd indexes light gray, counted
            // from 0 within each disaggregation, so every disaggregation starts white.
            for ((index, item) in datum.indicatorData.withIndex()) {
                // Alternating background colors
                val backgroundColor = if (index % 2 != 0) {
                    android.graphics.Color.parseColor("#F2F2F2") // Light gray
                } else {
                    android.graphics.Color.parseColor("#FFFFFF") // White
                }

                // LayoutParams for the time period and value items
                val innerLayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1f
                    ).apply {
                        // The 1 px margins leave a gap between stacked cells so the shading bands
                        // stay apart.
                        setMargins(1, 1, 1, 1)
                    }

                // Add time period and value text views
                val timePeriod = TextView(requireContext()).apply {
                    layoutParams = innerLayoutParams
                    // Time cell i and value cell i come from the same item, so the two stacks line
                    // up row for row.
                    text = TextFormatter.format(item.time)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setPadding(20, 4, 2, 4)
                    gravity = Gravity.CENTER
                    typeface = typeface
                    setTextColor(android.graphics.Color.parseColor("#CC000000"))
                    setBackgroundColor(backgroundColor)
                }
                innerSumColumn2.addView(timePeriod)

                val value = TextView(requireContext()).apply {
                    layoutParams = innerLayoutParams
                    // The value is turned into a string before formatting, and the formatted
                    // result is turned into a string again for the TextView.
                    text = TextFormatter.format(item.value.toString()).toString()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setPadding(20, 4, 2, 4)
                    gravity = Gravity.CENTER
                    typeface = typeface
                    setTextColor(android.graphics.Color.parseColor("#CC000000"))
                    setBackgroundColor(backgroundColor)
                }
                innerSumColumn3.addView(value)
            }
            // The inner stacks go inside the outer columns, so the name cell beside them takes the
            // height of the whole row.
            tableSumColumn2.addView(innerSumColumn2)
            tableSumColumn3.addView(innerSumColumn3)

            val tableBodyRowLayoutParam =
                TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT)
            tableLayoutParam.span = 1
            // All three columns use the same match-parent row params object.
            tableBodyRow.addView(tableSumColumn1, tableBodyRowLayoutParam)
            tableBodyRow.addView(tableSumColumn2, tableBodyRowLayoutParam)
            tableBodyRow.addView(tableSumColumn3, tableBodyRowLayoutParam)

            // added to table layout
            tableLayout.addView(tableBodyRow)
        }
    }

    /**
     * Appends a four-column table: area name, time, disaggregation and value. For each area,
     * column two stacks one cell per entry in datum.data, and columns three and four stack, per
     * time entry, one block with a cell for each of its disaggregations, so a time with three
     * disaggregations sits beside three name and value cells. isUpazila picks the union name over
     * the upazila name and also adds a full-width name row before each area's row. Like the other
     * fill methods, it appends without clearing.
     */
    fun fillNestedTable(
        tableLayout: TableLayout,
        tableListDatum: MutableList<UpazilaUnionData>,
        valueLabel: String,
        isUpazila: Boolean
    ) {

        tableLayout.visibility = View.VISIBLE
        tableLayout.setStretchAllColumns(true)
        tableLayout.orientation = LinearLayout.VERTICAL

        // Table Row parent
        val tableParent = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT)
        // Table Row Header
        val tableHeader = TableRow(requireContext())
        tableHeader.layoutParams = tableParent
        tableHeader.gravity = Gravity.CENTER
        tableHeader.background =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_chart_details
            )
        // Table Header 1
        val wardHeader = TextView(requireContext())
        // The first header's text depends on isUpazila.
        wardHeader.text = if (isUpazila) "\u0987\u0989\u09a8\u09bf\u09df\u09a8" else "উপজেলা"
        wardHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        wardHeader.setPadding(2, 4, 2, 4)
        wardHeader.gravity = Gravity.CENTER
        wardHeader.typeface = wardHeader.typeface
        wardHeader.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        // Table Header 2
        val timePeriodHeader = TextView(requireContext())
        timePeriodHeader.text = "বছর"
        timePeriodHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        timePeriodHeader.setPadding(2, 4, 2, 4)
        timePeriodHeader.gravity = Gravity.CENTER
        timePeriodHeader.typeface = timePeriodHeader.typeface
        timePeriodHeader.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        //Table Header 3
        val disaggregationHeader = TextView(requireContext())
        disaggregationHeader.text = "ডিসএগ্রিগেশন"
        disaggregationHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        disaggregationHeader.setPadding(2, 4, 2, 4)
        disaggregationHeader.gravity = Gravity.CENTER
        disaggregationHeader.typeface = disaggregationHeader.typeface
        disaggregationHeader.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        // Table Header 4
        val valueHeader = TextView(requireContext())
        // valueLabel goes into the value header as given; an empty label still leaves the
        // parentheses.
        valueHeader.text = "মান ($valueLabel)"
        valueHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        valueHeader.setPadding(2, 4, 2, 4)
        valueHeader.gravity = Gravity.CENTER
        valueHeader.typeface = valueHeader.typeface
        valueHeader.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        //  new LayoutParam for row
        var tableLayoutParam = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT)
        // The four header cells share this one params object, 100 px tall.
        tableLayoutParam.span = 1
        tableLayoutParam.height = 100
        tableHeader.addView(wardHeader, tableLayoutParam)
        tableHeader.addView(timePeriodHeader, tableLayoutParam)
        tableHeader.addView(disaggregationHeader, tableLayoutParam)
        tableHeader.addView(valueHeader, tableLayoutParam)
        // add to table
        tableLayout.addView(tableHeader)
        tableLayoutParam.height = 80


        // Each area adds one body row, or two rows when isUpazila is true, in list order.
        tableListDatum.forEach { datum ->
            // Define layout parameters
            val tableBodyLayoutParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
            )

            // With isUpazila, each area first gets a row holding only its union name, stretched
            // across all four columns.
            if (isUpazila) {
                // Create a LinearLayout column
                val columnDisaggregationData = LinearLayout(requireContext())
                columnDisaggregationData.layoutParams = tableBodyLayoutParam
                columnDisaggregationData.orientation = LinearLayout.VERTICAL
                columnDisaggregationData.gravity = Gravity.CENTER
                columnDisaggregationData.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_table_data
                    )
                // Disaggregation Data Row
                val disaggregationDataRowLayoutParam =
                    TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT)
                // Span 4 stretches the single cell across the four header columns.
                disaggregationDataRowLayoutParam.span = 4
                val disaggregationDataRow = TableRow(requireContext())
                disaggregationDataRow.layoutParams = tableParent
                // Table Row Create
                val disaggregationData = TextView(requireContext())
                disaggregationData.text = if (isUpazila) { "${datum.union.name}" } else { "${datum.upazila.name}" }
                disaggregationData.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                disaggregationData.setPadding(20, 4, 2, 4)
                disaggregationData.gravity = Gravity.START
                disaggregationData.typeface = disaggregationData.typeface
                disaggregationData.setTextColor(android.graphics.Color.parseColor("#CC000000"))
                // Add DisaggregationData Header
                columnDisaggregationData.addView(disaggregationData)
                disaggregationDataRow.addView(columnDisaggregationData, disaggregationDataRowLayoutParam)
                tableLayout.addView(disaggregationDataRow)
            }

            // Main row for this area: name, stacked times, stacked disaggregation blocks and
            // stacked value blocks.
            val tableBodyRow = TableRow(requireContext())
            tableBodyRow.layoutParams = tableParent

            // Create a 1st Column
            val columnUpazilaUnion = LinearLayout(requireContext())
            columnUpazilaUnion.layoutParams = tableBodyLayoutParam
            columnUpazilaUnion.orientation = LinearLayout.VERTICAL
            columnUpazilaUnion.gravity = Gravity.CENTER
            columnUpazilaUnion.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_table_data)

            // Create a 2nd Column
            val columnToTimeP = LinearLayout(requireContext())
            columnToTimeP.layoutParams = tableBodyLayoutParam
            columnToTimeP.orientation = LinearLayout.VERTICAL
            columnToTimeP.gravity = Gravity.CENTER
            columnToTimeP.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_table_data)

            // Create a 3rd Column
            val columnToDisaggregation = LinearLayout(requireContext())
            columnToDisaggregation.layoutParams = tableBodyLayoutParam
            columnToDisaggregation.orientation = LinearLayout.VERTICAL
            columnToDisaggregation.gravity = Gravity.CENTER
            columnToDisaggregation.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_table_data)

            // Create a 4th Column
            val columnToVal = LinearLayout(requireContext())
            columnToVal.layoutParams = tableBodyLayoutParam
            columnToVal.orientation = LinearLayout.VERTICAL
            columnToVal.gravity = Gravity.CENTER
            columnToVal.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_table_data)

            // Upazila or union name in the first column
            val wardText = TextView(requireContext())
            // The same name also appears in column one, even when the full-width row above already
            // shows it.
            wardText.text = if (isUpazila) { "${datum.union.name}" } else { "${datum.upazila.name}" }
            wardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            wardText.setPadding(20, 4, 2, 4)
            wardText.gravity = Gravity.CENTER
            wardText.typeface = wardText.typeface
            wardText.setTextColor(android.graphics.Color.parseColor("#CC000000"))
            columnUpazilaUnion.addView(wardText)

            // Iterate and create views from the list
            datum.data.forEachIndexed { index, iD ->
                // populate time period
                // Create a LinearLayout column
                val columnTImeP = LinearLayout(requireContext())
                // Each time entry gets its own bordered cell, stacked in order inside
                // columnToTimeP.
                columnTImeP.layoutParams = tableBodyLayoutParam
                columnTImeP.orientation = LinearLayout.VERTICAL
                columnTImeP.gravity = Gravity.CENTER
                columnTImeP.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_table_data)
                // Create a TextView for  time period and set it to the 1st column
                val timePText = TextView(requireContext())
                timePText.text = TextFormatter.format(iD.time)
                timePText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                timePText.setPadding(20, 4, 2, 4)
                timePText.gravity = Gravity.CENTER
                timePText.typeface = timePText.typeface
                timePText.setTextColor(android.graphics.Color.parseColor("#CC000000"))
                columnTImeP.addView(timePText)
                columnToTimeP.addView(columnTImeP)

                // populate time value
                val linearLayoutParamdDisaggregationValue = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )

                // For each time entry, two blocks collect the disaggregation names and the values.
                // They are added to columns three and four after the inner loop.
                val tableBodyDisaggregationColumn1 = LinearLayout(requireContext())
                tableBodyDisaggregationColumn1.layoutParams = linearLayoutParamdDisaggregationValue
                tableBodyDisaggregationColumn1.orientation = LinearLayout.VERTICAL
                tableBodyDisaggregationColumn1.gravity = Gravity.CENTER
                tableBodyDisaggregationColumn1.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_table_data)

                val tableBodyDisaggregationColumn2 = LinearLayout(requireContext())
                tableBodyDisaggregationColumn2.layoutParams = linearLayoutParamdDisaggregationValue
                tableBodyDisaggregationColumn2.orientation = LinearLayout.VERTICAL
                tableBodyDisaggregationColumn2.gravity = Gravity.CENTER
                tableBodyDisaggregationColumn2.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_table_data)

                // Iterate and create views from the list
                iD.data.forEachIndexed { secondIndex, disaggregationData ->
                    // Add disaggregation and value text views
                    val innerLayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1f
                    ).apply {
                        // The 1 px margins keep neighbouring shaded cells visibly apart.
                        setMargins(1, 1, 1, 1)
                    }

                    // Add disaggregation text views
                    val disaggregationTV = TextView(requireContext()).apply {
                        layoutParams = innerLayoutParams
                        text = TextFormatter.format(disaggregationData.displayName)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        setPadding(20, 4, 2, 4)
                        gravity = Gravity.CENTER
                        typeface = typeface
                        setTextColor(android.graphics.Color.parseColor("#CC000000"))
                        // Shading starts at white again for each time entry, because secondIndex
                        // counts within iD.data only.
                        setBackgroundColor(if (secondIndex % 2 != 0)  android.graphics.Color.parseColor("#F2F2F2") else android.graphics.Color.parseColor("#FFFFFF"))
                    }
                    tableBodyDisaggregationColumn1.addView(disaggregationTV)

                    val timeValueTv = TextView(requireContext()).apply {
                        layoutParams = innerLayoutParams
                        text = TextFormatter.format(disaggregationData.value.toString())
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        setPadding(20, 4, 2, 4)
                        gravity = Gravity.CENTER
                        typeface = typeface
                        setTextColor(android.graphics.Color.parseColor("#CC000000"))
                        setBackgroundColor(if (secondIndex % 2 != 0)  android.graphics.Color.parseColor("#F2F2F2") else android.graphics.Color.parseColor("#FFFFFF"))
                    }
                    tableBodyDisaggregationColumn2.addView(timeValueTv)
                }
                // The i-th block in columns three and four belongs to the i-th time cell in column
                // two.
                columnToDisaggregation.addView(tableBodyDisaggregationColumn1)
                columnToVal.addView(tableBodyDisaggregationColumn2)
            }

            val tableBodyRowLayoutParam =
                TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT)
            tableLayoutParam.span = 1
            // All four columns use the same match-parent row params object.
            tableBodyRow.addView(columnUpazilaUnion, tableBodyRowLayoutParam)
            tableBodyRow.addView(columnToTimeP, tableBodyRowLayoutParam)
            tableBodyRow.addView(columnToDisaggregation, tableBodyRowLayoutParam)
            tableBodyRow.addView(columnToVal, tableBodyRowLayoutParam)
            // add to table
            tableLayout.addView(tableBodyRow)
        }
    }

    /**
     * Appends a two-column table of time and value, with one body row per item in list order.
     * Cells alternate white and light gray, starting white at index 0. The value header shows
     * valueLabel, and the method appends without clearing.
     */
    fun fillValueTable(
        tableLayout: TableLayout,
        tableListDatum: MutableList<IndicatorData>,
        valueLabel: String
    ) {

        tableLayout.visibility = View.VISIBLE
        tableLayout.setStretchAllColumns(true)
        // A weight sum of 1 lets the rows, given weight 1 below, split the table's space.
        tableLayout.weightSum = 1f
        tableLayout.orientation = LinearLayout.VERTICAL

        // Table Row parent
        var tableParent = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f)
        // Table Row Header
        val tableHeader = TableRow(requireContext())
        // The header row and every body row share the same params object, with width 0 and weight
        // 1.
        tableHeader.layoutParams = tableParent
        tableHeader.gravity = Gravity.CENTER
        tableHeader.background =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_chart_details
            )
        // Table Header 1
        val timePeriodHeader = TextView(requireContext())
        timePeriodHeader.text = "বছর"
        timePeriodHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        timePeriodHeader.setPadding(2, 4, 2, 4)
        timePeriodHeader.gravity = Gravity.CENTER
        timePeriodHeader.typeface = timePeriodHeader.typeface
        timePeriodHeader.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
        // Table Header 2
        val valueHeader = TextView(requireContext())
        valueHeader.text = "মান ($valueLabel)"
        valueHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        valueHeader.setPadding(2, 4, 2, 4)
        valueHeader.gravity = Gravity.CENTER
        valueHeader.typeface = valueHeader.typeface
        valueHeader.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))

        var tableLayoutParam = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.MATCH_PARENT)
        tableLayoutParam.span = 1
        // Header cells start at 100 px; the same object is made 80 px tall for the body below.
        tableLayoutParam.height = 100
        tableHeader.addView(timePeriodHeader, tableLayoutParam)
        tableHeader.addView(valueHeader, tableLayoutParam)
        // add to table
        tableLayout.addView(tableHeader)

        // Body cells below are added with this same params object, so they are 80 px tall.
        tableLayoutParam.height = 80
        // index decides the shading, so row 0 is white, row 1 light gray, and so on.
        tableListDatum.forEachIndexed { index, data ->
            val tableBodyRow = TableRow(requireContext())
            tableBodyRow.layoutParams = tableParent

            val columnLayoutParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f
            )

            // Create a LinearLayout column
            val columnToTimeP = LinearLayout(requireContext())
            columnToTimeP.layoutParams = columnLayoutParam
            columnToTimeP.orientation = LinearLayout.VERTICAL
            columnToTimeP.gravity = Gravity.CENTER
            columnToTimeP.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_table_data)

            val columnToValue = LinearLayout(requireContext())
            columnToValue.layoutParams = columnLayoutParam
            columnToValue.orientation = LinearLayout.VERTICAL
            columnToValue.gravity = Gravity.CENTER
            columnToValue.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_table_data)

            // The 1 px margins leave a thin gap inside each bordered column.
            val innerLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
            ).apply {
                setMargins(1, 1, 1, 1)
            }

            // Add time period and value text views
            val timePeriod = TextView(requireContext()).apply {
                layoutParams = innerLayoutParams
                text = TextFormatter.format(data.time)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setPadding(2, 4, 2, 4)
                gravity = Gravity.CENTER
                typeface = typeface
                setTextColor(android.graphics.Color.parseColor("#CC000000"))
                // Both cells of a row share one shade, so the row reads as a single band.
                setBackgroundColor(if(index % 2 != 0)  android.graphics.Color.parseColor("#F2F2F2") else  android.graphics.Color.parseColor("#FFFFFF"))
            }
            columnToTimeP.addView(timePeriod)

            val value = TextView(requireContext()).apply {
                layoutParams = innerLayoutParams
                text = TextFormatter.format(data.value.toString())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setPadding(2, 4, 2, 4)
                gravity = Gravity.CENTER
                typeface = typeface
                setTextColor(android.graphics.Color.parseColor("#CC000000"))
                setBackgroundColor(if(index % 2 != 0)  android.graphics.Color.parseColor("#F2F2F2") else  android.graphics.Color.parseColor("#FFFFFF"))
            }
            columnToValue.addView(value)

            // Adding with tableLayoutParam replaces the columnLayoutParam set on each column
            // earlier, so the 80 px params apply.
            tableBodyRow.addView(columnToTimeP, tableLayoutParam)
            tableBodyRow.addView(columnToValue, tableLayoutParam)
            tableLayout.addView(tableBodyRow)
        }


    }

    /**
     * One class serves both tabs: tab picks the behaviour, and any value other than 0 or 1 does
     * nothing. It reads the fragment's views and service directly, so it depends on onViewCreated
     * having bound them.
     */
    class TabClickListener(private var tab: Int, private var fragment: ChartInfoDashboardFragment): View.OnClickListener {
        override fun onClick(view: View) {
            when (tab) {
                0 -> {
                    // The selected tab's text gets a fixed highlight color and the other tab's
                    // text goes back to the black_80 resource color.
                    fragment.indicatorDetailsDataViewTv.setTextColor(Color.parseColor("#D0A828"))
                    fragment.indicatorDetailsGraphViewTv.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.black_80
                        )
                    )
                    // The data tab hides the graph area and shows the table area.
                    fragment.indicatorDetailsGraphLayout.visibility = View.GONE
                    fragment.indicatorDetailsTableLayout.visibility = View.VISIBLE

                    // No request is sent once dataLoaded is true. Until then, every tap sends
                    // another one.
                    if (!fragment.dataLoaded) {
                        val indicatorId = fragment.indicatorId

                        // Show the progress bar
                        fragment.categoryProgressBar?.visibility = View.VISIBLE

                        // The union-wise result goes to IndicatorChartCallback, which holds a
                        // reference to the fragment.
                        fragment.serviceInterface.getUnionWiseIndicatorDetails(indicatorId)
                            .enqueue(IndicatorChartCallback(
                                    fragment
                                ))
                    }
                }
                1 -> {
                    // Same highlighting as tab 0, with the two text views swapped.
                    fragment.indicatorDetailsGraphViewTv.setTextColor(Color.parseColor("#D0A828"))
                    fragment.indicatorDetailsDataViewTv.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.black_80
                        )
                    )
                    // The graph tab hides the table area and shows the graph area.
                    fragment.indicatorDetailsTableLayout.visibility = View.GONE
                    fragment.indicatorDetailsGraphLayout.visibility = View.VISIBLE
                    // Redraws from the stored fields on every tap. With an empty chartItems this
                    // only shows emptyView, and with a line chart that already holds data only its
                    // values are replaced.
                    fragment.renderChart(fragment.chartItems, fragment.chartTitle, fragment.chartType)
                }
            }
        }
    }
}
