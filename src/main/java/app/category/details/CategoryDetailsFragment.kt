/*
 * Shows the indicator charts of one dashboard category and lets the user switch category, pick a
 * date range, pick an upazila and open a compare dialog or a chart detail page. Every one of these
 * actions ends in loadCategoryData. It fetches the report through Retrofit and rebuilds the shared
 * lists in place: categoryItems feeds the chart adapter, categoryTabs feeds the compare dialog,
 * and upjelaList with spinnerLabels feeds the upazila spinner. The current filter lives in
 * categoryId, startDate, endDate and upjelaId, and each request reads them when it is made. The
 * fragment must come from newInstance or be restored through onCreate, so that dashboardModel is
 * set before onViewCreated binds the views, builds the adapters and starts the first load.
 */
package app.category.details

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.dashboard.ChartInfoDashboardFragment
import app.chart.ui.LayoutSpinnerAdapter
import app.chart.ui.PrefStore
import app.chart.ui.TextFormatter
import app.compare.CompareDialogFragment
import app.model.category.Indicator
import app.model.category.Upazila
import app.model.dashboard.DashboardModel
import app.model.category.CategoryDetailsResponse
import app.model.response.GenericResponse
import app.network.api.ApiService
import app.network.api.RetrofitClient
import app.ui.daterange.DateRangePickerDialog
import com.a2i.apps.sangsadiotracker.R
import com.a2i.apps.sangsadiotracker.ui.dashboard.LinearLayoutManagerWithSmoothScroller
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar

class CategoryDetailsFragment : Fragment() {

    /**
     * Holds the position of the latest user pick in the upazila spinner; the spinner's first
     * callback is skipped and never written here.
     */
    var spinnerPosition = 0
    private var progressBar: ProgressBar? = null
    /**
     * Set again in onViewCreated, which runs before onResume, so onResume always brands with the
     * current category's colour.
     */
    private var themeColor = "#3AAD48"
    private var iconUrl = ""
    private lateinit var emptyView: TextView
    private lateinit var navRecyclerView: RecyclerView
    private lateinit var dataRecyclerView: RecyclerView
    private lateinit var compareLayout: LinearLayout
    private lateinit var indicatorOverView: LinearLayout
    private lateinit var upjelaSpinner: AppCompatSpinner
    private lateinit var datePickerLayout: CardView
    private lateinit var dateTextView: TextView
    private lateinit var categoryIcon: ImageView
    private lateinit var categoryName: TextView
    private lateinit var serviceInterface: ApiService
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Backing list of categoryAdapter. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the same instance.
     */
    private val categoryItems: MutableList<CategoryModel> = ArrayList()
    private lateinit var dashboardModel: DashboardModel
    private val dashboardModels: MutableList<DashboardModel> = ArrayList()
    private val categoryDataList: MutableList<Indicator> = ArrayList()
    /**
     * One entry per returned indicator, including those without data, in response order; it is
     * handed to the compare dialog.
     */
    private val categoryTabs: MutableList<IndicatorSpinnerModel> = ArrayList()
    private val spinnerLabels: MutableList<String> = ArrayList()
    /**
     * Holds the upazilas in the same order as spinnerLabels, but one index lower, because label 0
     * is the all-upazilas entry.
     */
    private val upjelaList: MutableList<Upazila> = ArrayList()
    private lateinit var spinnerAdapter: LayoutSpinnerAdapter

    /**
     * The current request filter; upjelaId 0 means no upazila filter.
     */
    var categoryId = 0
    var startDate = ""
    var endDate = ""
    var upjelaId = 0

    /** A fragment that the system recreates gets its category and the category list back from its arguments. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // When newInstance built this instance, dashboardModel is already set and this is skipped.
        // Without the check, dashboardModels would be filled a second time and the navigation
        // strip would list every category twice.
        if (args != null && !this::dashboardModel.isInitialized) {
            categoryId = args.getInt("categoryId")
            dashboardModel = Gson().fromJson(args.getString("dashboardModel"), DashboardModel::class.java)
            dashboardModels.addAll(Gson().fromJson(args.getString("dashboardModels"), Array<DashboardModel>::class.java))
        }
    }

    /** Re-applies this page's branding when the fragment resumes. */
    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).applyBranding(themeColor, iconUrl)
    }

    /**
     * Shows the progress bar and sends an asynchronous report request for the given category, date
     * range and upazila. On a successful response it rebuilds the chart cards, the compare tabs
     * and, for unfiltered requests, the upazila list. On failure it only hides the progress bar.
     * Requests already in flight are not cancelled.
     */
    fun loadCategoryData(cId: Int, sDate: String, eDate: String, uId: Int) {
        progressBar?.visibility = View.VISIBLE

        serviceInterface.getIndicatorReport(cId, sDate, eDate, uId)
            .enqueue(object : Callback<GenericResponse<CategoryDetailsResponse>> {
                override fun onFailure(call: Call<GenericResponse<CategoryDetailsResponse>>, t: Throwable) {
                    progressBar?.visibility = View.GONE
                    t.message.toString()
                }

                override fun onResponse(
                    call: Call<GenericResponse<CategoryDetailsResponse>>,
                    response: Response<GenericResponse<CategoryDetailsResponse>>
                ) {
                    progressBar?.visibility = View.GONE
                    val genericResponse = response.body()

                    // The response can arrive after the fragment has been detached; isAdded keeps
                    // it from touching views and adapters then.
                    if (response.isSuccessful && genericResponse != null && isAdded) {
                        categoryTabs.clear()
                        categoryDataList.clear()
                        categoryDataList.addAll(genericResponse.data.indicators)

                        categoryItems.clear()
                        // Notifying right after the clear means an empty result leaves an empty
                        // list on screen, because the second notify below runs only when
                        // indicators came back.
                        categoryAdapter.notifyDataSetChanged()
                        if (categoryDataList.isEmpty()) {
                            emptyView.visibility = View.VISIBLE
                        } else {
                            emptyView.visibility = View.GONE
                            for ((position, data) in categoryDataList.withIndex()) {
                                // A null indicatorData and an empty one are treated the same way.
                                if (data.indicatorData == null || data.indicatorData!!.isEmpty()) {
                                    // Indicators without data only get a compare tab, no chart card.
                                    categoryTabs.add(IndicatorSpinnerModel(data.id, data.name))
                                    continue
                                }

                                // Only "bar" and "line" create entries and a dataset. Any other
                                // type still adds a card, with an empty BarData and an empty
                                // LineData.
                                val chartTypeString = data.defaultChart.type
                                var min = 0f
                                val yearList = ArrayList<String>()
                                val xAxisList = ArrayList<String>()
                                val valueSet = ArrayList<BarEntry>()
                                val lineSet = ArrayList<Entry>()
                                val barData = BarData()
                                val lineData = LineData()
                                val source = data.source ?: ""
                                var unit = ""

                                // The x value of each point is its index, so three points plot at
                                // 0, 1 and 2, and xAxisList keeps their time labels at the same
                                // indices.
                                for ((index, chartData) in data.indicatorData!!.withIndex()) {
                                    // The unit is taken from the first point only. min is set from
                                    // the index, which is 0 here, so it is always 0f.
                                    if (index == 0) {
                                        min = index.toFloat()
                                        unit = chartData.unit ?: ""
                                    }

                                    if (chartTypeString == "bar") {
                                        // A null value plots as 0f, while the label text below
                                        // comes from value.toString() of that same null value.
                                        valueSet.add(BarEntry(index.toFloat(), chartData.value ?: 0f))
                                    } else if (chartTypeString == "line") {
                                        lineSet.add(Entry(index.toFloat(), chartData.value ?: 0f))
                                    }

                                    xAxisList.add(chartData.time ?: "")

                                    // Each label has the form "year - value", with both parts
                                    // passed through TextFormatter.convertTextToBangla.
                                    yearList.add(
                                        "${TextFormatter.convertTextToBangla(chartData.year)} - ${
                                            TextFormatter.convertTextToBangla(
                                                chartData.value.toString()
                                            )
                                        }"
                                    )
                                }

                                // bar or line dataset
                                if (chartTypeString == "bar") {
                                    // Bar colour is the fixed hex shown, not themeColor; the line
                                    // fill below is fixed too.
                                    val barDataSet = BarDataSet(valueSet, data.name)
                                    barDataSet.setColor(Color.parseColor("#3AAD48"))
                                    barData.addDataSet(barDataSet)
                                    barData.setDrawValues(false)
                                    barData.setHighlightEnabled(false)
                                } else if (chartTypeString == "line") {
                                    val lineDataSet = LineDataSet(lineSet, data.name)
                                    lineDataSet.setDrawFilled(true)
                                    val colorInt = Color.parseColor("#9DC7F1")
                                    lineDataSet.setFillColor(colorInt)

                                    lineData.addDataSet(lineDataSet)
                                    lineData.setDrawValues(false)
                                    lineData.setHighlightEnabled(false)
                                }

                                // Both chart data objects are passed, but only the one matching
                                // chartTypeString holds a dataset.
                                categoryItems.add(
                                    CategoryModel(
                                        data.id,
                                        data.name,
                                        chartTypeString,
                                        min,
                                        barData,
                                        lineData,
                                        yearList,
                                        xAxisList,
                                        source,
                                        unit
                                    )
                                )
                                categoryTabs.add(IndicatorSpinnerModel(data.id, data.name))
                            }

                            categoryAdapter.notifyDataSetChanged()
                            // These are shown once any indicator returns, and nothing here hides
                            // them again on a later empty result.
                            indicatorOverView.visibility = View.VISIBLE
                            datePickerLayout.visibility = View.VISIBLE
                        }


                        // The upazila list is refreshed only for unfiltered requests. A filtered
                        // response therefore never reorders the spinner, so the
                        // position-to-upazila mapping stays valid.
                        if (upjelaId == 0) {
                            upjelaList.clear()
                            upjelaList.addAll(genericResponse.data.upazilas)

                            spinnerLabels.clear()
                            // Taking label index 0 shifts every upazila down by one: spinner
                            // position p maps to upjelaList[p - 1].
                            spinnerLabels.add("সকল উপজেলা")
                            genericResponse.data.upazilas.forEach {
                                spinnerLabels.add(it.name)
                            }
                            spinnerAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }


    /**
     * Adds the detail page on top of this fragment rather than replacing it, and uses TAG as the
     * back stack name, so Back returns to this screen with its view intact.
     */
    private fun openDetailFragment(id: Int) {
        val fragment: Fragment = ChartInfoDashboardFragment.newInstance(id)
        val tag = TAG
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.add(R.id.container_home, fragment, tag)
        transaction?.addToBackStack(tag)
        transaction?.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_category_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dashboardModel is only set by newInstance, so the fragment must be created through it
        // before its view exists. A null colour code falls back to the purple default.
        // A recreated fragment has it back from the arguments that newInstance wrote (see onCreate).
        themeColor = dashboardModel.colorCode ?: "#863DD9"
        // The icon URL is the stored base_url preference followed by the model's img path; with no
        // stored value it is just the img path.
        iconUrl = "${PrefStore.pref.getString("base_url", "")!!}${dashboardModel.img}"
        (activity as HomeActivity).applyBranding(themeColor, iconUrl)

        emptyView = view.findViewById(R.id.empty_view)
        navRecyclerView = view.findViewById(R.id.dashboard_nav_rv)
        dataRecyclerView = view.findViewById(R.id.category_rv)
        progressBar = view.findViewById(R.id.category_progressBar)
        upjelaSpinner = view.findViewById(R.id.spinner_upjela_selection)
        indicatorOverView = view.findViewById(R.id.indicator_over_view_layout)
        datePickerLayout = view.findViewById(R.id.date_picker_layout)
        dateTextView = view.findViewById(R.id.date_picker_text)
        compareLayout = view.findViewById(R.id.compare_layout)
        categoryIcon = view.findViewById(R.id.category_icon)
        categoryName = view.findViewById(R.id.category_title_tv)
        // Must be set before loadCategoryData runs; it is a lateinit, so any earlier call would
        // throw.
        serviceInterface = RetrofitClient.instance.retrofit.create(ApiService::class.java)

        // Date
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so month index 2 becomes 3. Nothing is zero-padded, so
        // single-digit months and days stay one digit in both strings.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]

        // The request uses year-month-day while the label shows day/month/year, both built from
        // the same numbers.
        this.startDate = "2010-01-01"
        this.endDate = "$year-$month-$day"
        dateTextView.text = TextFormatter.convertTextToBangla("01/01/2010 - $day/$month/$year")

        categoryName.text = dashboardModel.name
        categoryName.setTextColor(Color.parseColor(themeColor))
        Glide.with(categoryIcon).load(iconUrl).into(categoryIcon)

        // The horizontal strip lists every category from dashboardModels and lets the user switch
        // between them.
        layoutManager = LinearLayoutManagerWithSmoothScroller(requireContext(), RecyclerView.HORIZONTAL, false)
        val dashboardAdapter = DashboardAdapter(1, dashboardModels)
        navRecyclerView.setHasFixedSize(true)
        navRecyclerView.layoutManager = layoutManager
        navRecyclerView.adapter = dashboardAdapter

        // The current category's entry is selected and scrolled to after a 200 ms delay, posted to
        // this thread's looper.
        dashboardModels.forEachIndexed { index, datum ->
            if (datum.id == categoryId) {
                Handler().postDelayed({
                    dashboardAdapter.selectedPosition = index
                    dashboardAdapter.notifyItemChanged(index)
                    navRecyclerView.smoothScrollToPosition(index)
                }, 200)
            }
        }
        // Switching category keeps this fragment and its date range. It rebrands the page, resets
        // the upazila filter to 0, clears the cards and loads the new category.
        dashboardAdapter.onItemClickListener = { position: Int ->
            navRecyclerView.smoothScrollToPosition(position)
            dashboardModel = dashboardModels[position]
            categoryId = dashboardModel.id
            // A recreated fragment comes back to the category shown now.
            arguments?.putInt("categoryId", categoryId)
            arguments?.putString("dashboardModel", Gson().toJson(dashboardModel))
            themeColor = dashboardModel.colorCode ?: "#863DD9"
            iconUrl = "${PrefStore.pref.getString("base_url", "")!!}${dashboardModel.img}"
            (activity as HomeActivity).applyBranding(themeColor, iconUrl)

            categoryName.text = dashboardModel.name
            categoryName.setTextColor(Color.parseColor(themeColor))
            Glide.with(categoryIcon).load(iconUrl).into(categoryIcon)

            categoryAdapter.highlightColor = themeColor
            categoryAdapter.imageUrl = iconUrl
            upjelaId = 0
            upjelaSpinner.setSelection(0)

            categoryItems.clear()
            categoryAdapter.notifyDataSetChanged()
            loadCategoryData(dashboardModel.id, startDate, endDate, upjelaId)
        }


        val typeface = ResourcesCompat.getFont(requireContext(), R.font.solaiman_lipi)
        // Created before the first load and before any click can reach the strip listener, both of
        // which use it.
        categoryAdapter = CategoryAdapter(categoryItems, typeface)
        categoryAdapter.highlightColor = themeColor
        categoryAdapter.imageUrl = iconUrl
        dataRecyclerView.setHasFixedSize(true)
        dataRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        dataRecyclerView.adapter = categoryAdapter
        // Opens the detail page for the clicked card's indicator id; the positions match because
        // the adapter shows categoryItems.
        categoryAdapter.onItemClickListener = { position: Int ->
            openDetailFragment(categoryItems[position].id)
        }

        upjelaId = 0
        // The first load is always unfiltered, so its response fills the upazila spinner.
        loadCategoryData(categoryId, startDate, endDate, upjelaId)


        // Each tap creates a new picker dialog. Its listener is set after show and runs only when
        // the user confirms a range.
        datePickerLayout.setOnClickListener {
            val dateRangePickerDialog = DateRangePickerDialog.newInstance()
            val tag = DateRangePickerDialog.TAG
            dateRangePickerDialog.setSingleDateMode(true)
            dateRangePickerDialog.show(parentFragmentManager, tag)
            // The picker months are zero-based like Calendar's, so fromMonth 0 becomes "1". The
            // new range reloads the current category with the current upazila filter kept.
            dateRangePickerDialog.dateRangeListener = { fromYear, fromMonth, fromDay, toYear, toMonth, toDay ->
                val fromDate = "$fromDay/${fromMonth + 1}/$fromYear"
                val toDate = "$toDay/${toMonth + 1}/$toYear"
                startDate = "$fromYear-${fromMonth + 1}-$fromDay"
                endDate = "$toYear-${toMonth + 1}-$toDay"
                loadCategoryData(categoryId, startDate, endDate, upjelaId)
                dateTextView.text = TextFormatter.convertTextToBangla("$fromDate - $toDate")
            }
        }

        compareLayout.setOnClickListener {
        // Passes the current category and the tabs from the latest response, so the dialog
        // reflects the most recent load.
        val dialog = CompareDialogFragment.newInstance(dashboardModel, categoryTabs)
        val tag = CompareDialogFragment.TAG
        dialog.show(parentFragmentManager, tag)
    }



        // upazila spinner
        spinnerAdapter =
            LayoutSpinnerAdapter(context!!, R.layout.item_view_spinner_item, spinnerLabels)
        // spinnerLabels stays empty until the first response arrives, and loadCategoryData then
        // notifies this adapter.
        upjelaSpinner.adapter = spinnerAdapter
        // The spinner reports its initial selection once when it is first laid out; that call is
        // skipped so it does not send a second, unfiltered request.
        var isFirstCall = true
        upjelaSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isFirstCall) {
                    isFirstCall = false
                    return
                }
                spinnerPosition = position
                // A category switch loads all upazilas itself when it puts the spinner back to 0.
                if (position == 0 && upjelaId == 0) return
                // Example: position 3 selects upjelaList[2]. With an empty upjelaList, any
                // position falls back to no filter.
                if (position != 0 && upjelaList.isNotEmpty()) {
                    // Index 0 is "সকল উপজেলা" (all upazilas).
                    this@CategoryDetailsFragment.upjelaId = upjelaList[position - 1].id
                } else {
                    this@CategoryDetailsFragment.upjelaId = 0
                }
                // Reloads with the current category and date range; since upjelaId is now
                // non-zero, the response leaves the spinner entries alone.
                loadCategoryData(categoryId, startDate, endDate, upjelaId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    companion object {
        /**
         * Used as both the fragment tag and the back stack name in openDetailFragment.
         */
        val TAG: String = CategoryDetailsFragment::class.java.name

        fun getTag(): String {
            return TAG
        }

        /**
         * Sets the fields directly, so onCreate sees dashboardModel as initialized and skips
         * parsing the arguments for this instance.
         */
        fun newInstance(
            categoryId: Int,
            model: DashboardModel,
            list: List<DashboardModel>
        ): CategoryDetailsFragment {
            val fragment = CategoryDetailsFragment()
            fragment.categoryId = categoryId
            fragment.dashboardModel = model
            fragment.dashboardModels.addAll(list)
            // The same values go into the arguments, for a fragment that the system recreates.
            fragment.arguments = Bundle().apply {
                putInt("categoryId", categoryId)
                putString("dashboardModel", Gson().toJson(model))
                putString("dashboardModels", Gson().toJson(list))
            }
            return fragment
        }
    }
}
