/*
 * Robolectric tests of ChartInfoDashboardFragment, reached the way a user reaches it: the home
 * grid, a category's card list, then an indicator card. Each test checks the MPAndroidChart data,
 * labels and tables the fragment builds from the server's reply, and how the graph and data tabs
 * swap. openCategory stores the HomeActivity in the field that detail and the colour checks read,
 * so it must run first. card scrolls the list to find an indicator by title, and waitForDetail
 * waits until the fragment has filled its count row.
 */
package chartinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.category.details.CategoryDetailsFragment;
import app.chart.dashboard.ChartInfoDashboardFragment;

import com.a2i.apps.sangsadiotracker.R;
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Backend;

/** The indicator detail screen (issue 7), opened as a user does: home, a category card, an indicator card. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorDetailTest {
    /**
     * Adapter positions of category cards in the home grid.
     */
    private static final int EDUCATION = 0;
    private static final int AGRICULTURE = 2;
    private static final String LITERACY = "সাক্ষরতার হার";           // 101: line, unit %, two disaggregations
    private static final String ENROLMENT = "প্রাথমিক বিদ্যালয়ে ভর্তি";   // 102: bar, two disaggregations
    private static final String WHEAT = "গম উৎপাদন";                   // 303: bar, one disaggregation with three years

    private HomeActivity activity;

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void openingAnIndicatorShowsCountsTitlesChartsAndSource() {
        View screen = open(LITERACY);

        // Three upazilas and seven unions, the same counts the data tab's tables show.
        assertEquals("উপজেলা ৩টি", text(screen, R.id.indicator_details_upazila));
        assertEquals("\u0987\u0989\u09a8\u09bf\u09df\u09a8 ৭টি", text(screen, R.id.indicator_details_union));
        assertEquals(LITERACY, text(screen, R.id.indicator_title_name_tv));
        assertEquals(LITERACY, text(screen, R.id.indicator_name_tv));

        LineChart main = screen.findViewById(R.id.indicator_data_line_chart);
        assertTrue(Backend.shown(main));
        assertFalse(Backend.shown(screen.findViewById(R.id.indicator_data_bar_chart)));
        LineData data = main.getData();
        // One data set for the main line, with six yearly points, drawn filled.
        assertEquals(1, data.getDataSetCount());
        LineDataSet set = data.getDataSetByIndex(0);
        assertEquals(6, set.getEntryCount());
        assertTrue(set.isDrawFilledEnabled());
        assertEquals(Color.parseColor("#9DC7F1"), set.getFillColor());
        XAxis xAxis = main.getXAxis();
        // Axis indices 0 and 5 label the first and last of the six years, each followed by a
        // space.
        assertEquals("২০১৮ ", xAxis.getValueFormatter().getAxisLabel(0f, xAxis));
        assertEquals("২০২৩ ", xAxis.getValueFormatter().getAxisLabel(5f, xAxis));

        // Both source labels carry the same text.
        assertEquals("Source:বাংলাদেশ পরিসংখ্যান ব্যুরো", text(screen, R.id.graph_description_tv));
        assertEquals("Source:বাংলাদেশ পরিসংখ্যান ব্যুরো", text(screen, R.id.graph_description_tv1));

        assertTrue(Backend.shown(screen.findViewById(R.id.indicator_disaggregations_chart_layout)));
        LineData parts = ((LineChart) screen.findViewById(R.id.indicator_disaggregations_data_line_chart)).getData();
        // One line per disaggregation, in reply order, each with the six years.
        assertEquals(2, parts.getDataSetCount());
        assertEquals("পুরুষ", parts.getDataSetByIndex(0).getLabel());
        assertEquals("মহিলা", parts.getDataSetByIndex(1).getLabel());
        assertEquals(6, parts.getDataSetByIndex(1).getEntryCount());
    }

    @Test
    public void theDataTabFillsTheFourTables() {
        View screen = open(LITERACY);
        // The data tab fills its tables from a reply, so the test waits for the union table to get
        // rows.
        screen.findViewById(R.id.indicator_details_data_view).performClick();
        TableLayout unions = screen.findViewById(R.id.indicator_details_table4);
        Backend.waitUntil(() -> unions.getChildCount() > 0);

        // The chosen tab's label takes the highlight colour and the other label goes back to
        // black_80.
        assertEquals(Color.parseColor("#D0A828"), ((TextView) screen.findViewById(R.id.indicator_details_data_view_tv)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.black_80), ((TextView) screen.findViewById(R.id.indicator_details_graph_view_tv)).getCurrentTextColor());
        assertTrue(Backend.shown(screen.findViewById(R.id.indicator_details_table_layout)));
        assertFalse(Backend.shown(screen.findViewById(R.id.indicator_details_graph_layout)));

        TableLayout values = screen.findViewById(R.id.indicator_details_table);
        // A header row plus one row per year.
        assertEquals(1 + 6, values.getChildCount());
        // The value column header carries the unit.
        assertEquals("মান (%)", ((TextView) ((TableRow) values.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("২০১৮", cellText(values.getChildAt(1), 0));

        TableLayout disaggregations = screen.findViewById(R.id.indicator_details_table2);
        // A header plus two disaggregation rows.
        assertEquals(1 + 2, disaggregations.getChildCount());
        assertEquals("পুরুষ", cellText(disaggregations.getChildAt(1), 0));

        TableLayout upazilas = screen.findViewById(R.id.indicator_details_table3);
        // A header plus three upazila rows.
        assertEquals(1 + 3, upazilas.getChildCount());
        assertEquals("কালিয়াকৈর", cellText(upazilas.getChildAt(1), 0));

        // each union: a row with its name across all four columns, then its data row
        assertEquals(1 + 7 * 2, unions.getChildCount());
        // 15 rows: 1 header plus 7 unions times 2. The first union's name row comes right after
        // the header.
        TableRow nameRow = (TableRow) unions.getChildAt(1);
        assertEquals("আটাবহ", cellText(nameRow, 0));
        assertEquals(4, ((TableRow.LayoutParams) nameRow.getChildAt(0).getLayoutParams()).span);
        // In the union table the unit sits in the fourth header cell.
        assertEquals("মান (%)", ((TextView) ((TableRow) unions.getChildAt(0)).getChildAt(3)).getText().toString());
    }

    @Test
    public void theGraphTabRedrawsFromTheLoadedData() {
        View screen = open(ENROLMENT);
        // Opens the data tab first, so the graph tab has already-loaded data to redraw from.
        screen.findViewById(R.id.indicator_details_data_view).performClick();
        TableLayout values = screen.findViewById(R.id.indicator_details_table);
        Backend.waitUntil(() -> values.getChildCount() > 0);
        BarChart main = screen.findViewById(R.id.indicator_data_bar_chart);
        BarData before = main.getData();

        screen.findViewById(R.id.indicator_details_graph_view).performClick();

        // drawn at once, from what the first reply brought: no request is waited for
        BarData after = main.getData();
        // A new BarData object, not the one drawn before the tab switch.
        assertNotSame(before, after);
        assertEquals(1, after.getDataSetCount());
        assertEquals(6, after.getDataSetByIndex(0).getEntryCount());
        // The redrawn set keeps six points and this fixed colour.
        assertEquals(Color.parseColor("#3AAD48"), after.getDataSetByIndex(0).getColor());
        assertTrue(Backend.shown(main));
        // The tabs have swapped back: the table is hidden, the graph label highlighted and the
        // data label plain.
        assertFalse(Backend.shown(screen.findViewById(R.id.indicator_details_table_layout)));
        assertEquals(Color.parseColor("#D0A828"), ((TextView) screen.findViewById(R.id.indicator_details_graph_view_tv)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.black_80), ((TextView) screen.findViewById(R.id.indicator_details_data_view_tv)).getCurrentTextColor());
    }

    @Test
    public void backReturnsToTheCategoryScreen() {
        open(ENROLMENT);

        // Back pops the detail fragment, and idle runs the pop before the checks.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // No detail fragment remains and the category list shows again.
        assertNull(detail());
        assertTrue(Backend.shown(activity.findViewById(R.id.category_rv)));
    }

    @Test
    public void anIndicatorWithoutDataShowsTheEmptyView() {
        // 103 has no data, so the category screen gives it no card: open it as openDetailFragment does
        openCategory();
        // Added into container_home, with the category screen's tag as both the tag and the
        // back-stack name.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.container_home, ChartInfoDashboardFragment.Companion.newInstance(103), CategoryDetailsFragment.Companion.getTag())
                .addToBackStack(CategoryDetailsFragment.Companion.getTag()).commit();
        // waitForDetail still works here, because the count row shows even when the indicator has
        // no data.
        View screen = waitForDetail();

        // Only the empty view shows; both chart layouts stay hidden.
        assertTrue(Backend.shown(screen.findViewById(R.id.empty_view)));
        assertFalse(Backend.shown(screen.findViewById(R.id.indicator_chart_layout)));
        assertFalse(Backend.shown(screen.findViewById(R.id.indicator_disaggregations_chart_layout)));
    }

    @Test
    public void aBarIndicatorWithOneDisaggregationShowsItsChart() {
        // The category card at position 2.
        View screen = open(AGRICULTURE, WHEAT);

        assertTrue(Backend.shown(screen.findViewById(R.id.indicator_disaggregations_chart_layout)));
        // A bar indicator's disaggregation uses the bar chart and hides the line chart.
        BarChart parts = screen.findViewById(R.id.indicator_disaggregations_data_bar_chart);
        assertTrue(Backend.shown(parts));
        assertFalse(Backend.shown(screen.findViewById(R.id.indicator_disaggregations_data_line_chart)));
        BarData data = parts.getData();
        assertEquals(1, data.getDataSetCount());
        assertEquals("রবি মৌসুম", data.getDataSetByIndex(0).getLabel());
        // One season set with one point per year, three in all.
        assertEquals(3, data.getDataSetByIndex(0).getEntryCount());
    }

    /** Home, the education card, then the indicator card with this name; returns the detail screen once filled. */
    private View open(String indicator) {
        return open(EDUCATION, indicator);
    }

    /** Home, the card of the category at this position, then the indicator card with this name. */
    private View open(int category, String indicator) {
        // Cards arrive with a reply, so the card is waited for before it is clicked.
        RecyclerView cards = openCategory(category);
        Backend.waitUntil(() -> card(cards, indicator) != null);
        card(cards, indicator).performClick();
        return waitForDetail();
    }

    private RecyclerView openCategory() {
        return openCategory(EDUCATION);
    }

    private RecyclerView openCategory(int category) {
        // Each call builds a new HomeActivity and stores it for the other helpers.
        activity = Backend.openHome().get();
        RecyclerView grid = activity.findViewById(R.id.main_dashboard_rv);
        // The grid's holder at this position exists only once the grid is filled and laid out.
        Backend.waitUntil(() -> grid.findViewHolderForAdapterPosition(category) != null);
        grid.findViewHolderForAdapterPosition(category).itemView.performClick();
        // Idle commits the category screen that the click adds.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.category_rv);
    }

    private View waitForDetail() {
        // The fragment, its view and a visible upazila-count row are taken together as the sign
        // that the reply has been applied.
        Backend.waitUntil(() -> detail() != null && detail().getView() != null
                && detail().getView().findViewById(R.id.indicator_details_upazila_Count_layout).getVisibility() == View.VISIBLE);
        return detail().getView();
    }

    private ChartInfoDashboardFragment detail() {
        // Returns the first ChartInfoDashboardFragment among the added fragments, or null when
        // there is none, as after back.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChartInfoDashboardFragment) {
                return (ChartInfoDashboardFragment) f;
            }
        }
        return null;
    }

    /** The indicator card with this name, scrolling the list card by card. */
    private static View card(RecyclerView cards, String name) {
        // Each position is scrolled to and the looper idled, because RecyclerView binds holders
        // only for rows laid out on screen.
        for (int i = 0; cards.getAdapter() != null && i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
            TextView title = holder == null ? null : holder.itemView.findViewById(R.id.item_view_category_tv);
            // contentEquals compares the title's characters whatever CharSequence type getText
            // returns.
            if (title != null && name.contentEquals(title.getText())) {
                return holder.itemView;
            }
        }
        // Returns null when no card has that name yet; callers wait and call again.
        return null;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the first TextView inside the row's cell at this index. */
    private static String cellText(View row, int cell) {
        // Descends through first children, since a cell may wrap its TextView in layouts.
        View v = ((ViewGroup) row).getChildAt(cell);
        while (!(v instanceof TextView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return ((TextView) v).getText().toString();
    }
}
