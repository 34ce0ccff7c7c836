/*
 * Checks the category details screen under Robolectric: each test opens a fresh home activity
 * through Backend.openHome, taps a dashboard card through Screens.openCategory, then drives the
 * real views (category strip, upazila spinner, date picker, card arrows, compare button). Every
 * user action triggers an asynchronous reload, so each step is followed by Screens.waitFor with a
 * condition on what the user would see before anything is asserted. Assertions read only rendered
 * state: view text and visibility, MPAndroidChart data sets and axis formatters, the window's
 * status bar colour and the fragment back stack. Dashboard positions follow the grid served by the
 * backend; position 1 is Health, and position 2 carries the title checked after a strip tap.
 */
package compare;

import static compare.Screens.card;
import static compare.Screens.cards;
import static compare.Screens.openCategory;
import static compare.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.category.details.CategoryDetailsFragment;
import app.chart.dashboard.ChartInfoDashboardFragment;
import app.compare.CompareDialogFragment;
import app.ui.daterange.DateRangePickerDialog;
import com.a2i.apps.sangsadiotracker.R;
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.Backend;

/** Issue 6: the category screen opened from a dashboard card. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsTest {
    /**
     * The controller is kept as well as the activity so that a test can recreate the activity the
     * way the system does on rotation.
     */
    private ActivityController<HomeActivity> home;
    private HomeActivity activity;

    @Before
    public void setUp() {
        // A new home screen per test means no category, upazila or date range chosen in one test
        // leaks into the next.
        home = Backend.openHome();
        activity = home.get();
    }

    /**
     * The cast is unchecked, so a wrong id or a view that is not a TextView fails the test with an
     * exception rather than an assertion message.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads one label of a card's horizontal value strip; findViewHolderForAdapterPosition gives
     * null for an item not laid out, so callers only ask for items already on screen, such as
     * position 0.
     */
    private static String stripItem(View card, int position) {
        RecyclerView strip = card.findViewById(R.id.item_view_category_data_rv);
        return text(strip.findViewHolderForAdapterPosition(position).itemView, R.id.item_view_chart_data_tv);
    }

    @Test
    public void openingACategoryBrandsTheScreenAndShowsOneCardPerIndicatorWithData() {
        // The status bar colour and the title are set at once on opening, while the cards come
        // later from the backend, hence the wait for an adapter count of exactly two.
        CategoryDetailsFragment details = openCategory(activity, 1);
        assertEquals(Color.parseColor("#E5533D"), activity.getWindow().getStatusBarColor());
        assertEquals("স্বাস্থ্য", text(details.requireView(), R.id.category_title_tv));
        // Health has a bar indicator (18 months) and a line indicator (6 years).
        waitFor(() -> cards(details).getAdapter().getItemCount() == 2);
        View barCard = card(details, 0);
        assertEquals("প্রাতিষ্ঠানিক প্রসব", text(barCard, R.id.item_view_category_tv));
        BarChart bar = barCard.findViewById(R.id.item_view_category_bar_chart);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A category card's bar chart carries a single series at index 0, whose label, entry count
        // and colour all come from the indicator.
        BarDataSet bars = bar.getData().getDataSetByIndex(0);
        assertEquals("প্রাতিষ্ঠানিক প্রসব", bars.getLabel());
        assertEquals(18, bars.getEntryCount());
        assertEquals(Color.parseColor("#3AAD48"), bars.getColor());
        // Index 0 formats as the first month of the 18-month series; the trailing space is part of
        // the formatter's output and must stay in the expected text.
        assertEquals("২০২৫-০১ ", bar.getXAxis().getValueFormatter().getFormattedValue(0f));
        assertEquals("Source:স্বাস্থ্য অধিদপ্তর (DHIS2)", text(barCard, R.id.graph_description_tv));
        View lineCard = card(details, 1);
        LineChart line = lineCard.findViewById(R.id.item_view_category_line_chart);
        assertEquals(View.VISIBLE, line.getVisibility());
        LineDataSet lines = line.getData().getDataSetByIndex(0);
        assertEquals(6, lines.getEntryCount());
        // Line cards are drawn filled, and the fill colour is checked separately from any bar
        // colour.
        assertTrue(lines.isDrawFilledEnabled());
        assertEquals(Color.parseColor("#9DC7F1"), lines.getFillColor());
        // The line chart's axis formats yearly, so index 0 is the first of the six years.
        assertEquals("২০১৯", line.getXAxis().getValueFormatter().getFormattedValue(0f));
        // With at least one card present the empty view must stay hidden.
        assertEquals(View.GONE, details.requireView().findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void aCategoryScreenRecreatedByTheSystemKeepsItsCategory() {
        // The id is read from the live fragment before recreation, so the check does not depend on
        // which category position 1 maps to.
        int categoryId = openCategory(activity, 1).getCategoryId();
        home.recreate();   // as on rotation: the fragment is made again without newInstance
        // A condition that is true at once gives the recreated activity a single pass of
        // Backend.waitUntil before the fragment is looked up by tag.
        Backend.waitUntil(() -> true);
        CategoryDetailsFragment again = (CategoryDetailsFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag(CategoryDetailsFragment.Companion.getTAG());
        // The fragment found after recreation was built by the fragment manager rather than
        // newInstance, so an equal id shows the category was restored from saved state.
        assertEquals(categoryId, again.getCategoryId());
    }

    @Test
    public void theCategoryStripHighlightsTheCurrentCategoryAndSwitchesOnTap() {
        CategoryDetailsFragment details = openCategory(activity, 0);
        RecyclerView strip = details.requireView().findViewById(R.id.dashboard_nav_rv);
        // The strip fills asynchronously, so the wait covers both the first label and its white
        // text, which marks the current category.
        waitFor(() -> text(strip.getChildAt(0), R.id.item_view_dashboard_tv).equals("শিক্ষা")
                && ((TextView) strip.getChildAt(0).findViewById(R.id.item_view_dashboard_tv)).getCurrentTextColor() == Color.WHITE);
        // Only the current category is highlighted; its neighbour must not be white.
        assertTrue(((TextView) strip.getChildAt(1).findViewById(R.id.item_view_dashboard_tv)).getCurrentTextColor() != Color.WHITE);

        // The test keeps its old details reference, so the switch has to happen inside the same
        // fragment; a replaced fragment would make the wait time out.
        strip.getChildAt(2).performClick();
        waitFor(() -> text(details.requireView(), R.id.category_title_tv).equals("কৃষি")
                && cards(details).getChildCount() > 0);
        // The status bar colour follows the newly selected category.
        assertEquals(Color.parseColor("#D0A828"), activity.getWindow().getStatusBarColor());
        assertEquals("ধান উৎপাদন", text(card(details, 0), R.id.item_view_category_tv));
    }

    @Test
    public void choosingAnUpazilaReloadsForItAndAllReloadsTheConstituency() {
        CategoryDetailsFragment details = openCategory(activity, 0);
        // Before any upazila is chosen, the first strip item shows the constituency-wide value for
        // the first year.
        assertEquals("২০১৮ - ৬১.১", stripItem(card(details, 0), 0));
        Spinner upazilas = details.requireView().findViewById(R.id.spinner_upjela_selection);
        // Four entries: the all-upazilas item at position 0 followed by three upazilas.
        assertEquals(4, upazilas.getAdapter().getCount());
        assertEquals("সকল উপজেলা", upazilas.getAdapter().getItem(0));
        assertEquals("কালিয়াকৈর", upazilas.getAdapter().getItem(1));

        // Cards exist both before and after the reload, so the wait checks the changed value
        // itself; getChildCount() > 0 keeps stripItem from reading an empty list while the cards
        // are replaced.
        upazilas.setSelection(1);
        waitFor(() -> cards(details).getChildCount() > 0 && stripItem(card(details, 0), 0).equals("২০১৮ - ৬১.৭"));
        // Going back to position 0 must reload the constituency value instead of keeping the
        // upazila's.
        upazilas.setSelection(0);
        waitFor(() -> cards(details).getChildCount() > 0 && stripItem(card(details, 0), 0).equals("২০১৮ - ৬১.১"));
    }

    @Test
    public void switchingCategoryPutsTheUpazilaSpinnerBackToAllUpazilas() {
        CategoryDetailsFragment details = openCategory(activity, 0);
        Spinner upazilas = details.requireView().findViewById(R.id.spinner_upjela_selection);
        // An upazila is selected first so that the reset on switching category becomes visible.
        upazilas.setSelection(1);
        waitFor(() -> cards(details).getChildCount() > 0 && stripItem(card(details, 0), 0).equals("২০১৮ - ৬১.৭"));

        RecyclerView strip = details.requireView().findViewById(R.id.dashboard_nav_rv);
        strip.getChildAt(2).performClick();
        waitFor(() -> text(details.requireView(), R.id.category_title_tv).equals("কৃষি")
                && cards(details).getChildCount() > 0);
        // The spinner is the same view object across the switch, so its position shows the reset,
        // and the constituency value on the first card shows the reload ignored the earlier
        // upazila.
        assertEquals(0, upazilas.getSelectedItemPosition());
        assertEquals("২০১৮ - ৮৮৫৬৪.০", stripItem(card(details, 0), 0));
        // The upazila filter still works after the reset, now with the new category's figures.
        upazilas.setSelection(1);
        waitFor(() -> cards(details).getChildCount() > 0 && stripItem(card(details, 0), 0).equals("২০১৮ - ৩৭২১৭.০"));
    }

    /**
     * Tapping the date row shows the range picker; Screens.shown waits until the dialog has a
     * view, so callers can find its buttons at once.
     */
    private DateRangePickerDialog openPicker(CategoryDetailsFragment details) {
        details.requireView().findViewById(R.id.date_picker_layout).performClick();
        return (DateRangePickerDialog) Screens.shown(activity, DateRangePickerDialog.TAG);
    }

    @Test
    public void okInTheDatePickerReloadsWithTheChosenDatesAndCancelChangesNothing() {
        // Fixing the device date first makes both the label's end date and the picker's start
        // predictable.
        Screens.today(2026, 7, 15);
        CategoryDetailsFragment details = openCategory(activity, 0);
        TextView label = details.requireView().findViewById(R.id.date_picker_text);
        String before = label.getText().toString();
        // The initial range starts on 1 Jan 2010; its end depends on today's date.
        assertTrue(before.startsWith("০১/০১/২০১০ - "));

        openPicker(details).requireView().findViewById(R.id.date_range_picker_cancel_btn).performClick();
        // Waiting until the tag is gone ensures the label is compared only after the dialog has
        // been fully dismissed.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(DateRangePickerDialog.TAG) == null);
        assertEquals(before, label.getText().toString());

        DateRangePickerDialog picker = openPicker(details);
        ((DatePicker) picker.requireView().findViewById(R.id.date_range_picker_from_date)).updateDate(2021, 0, 1);
        // Only the from date is changed (DatePicker months are zero-based, so 0 is January); the
        // to date stays at the fixed today.
        picker.requireView().findViewById(R.id.date_range_picker_ok_btn).performClick();
        // With the range starting in 2021 only three strip items remain, so the item count marks
        // the end of the reload.
        waitFor(() -> cards(details).getChildCount() > 0
                && card(details, 0).<RecyclerView>findViewById(R.id.item_view_category_data_rv).getAdapter().getItemCount() == 3);
        assertEquals("২০২১ - ৬৫.৩", stripItem(card(details, 0), 0));
        // After a pick the label prints day and month without zero padding, unlike the padded
        // initial label.
        assertEquals("১/১/২০২১ - ১৫/৭/২০২৬", label.getText().toString());
    }

    @Test
    public void aDateRangeWithNoDataPointsLeavesNoCards() {
        Screens.today(2026, 7, 15);
        // OK without changing anything submits a range that starts and ends today.
        CategoryDetailsFragment details = openCategory(activity, 0);
        // The picker starts at today; Education's yearly series end in 2023.
        openPicker(details).requireView().findViewById(R.id.date_range_picker_ok_btn).performClick();
        // The adapter count is awaited first; the child count then confirms no stale card views
        // are still laid out.
        waitFor(() -> cards(details).getAdapter().getItemCount() == 0);
        assertEquals(0, cards(details).getChildCount());
        // The progress bar must be hidden even when the reload returns nothing.
        assertEquals(View.GONE, details.requireView().findViewById(R.id.category_progressBar).getVisibility());
    }

    @Test
    public void theStripArrowsStepOneValueLeftAndRight() {
        CategoryDetailsFragment details = openCategory(activity, 0);
        View card = card(details, 0);
        RecyclerView strip = card.findViewById(R.id.item_view_category_data_rv);
        LinearLayoutManager manager = (LinearLayoutManager) strip.getLayoutManager();
        // The strip starts at its first item.
        assertEquals(0, manager.findFirstVisibleItemPosition());
        // Each arrow tap moves exactly one position, so right, right, left gives first visible
        // positions 1, 2, 1.
        card.findViewById(R.id.item_view_category_rv_right).performClick();
        waitFor(() -> manager.findFirstVisibleItemPosition() == 1);
        card.findViewById(R.id.item_view_category_rv_right).performClick();
        waitFor(() -> manager.findFirstVisibleItemPosition() == 2);
        card.findViewById(R.id.item_view_category_rv_left).performClick();
        waitFor(() -> manager.findFirstVisibleItemPosition() == 1);
    }

    @Test
    public void tappingACardOpensItsIndicatorAndBackReturns() {
        CategoryDetailsFragment details = openCategory(activity, 0);
        // The back stack depth is recorded so the later check is relative to whatever opening the
        // category already pushed.
        int entries = activity.getSupportFragmentManager().getBackStackEntryCount();
        // card() scrolls the second card into view before it is tapped.
        card(details, 1).performClick();
        // Waiting for a view, not only the fragment, ensures the indicator screen is created
        // before the back stack is checked.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ChartInfoDashboardFragment && f.getView() != null));
        // Opening the indicator adds exactly one back stack entry.
        assertEquals(entries + 1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // Back pops that entry, and the details fragment has to be resumed again.
        activity.onBackPressed();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof ChartInfoDashboardFragment));
        assertTrue(details.isResumed());
    }

    @Test
    public void theCompareButtonOpensTheSheetWithThisCategoryAndAllItsIndicators() {
        CategoryDetailsFragment details = openCategory(activity, 0);
        // The sheet is absent before the tap, so the later lookup by tag cannot return an earlier
        // sheet.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(CompareDialogFragment.TAG));
        details.requireView().findViewById(R.id.compare_layout).performClick();
        Fragment sheet = Screens.shown(activity, CompareDialogFragment.TAG);
        // The sheet's title is the name of the category it was opened from.
        assertEquals("শিক্ষা", text(sheet.requireView(), R.id.compare_category_title_tv));
        // Inside the sheet this id belongs to the indicator spinner, a different view from the
        // category screen's upazila spinner.
        Spinner indicators = sheet.requireView().findViewById(R.id.spinner_upjela_selection);
        // The indicator without data (secondary schools) is offered too.
        assertEquals(3, indicators.getAdapter().getCount());
        assertEquals("মাধ্যমিক বিদ্যালয়ের সংখ্যা", indicators.getAdapter().getItem(2));
    }
}
