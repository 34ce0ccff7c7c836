/*
 * Tests the profile screen hosted in HomeActivity: display of the profile rows, the edit form
 * filled from server dropdown lists, the birthday picker, saving with validation and server
 * failures, the picture change and the election info list, plus back navigation to the dashboard.
 * setUp resets the server data and logs in afresh for every test, and keeps the server so a test
 * can cut single endpoints. Helpers look views up through the activity, so fragment views are
 * found too, read adapter rows by their label and read spinner selections. openForm builds on
 * openProfile and treats an enabled submit button as the sign that the dropdown lists have loaded.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.a2i.apps.sangsadiotracker.R;
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.chart.ui.PrefStore;
import app.dashboard.DashboardFragment;
import app.dropdown.DropDownItem;
import app.election.profile.ElectionDashboardFragment;
import app.profile.ProfileFragment;
import app.profile.ProfileInfoAdapter;
import app.ui.daterange.DateRangePickerDialog;
import stub.ApiStubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * A fresh activity per test, reached through a real login.
     */
    private HomeActivity home;
    /**
     * Same instance Backend keeps for the whole JVM; tests use it to cut endpoints.
     */
    private ApiStubServer server;

    @Before
    public void setUp() {
        // openHome calls start again, which only resets the data once more and returns the same
        // server.
        server = Backend.start();
        home = Backend.openHome().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Opens the drawer, taps the item and lets the drawer slide shut (Robolectric draws no frames). */
    private void choose(int itemId) {
        home.drawerLayout.openDrawer(GravityCompat.START);
        settle();
        home.navView.getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    private void settle() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.drawerLayout.computeScroll();
        }
        idle();
    }

    private <T extends View> T view(int id) {
        // The generic return lets callers assign to any View subtype without a cast; a wrong type
        // throws ClassCastException at the assignment.
        return home.findViewById(id);
    }

    private String text(int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps the short profile card and waits for the profile rows. */
    private void openProfile() {
        view(R.id.home_profile_info_view_layout).performClick();
        // The null check comes first because the profile fragment's view may not be attached yet;
        // a positive item count means the server reply has been bound to the rows.
        Backend.waitUntil(() -> view(R.id.rvProInfo) != null
                && ((RecyclerView) view(R.id.rvProInfo)).getAdapter().getItemCount() > 0);
    }

    /** Opens the edit form and waits until the dropdowns have loaded. */
    private void openForm() {
        openProfile();
        view(R.id.edit_profile_btn).performClick();
        // Submit stays disabled until the dropdown lists are in, which the failed-list test relies
        // on.
        Backend.waitUntil(() -> view(R.id.edit_profile_submit).isEnabled());
        // The extra idle runs spinner selections posted after the lists were bound.
        idle();
    }

    private String row(String label) {
        RecyclerView rows = view(R.id.rvProInfo);
        // Reads the adapter's backing list rather than laid-out views, so rows off screen are
        // found too.
        for (app.profile.ProfileData row : ((ProfileInfoAdapter) rows.getAdapter()).profileInfoList) {
            if (row.typeName.equals(label)) {
                // The first row with a matching label wins.
                return row.typeValue;
            }
        }
        // An unknown label gives null, which then fails the caller's assertEquals with a visible
        // null.
        return null;
    }

    private String selected(int spinnerId) {
        // Assumes the spinner holds DropDownItem objects; an empty spinner has no selected item
        // and throws NullPointerException.
        return ((DropDownItem) ((Spinner) view(spinnerId)).getSelectedItem()).getName();
    }

    @Test
    public void profileCardShowsProfile() {
        openProfile();
        assertEquals("মোঃ আব্দুর রহিম", text(R.id.tvProName));
        // The election area text joins the area number and name in one view.
        assertEquals("নির্বাচনী এলাকা ১ . গাজীপুর-১", text(R.id.tvElectionAria));
        assertEquals("তৃতীয় বার", row("টার্ম"));
        assertEquals("দল ক", row("পার্টি"));
        assertEquals("১৯৬৮-০৫-১৪", row("জন্ম তারিখ"));
        assertEquals("পুরুষ", row("লিঙ্গ"));
        assertEquals("ব্যবসায়ী", row("পেশা"));
        // Opening the profile switches the status bar to the profile colour.
        assertEquals(Color.parseColor("#8CC53E"), home.getWindow().getStatusBarColor());
        RecyclerView rows = view(R.id.rvProInfo);
        // The first laid-out row must be the term row, which fixes the row order.
        assertEquals("টার্ম", ((TextView) rows.getChildAt(0).findViewById(R.id.tvType)).getText().toString());
        // The edit layout stays hidden until the edit button is tapped.
        assertFalse(Backend.shown(view(R.id.edit_profile_layout)));
    }

    @Test
    public void editOpensFormWithProfileChoices() {
        openForm();
        // The form replaces the profile view instead of showing beside it.
        assertFalse(Backend.shown(view(R.id.profile_layout)));
        assertTrue(Backend.shown(view(R.id.edit_profile_layout)));
        assertEquals("মোঃ আব্দুর রহিম", text(R.id.edit_profile_name_et));
        assertEquals("", text(R.id.edit_profile_email_et));
        assertEquals("স্নাতকোত্তর (এমএ)", text(R.id.edit_profile_education_et));
        assertEquals("১৯৬৮-০৫-১৪", text(R.id.edit_profile_birth_day_tv));
        // Each spinner must start on the value the loaded profile holds, not on its first entry.
        assertEquals("ব্যবসায়ী", selected(R.id.edit_profile_profession_spinner));
        assertEquals("তৃতীয় বার", selected(R.id.edit_profile_term_spinner));
        assertEquals("একাদশ জাতীয় সংসদ", selected(R.id.edit_profile_parliament_spinner));
        assertEquals("দল ক", selected(R.id.edit_profile_party_spinner));
    }

    @Test
    public void birthdayPickerShowsPickedDate() {
        openForm();
        view(R.id.edit_profile_birth_day_tv).performClick();
        idle();
        // The picker is found by its fragment tag, so it must be shown with
        // DateRangePickerDialog.TAG.
        DateRangePickerDialog dialog = (DateRangePickerDialog) home.getSupportFragmentManager()
                .findFragmentByTag(DateRangePickerDialog.TAG);
        ((DatePicker) dialog.requireView().findViewById(R.id.date_range_picker_from_date)).updateDate(1970, 2, 5);
        dialog.requireView().findViewById(R.id.date_range_picker_ok_btn).performClick();
        idle();
        assertEquals("১৯৭০-৩-৫", text(R.id.edit_profile_birth_day_tv));
    }

    @Test
    public void saveSendsFormAndReloadsProfile() {
        openForm();
        ((EditText) view(R.id.edit_profile_name_et)).setText("আব্দুর রহিম খান");
        ((EditText) view(R.id.edit_profile_name_eng_et)).setText("Abdur Rahim Khan");
        ((EditText) view(R.id.edit_profile_email_et)).setText("rahim@mail.example");
        ((EditText) view(R.id.edit_profile_email2_et)).setText("office@mail.example");
        ((Spinner) view(R.id.edit_profile_profession_spinner)).setSelection(2);
        idle();
        view(R.id.edit_profile_submit).performClick();
        // Waits until the reloaded profile shows the new name and every request has finished.
        Backend.waitUntil(() -> text(R.id.tvProName).equals("আব্দুর রহিম খান"));
        assertEquals("প্রোফাইল হালনাগাদ হয়েছে", ShadowToast.getTextOfLatestToast());
        assertFalse(Backend.shown(view(R.id.edit_profile_layout)));
        assertTrue(Backend.shown(view(R.id.profile_layout)));
        assertTrue(Backend.shown(view(R.id.edit_profile_btn)));
        // The profession row now shows the entry picked at index 2, proving the reload used the
        // saved data.
        assertEquals("শিক্ষক", row("পেশা"));
    }

    /** Nothing was sent: reopening the profile still shows the old name. */
    private void assertNothingSent() {
        // Back leaves the form and the profile; the reopened profile is expected to keep the
        // original name.
        home.onBackPressed();
        idle();
        openProfile();
        assertEquals("মোঃ আব্দুর রহিম", text(R.id.tvProName));
    }

    @Test
    public void saveWithEmptyNameIsStopped() {
        openForm();
        ((EditText) view(R.id.edit_profile_name_et)).setText("");
        view(R.id.edit_profile_submit).performClick();
        idle();
        // String.valueOf turns a null error into the text null, so a missing error fails with a
        // readable mismatch.
        assertEquals("নাম লিখুন", String.valueOf(((TextInputLayout) view(R.id.edit_profile_name_layout)).getError()));
        assertTrue(Backend.shown(view(R.id.edit_profile_layout)));
        assertNothingSent();
    }

    @Test
    public void saveWithBadEmailOrSecondEmailIsStopped() {
        openForm();
        ((EditText) view(R.id.edit_profile_name_et)).setText("আব্দুর রহিম খান");
        ((EditText) view(R.id.edit_profile_name_eng_et)).setText("Abdur Rahim Khan");
        ((EditText) view(R.id.edit_profile_email_et)).setText("rahim@mail");
        ((EditText) view(R.id.edit_profile_email2_et)).setText("office@mail.example");
        view(R.id.edit_profile_submit).performClick();
        // A condition that always holds just pumps the looper until no request is running, so a
        // wrongly sent update would finish before the checks.
        Backend.waitUntil(() -> true);
        idle();
        assertEquals("সঠিক ইমেইল লিখুন", String.valueOf(((TextInputLayout) view(R.id.edit_profile_email_layout)).getError()));
        assertTrue(Backend.shown(view(R.id.edit_profile_layout)));
        ((EditText) view(R.id.edit_profile_email_et)).setText("rahim@mail.example");
        ((EditText) view(R.id.edit_profile_email2_et)).setText("");
        view(R.id.edit_profile_submit).performClick();
        Backend.waitUntil(() -> true);
        idle();
        // Fixing the first address clears its error on the next submit.
        assertNull(((TextInputLayout) view(R.id.edit_profile_email_layout)).getError());
        assertEquals("সঠিক ইমেইল লিখুন", String.valueOf(((TextInputLayout) view(R.id.edit_profile_email2_layout)).getError()));
        assertTrue(Backend.shown(view(R.id.edit_profile_layout)));
        // Neither failed submit may have changed the stored name.
        assertNothingSent();
    }

    @Test
    public void failedSaveAndDropdownRequestsAreToasted() {
        openForm();
        ((EditText) view(R.id.edit_profile_email_et)).setText("rahim@mail.example");
        ((EditText) view(R.id.edit_profile_email2_et)).setText("office@mail.example");
        // Requests to the update endpoint fail from here on.
        server.cut("profile_update");
        view(R.id.edit_profile_submit).performClick();
        Backend.waitUntil(() -> true);
        idle();
        assertEquals("প্রোফাইল হালনাগাদ করা যায়নি", ShadowToast.getTextOfLatestToast());
        // The form stays open after a failed save so the entries are not lost.
        assertTrue(Backend.shown(view(R.id.edit_profile_layout)));
        // Cut before reopening, so the next open of the form meets a failing list request.
        server.cut("get_drop_down_lists_for_edit_profile");
        home.onBackPressed();
        idle();
        openProfile();
        view(R.id.edit_profile_btn).performClick();
        Backend.waitUntil(() -> true);
        idle();
        assertEquals("তালিকা লোড করা যায়নি", ShadowToast.getTextOfLatestToast());
        // Without the lists the submit button is never enabled.
        assertFalse(view(R.id.edit_profile_submit).isEnabled());
    }

    @Test
    public void pictureChangeShowsAndStoresPickedImage() throws Exception {
        openProfile();
        view(R.id.profileImageEdit).performClick();
        ShadowActivity shadow = shadowOf(home);
        // The edit tap starts an activity for a result, which Robolectric records instead of
        // running.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Robolectric's content resolver serves the file's bytes when the app opens this URI.
        shadowOf(home.getContentResolver()).registerInputStream(picked,
                new FileInputStream("stubs/server/media/mp2.png"));
        // Delivers the pick as a picker would, with RESULT_OK and the URI as data.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertTrue(((android.widget.ImageView) view(R.id.profileImage)).getDrawable() instanceof RoundedBitmapDrawable);
        // The stored path is also used as the assertion message, so a failure shows what was
        // stored.
        String path = PrefStore.pref.getString("userPicKey", "");
        assertTrue(path, path.endsWith(".jpg"));
        // A non-empty file proves the picked image was actually written out.
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void electionInfoListsConstituencyProfile() {
        choose(R.id.nav_election_info);
        // More than one child means at least the header row and the voter row are laid out.
        Backend.waitUntil(() -> view(R.id.rvMainElectionInfo) != null
                && ((RecyclerView) view(R.id.rvMainElectionInfo)).getChildCount() > 1);
        RecyclerView list = view(R.id.rvMainElectionInfo);
        View header = list.getChildAt(0);
        assertEquals("১", ((TextView) header.findViewById(R.id.item_view_election_profile_item_count_tv)).getText().toString());
        assertEquals("নির্বাচনী এলাকা", ((TextView) header.findViewById(R.id.item_view_election_profile_item_title_tv)).getText().toString());
        // The expected label keeps its trailing space.
        assertEquals("গাজীপুর-১ ", ((TextView) header.findViewById(R.id.item_view_election_profile_item_label_tv)).getText().toString());
        View voters = list.getChildAt(1);
        assertEquals("২", ((TextView) voters.findViewById(R.id.item_view_election_profile_item_count_tv)).getText().toString());
        assertEquals("মোট ভোটার", ((TextView) voters.findViewById(R.id.item_view_election_profile_item_title_tv)).getText().toString());
        assertEquals("৪১২৫৬০ জন", ((TextView) voters.findViewById(R.id.item_view_election_profile_item_label_tv)).getText().toString());
        RecyclerView children = voters.findViewById(R.id.item_view_election_profile_recyclerView);
        assertTrue(Backend.shown(children));
        // The voter row holds its own nested list, which must show three child rows.
        assertEquals(3, children.getChildCount());
        assertEquals("মহিলা", ((TextView) children.getChildAt(1).findViewById(R.id.item_view_election_profile_item_name_tv)).getText().toString());
        assertEquals("২০৫২৪২ জন", ((TextView) children.getChildAt(1).findViewById(R.id.item_view_election_profile_item_count_tv)).getText().toString());
    }

    @Test
    public void backFromProfileAndElectionInfoReturnsToDashboard() {
        openProfile();
        home.onBackPressed();
        idle();
        // A null tag lookup shows the profile fragment was removed, not merely hidden.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(ProfileFragment.FRAGMENT_NAME));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_home) instanceof DashboardFragment);
        assertTrue(Backend.shown(view(R.id.home_profile_info_view_layout)));
        choose(R.id.nav_election_info);
        // One supplier checks the election screen both before and after the back press.
        BooleanSupplier electionShown = () -> home.getSupportFragmentManager()
                .findFragmentByTag(ElectionDashboardFragment.tag) != null;
        Backend.waitUntil(electionShown);
        home.onBackPressed();
        idle();
        assertFalse(electionShown.getAsBoolean());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_home) instanceof DashboardFragment);
    }
}
