/*
 * Checks the compare bottom sheet and the CompareDialog opened from its three buttons (upazila,
 * constituency, month to month), reached as a user does: dashboard card, category screen, compare
 * button, dialog button. The openSheet and openCompare helpers chain these steps, each waiting
 * through Screens.shown until the fragment has a view, and row reads one line of a comparison
 * table as year, first place and second place. Assertions cover table text, chart data sets with
 * their colours, entry counts and x positions, axis labels, and the bottom sheet's state. Two
 * tests first remove one upazila's series from the backend through Screens.dropSeries, so a
 * shorter series has to be aligned against a full one.
 */
package compare;

import static compare.Screens.openCategory;
import static compare.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.category.details.CategoryDetailsFragment;
import app.compare.CompareDialog;
import app.compare.CompareDialogFragment;
import app.ui.daterange.DateRangePickerDialog;
import com.a2i.apps.sangsadiotracker.R;
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Backend;

/** Issue 8: the compare sheet and the three compare dialogs, opened from the category screen. */
@RunWith(RobolectricTestRunner.class)
public class CompareTest {
    /**
     * No controller is kept here, since no test in this class recreates the activity.
     */
    private HomeActivity activity;

    @Before
    public void setUp() {
        activity = Backend.openHome().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Defaults to the category at dashboard position 0.
     */
    private Fragment openSheet() {
        return openSheet(0);
    }

    /** The compare sheet of the category at this position on the dashboard. */
    private Fragment openSheet(int category) {
        CategoryDetailsFragment details = openCategory(activity, category);
        details.requireView().findViewById(R.id.compare_layout).performClick();
        return Screens.shown(activity, CompareDialogFragment.TAG);
    }

    /**
     * Uses the sheet of the category at dashboard position 0.
     */
    private CompareDialog openCompare(int button) {
        return openCompare(0, button);
    }

    private CompareDialog openCompare(int category, int button) {
        // The button is a view id inside the sheet; all three buttons open a dialog found under
        // the same tag, so shown returns whichever CompareDialog came up.
        openSheet(category).requireView().findViewById(button).performClick();
        return (CompareDialog) Screens.shown(activity, CompareDialog.Companion.getTag());
    }

    /**
     * Position 0 is the header row; the holder must already be laid out, otherwise itemView is
     * read from null, which is why callers wait for position 1.
     */
    private static String[] row(RecyclerView table, int position) {
        View item = table.findViewHolderForAdapterPosition(position).itemView;
        return new String[] {text(item, R.id.item_view_compare_compare_tv), text(item, R.id.item_view_compare_compare_data),
                text(item, R.id.item_view_compare_with_tv)};
    }

    /**
     * Resolves a colour resource to its ARGB value so it can be compared with a data set's colour.
     */
    private int colour(int id) {
        return ContextCompat.getColor(activity, id);
    }

    @Test
    public void theSheetShowsTheTableAndTheFourSeriesAndOpensAtItsContentHeight() {
        Fragment sheet = openSheet();
        View view = sheet.requireView();
        BarChart chart = view.findViewById(R.id.compare_data_bar_chart);
        // The chart's data is null until the asynchronous load finishes.
        waitFor(() -> chart.getData() != null);
        // Each of the three rows pairs values in item1 and item2 with a place name in item3
        // (national, division, district), and row 1 also names the constituency.
        assertEquals("৬৭.৯ %", text(view, R.id.compare_row1_item1_count_tv));
        assertEquals("৬১.১ %", text(view, R.id.compare_row1_item2_count_tv));
        assertEquals("বাংলাদেশ", text(view, R.id.compare_row1_item3_count_tv));
        assertEquals("গাজীপুর-১", text(view, R.id.compare_row1_item4_count_tv));
        assertEquals("৬৭.৭ %", text(view, R.id.compare_row2_item1_count_tv));
        assertEquals("ঢাকা বিভাগ", text(view, R.id.compare_row2_item3_count_tv));
        assertEquals("৭১.৬ %", text(view, R.id.compare_row3_item1_count_tv));
        assertEquals("গাজীপুর জেলা", text(view, R.id.compare_row3_item3_count_tv));
        BarData data = chart.getData();
        // The four series are in the order national, division, district, then the constituency in
        // the default colour, each with six yearly entries.
        int[] colours = {R.color.color_national, R.color.color_division, R.color.color_district, R.color.color_default};
        assertEquals(4, data.getDataSetCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(colour(colours[i]), data.getDataSetByIndex(i).getColor());
            assertEquals(6, data.getDataSetByIndex(i).getEntryCount());
        }
        assertEquals("গাজীপুর-১", data.getDataSetByIndex(3).getLabel());
        assertEquals("২০১৮", chart.getXAxis().getValueFormatter().getFormattedValue(0f));
        assertEquals(View.VISIBLE, view.findViewById(R.id.compare_chart_layout).getVisibility());

        ((Spinner) view.findViewById(R.id.spinner_upjela_selection)).setSelection(1);
        // Selecting the second indicator in the sheet reloads the table, and its values now carry
        // a different unit suffix instead of the percent sign.
        waitFor(() -> text(view, R.id.compare_row1_item1_count_tv).equals("৬০০০০০০.০ জন"));

        // design_bottom_sheet is the Material container inside the dialog, and its behaviour holds
        // the sheet's state and peek height.
        View bottomSheet = ((BottomSheetDialogFragment) sheet).requireDialog().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet opens collapsed, showing only its peek height.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        // The peek height is the content's height when the sheet opened (before the chart came in).
        assertTrue(behavior.getPeekHeight() > 0 && behavior.getPeekHeight() <= view.getHeight());
    }

    @Test
    public void comparingWithAnUpazilaDrawsBothPlacesAndTheTable() {
        CompareDialog dialog = openCompare(R.id.compare_upazila);
        View view = dialog.requireView();
        BarChart chart = view.findViewById(R.id.compare_with_bar_chart);
        Spinner second = view.findViewById(R.id.spinner_upjela_selection_compare_with);
        waitFor(() -> chart.getData() != null);
        // The first place spinner and the indicator spinner both offer three entries.
        assertEquals(3, ((Spinner) view.findViewById(R.id.spinner_upjela_selection_compare)).getAdapter().getCount());
        assertEquals(3, ((Spinner) view.findViewById(R.id.spinner_upjela_selection_compare_indicator)).getAdapter().getCount());

        // Choosing the second upazila on the right side triggers a new load for both places.
        second.setSelection(1);
        RecyclerView table = view.findViewById(R.id.compare_with_rv);
        // Seven items are a header plus six years; waiting on the header's third column confirms
        // the table was rebuilt for the newly chosen place.
        waitFor(() -> table.getAdapter().getItemCount() == 7 && table.findViewHolderForAdapterPosition(1) != null
                && row(table, 0)[2].equals("গাজীপুর সদর"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.compare_data_table_layout).getVisibility());
        assertEquals("বছর|কালিয়াকৈর|গাজীপুর সদর", String.join("|", row(table, 0)));
        // A body row reads year, first place value, second place value.
        assertEquals("২০১৮|৬১.৭|৫৮.৮", String.join("|", row(table, 1)));
        BarData data = chart.getData();
        assertEquals(2, data.getDataSetCount());
        // The first place is drawn in blue, the second in pink and labelled with its name.
        assertEquals(colour(R.color.graph_blue), data.getDataSetByIndex(0).getColor());
        assertEquals(colour(R.color.graph_pink), data.getDataSetByIndex(1).getColor());
        assertEquals("গাজীপুর সদর", data.getDataSetByIndex(1).getLabel());
        assertEquals("২০১৮", chart.getXAxis().getValueFormatter().getFormattedValue(0f));
    }

    @Test
    public void twoUpazilasWithOneValueEachGetTheirBarsSideBySide() {
        // Agriculture's fourth indicator, farm holdings, has one census year (2019) per upazila.
        CompareDialog dialog = openCompare(2, R.id.compare_upazila);
        View view = dialog.requireView();
        BarChart chart = view.findViewById(R.id.compare_with_bar_chart);
        RecyclerView table = view.findViewById(R.id.compare_with_rv);
        // The chart's first data has to arrive before the indicator is changed, so the later table
        // count reflects the new indicator.
        waitFor(() -> chart.getData() != null);
        ((Spinner) view.findViewById(R.id.spinner_upjela_selection_compare_indicator)).setSelection(3);
        // Indicator position 3 has a single year, so the table shrinks to a header and one row.
        waitFor(() -> table.getAdapter().getItemCount() == 2);
        ((Spinner) view.findViewById(R.id.spinner_upjela_selection_compare_with)).setSelection(1);
        // After the second place changes the table still has two items, so the header text marks
        // the reload.
        waitFor(() -> table.getAdapter().getItemCount() == 2 && table.findViewHolderForAdapterPosition(1) != null
                && row(table, 0)[2].equals("গাজীপুর সদর"));
        assertEquals("২০১৯|১৬৫২০.০|৮৩৯০.০", String.join("|", row(table, 1)));

        BarData data = chart.getData();
        assertEquals(2, data.getDataSetCount());
        assertEquals(1, data.getDataSetByIndex(0).getEntryCount());
        assertEquals(1, data.getDataSetByIndex(1).getEntryCount());
        // Each place has one entry, and their x values are the positions of the grouped bars.
        float first = data.getDataSetByIndex(0).getEntryForIndex(0).getX();
        float second = data.getDataSetByIndex(1).getEntryForIndex(0).getX();
        float width = data.getBarWidth();
        // Bars at least one bar width apart do not cover each other.
        assertTrue("bars at " + first + " and " + second + ", " + width + " wide",
                Math.abs(second - first) >= width - 0.001f);
        // The bars must be in place order and both left of the axis maximum, so neither is drawn
        // past the axis.
        assertTrue(first < second && second < chart.getXAxis().getAxisMaximum());
    }

    @Test
    public void comparingWithAConstituencyOffersTheOwnOneFirst() {
        CompareDialog dialog = openCompare(R.id.compare_election_area);
        View view = dialog.requireView();
        BarChart chart = view.findViewById(R.id.compare_with_bar_chart);
        Spinner first = view.findViewById(R.id.spinner_upjela_selection_compare);
        Spinner second = view.findViewById(R.id.spinner_upjela_selection_compare_with);
        waitFor(() -> chart.getData() != null);
        // The first side offers only the user's own constituency, while the second side offers
        // three.
        assertEquals(1, first.getAdapter().getCount());
        assertEquals("গাজীপুর-১", first.getAdapter().getItem(0));
        assertEquals(3, second.getAdapter().getCount());

        second.setSelection(1);
        RecyclerView table = view.findViewById(R.id.compare_with_rv);
        // The constituency table has the same shape as the upazila one: a header plus six years.
        waitFor(() -> table.getAdapter().getItemCount() == 7 && table.findViewHolderForAdapterPosition(1) != null
                && row(table, 0)[2].equals("গাজীপুর-২"));
        assertEquals("২০১৮|৬১.১|৬৩.৫", String.join("|", row(table, 1)));
        assertEquals(2, chart.getData().getDataSetCount());
    }

    @Test
    public void monthToMonthComparesTheIndicatorOverThePickedRange() {
        CompareDialog dialog = openCompare(R.id.compare_month_to_month);
        View view = dialog.requireView();
        // Month to month hides both place spinners and the table and shows only the date row.
        assertEquals(View.GONE, view.findViewById(R.id.spinner_upjela_layout_compare).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.spinner_upjela_layout_compare_with).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.compare_data_table_layout).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.date_picker_layout).getVisibility());

        view.findViewById(R.id.date_picker_layout).performClick();
        Fragment picker = Screens.shown(activity, DateRangePickerDialog.TAG);
        DatePicker to = picker.requireView().findViewById(R.id.date_range_picker_to_date);
        // The to-date picker must be visible, since this mode sets both ends of the range.
        assertEquals(View.VISIBLE, to.getVisibility());
        ((DatePicker) picker.requireView().findViewById(R.id.date_range_picker_from_date)).updateDate(2020, 0, 1);
        // Month 11 is December in DatePicker's zero-based months; 2020 to 2022 gives three yearly
        // entries.
        to.updateDate(2022, 11, 31);
        picker.requireView().findViewById(R.id.date_range_picker_ok_btn).performClick();

        BarChart chart = view.findViewById(R.id.compare_with_bar_chart);
        waitFor(() -> chart.getData() != null);
        BarDataSet set = chart.getData().getDataSetByIndex(0);
        assertEquals(1, chart.getData().getDataSetCount());
        assertEquals("সাক্ষরতার হার", set.getLabel());
        assertEquals(3, set.getEntryCount());
        assertEquals(colour(R.color.graph_blue), set.getColor());
        // x values start at 1 in this chart: 1 formats as 2020 and 3 as 2022.
        assertEquals("২০২০", chart.getXAxis().getValueFormatter().getFormattedValue(1f));
        assertEquals("২০২২", chart.getXAxis().getValueFormatter().getFormattedValue(3f));
        // The source line names the statistics bureau as the indicator's data provider.
        assertEquals("Source:বাংলাদেশ পরিসংখ্যান ব্যুরো", text(view, R.id.graph_description_tv));
        assertEquals("১/১/২০২০ - ৩১/১২/২০২২", text(view, R.id.date_picker_text));
    }

    /** Kaliakair (the first upazila) without literacy data, compared with Gazipur Sadar. */
    private CompareDialog compareEmptyFirstUpazila() throws ReflectiveOperationException {
        // The series is removed before the dialog opens so its very first load already lacks the
        // first upazila's data.
        Screens.dropSeries("101|union:11");
        CompareDialog dialog = openCompare(R.id.compare_upazila);
        Spinner second = dialog.requireView().findViewById(R.id.spinner_upjela_selection_compare_with);
        // Waiting for all three entries keeps the selection from being lost when the adapter is
        // set or replaced.
        waitFor(() -> second.getAdapter() != null && second.getAdapter().getCount() == 3);
        second.setSelection(1);
        BarChart chart = dialog.requireView().findViewById(R.id.compare_with_bar_chart);
        waitFor(() -> chart.getData() != null);
        return dialog;
    }

    @Test
    public void aShortSeriesIsPaddedToTheGroupCountSoNoGroupLiesPastTheAxis() throws ReflectiveOperationException {
        BarChart chart = compareEmptyFirstUpazila().requireView().findViewById(R.id.compare_with_bar_chart);
        float axisMax = chart.getXAxis().getAxisMaximum();
        for (BarDataSet set : chart.getData().getDataSets()) {
            // Both data sets are padded to six entries, including the one whose series was
            // removed.
            assertEquals(6, set.getEntryCount());
            for (BarEntry entry : set.getValues()) {
                // Every entry's x has to stay below the axis maximum, which padding to the group
                // count guarantees.
                assertTrue(entry.getX() + " past " + axisMax, entry.getX() < axisMax);
            }
        }
    }

    @Test
    public void aShorterFirstPlaceKeepsTheSecondPlacesValuesInTheSecondColumn() throws ReflectiveOperationException {
        RecyclerView table = compareEmptyFirstUpazila().requireView().findViewById(R.id.compare_with_rv);
        // The table still has seven items even though the first place has no values.
        waitFor(() -> table.getAdapter().getItemCount() == 7 && table.findViewHolderForAdapterPosition(1) != null);
        assertEquals("বছর|কালিয়াকৈর|গাজীপুর সদর", String.join("|", row(table, 0)));
        // A missing first-place value leaves the middle column empty instead of shifting the
        // second place's value into it; row 6 is the last year.
        assertEquals("২০১৮||৫৮.৮", String.join("|", row(table, 1)));
        assertEquals("২০২৩||৬৬.০", String.join("|", row(table, 6)));
    }
}
