/*
 * Drives HomeActivity under Robolectric after a real login through Backend.openHome, checking the
 * toolbar, the drawer header and profile card, the dashboard grid, drawer navigation, logout and
 * the back key. Helpers read the fragment currently in container_home, the parent layout's
 * background colour and the toolbar's navigation button, and advance the main looper so posted
 * fragment transactions and drawer slides finish before anything is asserted. Drawer items are
 * always chosen through choose, which opens the drawer, invokes the item and lets the drawer
 * close, because the tests expect the chosen screen only after the close. Each test builds its own
 * activity, while login state is shared through PrefStore.pref.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a2i.apps.sangsadiotracker.R;
import com.a2i.apps.sangsadiotracker.ui.auth.LoginActivity;
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.category.details.CategoryDetailsFragment;
import app.changepassword.ChangePasswordFragment;
import app.chart.ui.PrefStore;
import app.dashboard.DashboardFragment;
import app.election.profile.ElectionDashboardFragment;
import app.profile.ProfileFragment;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Expected both as the parent layout's background and as the status bar colour whenever the
     * dashboard is at the root; the back-from-profile test checks that both come back to it.
     */
    private static final int HOME_COLOUR = Color.parseColor("#863DD9");

    private static void idle() {
        // Runs every main-thread task that falls due within the next 500 ms of Robolectric's
        // clock, which is enough for the fragment transactions the tests wait on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Fragment top(HomeActivity home) {
        // Whatever the last committed transaction left in container_home; null if nothing was
        // placed there yet.
        return home.getSupportFragmentManager().findFragmentById(R.id.container_home);
    }

    private static int background(HomeActivity home) {
        // The cast assumes the background was set as a plain colour; any other drawable throws
        // ClassCastException and so fails the test.
        return ((ColorDrawable) home.findViewById(R.id.home_parent_layout).getBackground()).getColor();
    }

    /**
     * The AppCompat toolbar adds its navigation icon as an ImageButton child without a view id, so
     * the children are scanned for it instead.
     */
    private static View toolbarIcon(HomeActivity home) {
        ViewGroup toolbar = home.findViewById(R.id.home_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        // No such child gives null, and the caller's performClick then throws.
        return null;
    }

    /**
     * Lets the drawer's slide finish. Robolectric draws no frames, so the per-frame step of the
     * slide (computeScroll, called while drawing) is run here as the clock advances.
     */
    private static void settle(HomeActivity home) {
        // 60 steps of 20 ms move the clock 1.2 s, each followed by one computeScroll so the drag
        // helper advances the slide one step; the final 500 ms idle runs callbacks posted once the
        // slide stops.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.drawerLayout.computeScroll();
        }
        idle();
    }

    private static void openDrawer(HomeActivity home) {
        home.drawerLayout.openDrawer(GravityCompat.START);
        settle(home);
    }

    /** Opens the drawer, taps the item as a user does and lets the drawer close. */
    private static void choose(HomeActivity home, int itemId) {
        openDrawer(home);
        // Flags 0 run the same invoke path a tap on the menu item does, so the activity's item
        // listener sees an ordinary selection.
        home.navView.getMenu().performIdentifierAction(itemId, 0);
        // The second settle lets the drawer slide shut; the chosen screen is expected only after
        // that.
        settle(home);
    }

    @Test
    public void openHomeShowsHeaderCardAndDashboard() {
        HomeActivity home = Backend.openHome().get();
        assertNotNull(((Toolbar) home.findViewById(R.id.home_toolbar)).getNavigationIcon());
        // A non-empty stored name is required first, otherwise the equality checks below would
        // also pass against empty views.
        String name = PrefStore.pref.getString("userNameKey", "");
        assertFalse(name.isEmpty());
        View header = home.navView.getHeaderView(0);
        assertEquals(name, ((TextView) header.findViewById(R.id.nav_header_profile_name)).getText().toString());
        assertEquals(name, ((TextView) home.findViewById(R.id.home_profile_info_name)).getText().toString());
        // Both sides fall back to the empty string if the designation key is missing.
        assertEquals(PrefStore.pref.getString("designation", ""),
                ((TextView) home.findViewById(R.id.home_profile_info_designation)).getText().toString());
        assertTrue(Backend.shown(home.findViewById(R.id.home_profile_info_view_layout)));
        assertNotNull(((ImageView) home.findViewById(R.id.home_profile_info_image)).getDrawable());
        assertNotNull(((ImageView) header.findViewById(R.id.nav_header_profile_pic)).getDrawable());
        assertTrue(top(home) instanceof DashboardFragment);
        assertEquals(HOME_COLOUR, background(home));
        // The window's status bar must carry the same colour as the layout background.
        assertEquals(HOME_COLOUR, home.getWindow().getStatusBarColor());
    }

    @Test
    public void dashboardGridOpensCategoryDetails() {
        HomeActivity home = Backend.openHome().get();
        RecyclerView grid = home.findViewById(R.id.main_dashboard_rv);
        // The grid is filled from a server reply, so the test waits until exactly three item views
        // are attached and no request is still running.
        Backend.waitUntil(() -> grid.getChildCount() == 3);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("শিক্ষা", ((TextView) grid.getChildAt(0).findViewById(R.id.item_view_dashboard_title)).getText().toString());
        grid.getChildAt(0).performClick();
        idle();
        // One back-stack entry shows the details screen was added on top of the dashboard rather
        // than replacing it.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(top(home) instanceof CategoryDetailsFragment);
    }

    @Test
    public void drawerItemsActWhenTheDrawerCloses() {
        HomeActivity home = Backend.openHome().get();
        choose(home, R.id.nav_profile);
        assertTrue(top(home) instanceof ProfileFragment);
        // The short profile card is hidden while the profile screen is shown.
        assertFalse(Backend.shown(home.findViewById(R.id.home_profile_info_view_layout)));
        choose(home, R.id.nav_election_info);
        assertTrue(top(home) instanceof ElectionDashboardFragment);
        choose(home, R.id.nav_settings);
        assertTrue(top(home) instanceof ChangePasswordFragment);
        // Profile, election info and settings each add an entry, so three choices in a row leave
        // three entries.
        assertEquals(3, home.getSupportFragmentManager().getBackStackEntryCount());
        // The home item clears the whole stack instead of adding a fourth entry.
        choose(home, R.id.nav_home);
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(top(home) instanceof DashboardFragment);
        // A plain open and close acts on nothing.
        openDrawer(home);
        home.drawerLayout.closeDrawer(GravityCompat.START);
        settle(home);
        // The stack stays empty, so closing the drawer with no pending item does nothing.
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        // The header picture records the profile item in the same way.
        openDrawer(home);
        home.navView.getHeaderView(0).findViewById(R.id.nav_header_profile_pic).performClick();
        settle(home);
        assertTrue(top(home) instanceof ProfileFragment);
        choose(home, R.id.nav_logout);
        // Logout finishes the home screen and its next started activity must be LoginActivity.
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PrefStore.pref.getBoolean("isLogIn", false));
        // A null default tells a removed key apart from one holding an empty string; without the
        // remember box both token and mobile are gone.
        assertNull(PrefStore.pref.getString("accessTokenKey", null));
        assertNull(PrefStore.pref.getString("loginMobile", null));
    }

    @Test
    public void logoutKeepsRememberedPhoneAndPassword() {
        // Started directly because this test builds LoginActivity itself instead of going through
        // openHome.
        Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.login_remember_check)).setChecked(true);
        Backend.submitLogin(login, Backend.MOBILE, Backend.PASSWORD);
        Intent[] started = new Intent[1];
        // The lambda can only capture effectively final locals, so the started intent is written
        // into a one-slot array while polling.
        Backend.waitUntil(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        // Building HomeActivity from that intent hands over whatever extras the login put into it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started[0]).setup().get();
        choose(home, R.id.nav_logout);
        assertFalse(PrefStore.pref.getBoolean("isLogIn", false));
        assertTrue(PrefStore.pref.getBoolean("isRemember", false));
        assertEquals(Backend.MOBILE, PrefStore.pref.getString("loginMobile", ""));
        // PrefStore returns the password while the raw preference string does not contain it, so
        // the stored form is never plain text.
        assertEquals(Backend.PASSWORD, PrefStore.INSTANCE.getLoginPassword());
        assertFalse(PrefStore.pref.getString("loginPassword", "").contains(Backend.PASSWORD));
    }

    @Test
    public void backFromProfileRestoresCardAndHomeColours() {
        HomeActivity home = Backend.openHome().get();
        home.findViewById(R.id.home_profile_info_view_layout).performClick();
        idle();
        assertTrue(top(home) instanceof ProfileFragment);
        // The profile screen switches the parent background to its own colour, which the back
        // press must undo.
        assertEquals(Color.parseColor("#8CC53E"), background(home));
        home.onBackPressed();
        idle();
        assertTrue(Backend.shown(home.findViewById(R.id.home_profile_info_view_layout)));
        assertEquals(HOME_COLOUR, background(home));
        assertEquals(HOME_COLOUR, home.getWindow().getStatusBarColor());
    }

    @Test
    public void shortCardOpensProfile() {
        HomeActivity home = Backend.openHome().get();
        home.findViewById(R.id.home_profile_info_view_layout).performClick();
        idle();
        assertTrue(top(home) instanceof ProfileFragment);
        // Exactly one entry shows the card opens the profile as a single stacked screen.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(Backend.shown(home.findViewById(R.id.home_profile_info_view_layout)));
    }

    @Test
    public void toolbarIconOpensDrawerAtRootAndGoesBackWhenStacked() {
        HomeActivity home = Backend.openHome().get();
        // With an empty back stack the navigation button opens the drawer.
        toolbarIcon(home).performClick();
        settle(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        home.drawerLayout.closeDrawer(GravityCompat.START);
        settle(home);
        home.findViewById(R.id.home_profile_info_view_layout).performClick();
        idle();
        // With one entry stacked the same button acts as up: it pops to the root and leaves the
        // drawer shut, so a plain idle is enough here.
        toolbarIcon(home).performClick();
        idle();
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesDrawerThenPopsThenAsksAgainBeforeExit() {
        HomeActivity home = Backend.openHome().get();
        home.findViewById(R.id.home_profile_info_view_layout).performClick();
        idle();
        openDrawer(home);
        // With the drawer open the first back press only closes it and leaves the one stacked
        // entry in place.
        home.onBackPressed();
        settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        home.onBackPressed();
        idle();
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        // At the root the first press shows the prompt toast and keeps the activity running.
        home.onBackPressed();
        assertEquals("অ্যাপটি বন্ধ করতে আবার প্রেস করুন", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // After the 2 s window the next press only asks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // A second press within the window of the previous one finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
