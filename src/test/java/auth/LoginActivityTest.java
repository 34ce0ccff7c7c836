/*
 * Robolectric tests that drive LoginActivity through its own views against the server
 * Backend.start brings up for each test, then check toasts, started intents and the values in
 * PrefStore.pref. Activities are built by hand from the intents the previous screen started, so
 * one test can chain login, home, drawer logout and the next login form. The static helpers are
 * shared with PasswordTest, and idle advances the paused main looper whenever posted work must run
 * before a check.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.a2i.apps.sangsadiotracker.R;
import com.a2i.apps.sangsadiotracker.ui.auth.LoginActivity;
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.chart.ui.PrefStore;
import stub.ApiStubServer;
import support.Backend;

/** Issues 2 and 3: the login screen's jobs, from LoginActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** The seeded user whose first_login is 1 (stubs/server/seed.json). */
    static final String FIRST_MOBILE = "01711000002";
    /**
     * Paired with FIRST_MOBILE; the first-login test sets a new password for this user.
     */
    static final String FIRST_PASSWORD = "secret2";

    ApiStubServer server;

    @Before
    public void setUp() {
        // Starts a new server for each test; the handle answers baseUrl and otpFor.
        server = Backend.start();
    }

    static LoginActivity open() {
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void idle() {
        // Advances the main looper's clock by 500 ms and runs every task due in that time,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda keep the intent it read. This matters because
        // getNextStartedActivity removes the intent from the shadow's queue.
        Intent[] next = new Intent[1];
        Backend.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void waitForToast(String text) {
        Backend.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the form and opens the HomeActivity it starts. */
    static HomeActivity logIn(LoginActivity login, String mobile, String password, boolean remember) {
        ((CheckBox) login.findViewById(R.id.login_remember_check)).setChecked(remember);
        Backend.submitLogin(login, mobile, password);
        Intent next = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Built from the same intent, so whatever LoginActivity put in it reaches HomeActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle();
        return home;
    }

    /**
     * Taps a drawer item as a user does; the item acts when the drawer has closed. Robolectric
     * draws no frames, so the drawer's slides are finished without animation.
     */
    static void choose(HomeActivity home, int itemId) {
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        idle();
        // Delivers the tap to the navigation view's listener as if the item were touched; the
        // close and idle that follow are what let it act.
        home.navView.getMenu().performIdentifierAction(itemId, 0);
        home.drawerLayout.closeDrawer(GravityCompat.START, false);
        idle();
    }

    /** Logs out through the drawer and opens the LoginActivity that follows. */
    static LoginActivity logOut(HomeActivity home) {
        choose(home, R.id.nav_logout);
        // Read once with no wait, because logout starts LoginActivity during the idle inside
        // choose.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    @Test
    public void opensWithTheLoginForm() {
        LoginActivity login = open();
        for (int id : new int[] {R.id.etMobileNo, R.id.etPassword, R.id.login_remember_check,
                R.id.login_forget_password, R.id.login_submit}) {
            assertTrue(Backend.shown(login.findViewById(id)));
        }
    }

    @Test
    public void emptyPhoneShowsWritePhoneNumber() {
        LoginActivity login = open();
        Backend.submitLogin(login, "", Backend.PASSWORD);
        // Checked at once with no wait, so the empty-phone refusal happens on the click itself,
        // before any request.
        assertEquals(login.getString(R.string.write_phone_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginStoresTheSessionAndOpensHome() {
        LoginActivity login = open();
        logIn(login, Backend.MOBILE, Backend.PASSWORD, false);
        assertTrue(login.isFinishing());
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        // These are the session keys a successful login writes, and each string must be non-empty.
        assertTrue(PrefStore.pref.getBoolean("isLogIn", false));
        for (String key : new String[] {"accessTokenKey", "userNameKey", "userPicKey", "designation"}) {
            assertFalse(key, PrefStore.pref.getString(key, "").isEmpty());
        }
        // The stored base URL is the server's with its "api/" part removed.
        assertEquals(server.baseUrl().replace("api/", ""), PrefStore.pref.getString("base_url", ""));
        assertEquals(Backend.MOBILE, PrefStore.pref.getString("loginMobile", ""));
        // The null default tells an empty stored value apart from a missing key. With remember
        // off, the password key is still written, as an empty string.
        assertEquals("", PrefStore.pref.getString("loginPassword", null));
    }

    @Test
    public void wrongPasswordShowsLoginProblemAndTheFormStays() {
        LoginActivity login = open();
        // One extra character makes the password wrong for the seeded user.
        Backend.submitLogin(login, Backend.MOBILE, Backend.PASSWORD + "x");
        waitForToast(login.getString(R.string.login_problem));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(PrefStore.pref.getBoolean("isLogIn", false));
        assertTrue(Backend.shown(login.findViewById(R.id.etMobileNo)));
    }

    @Test
    public void checksBeforeSendingStopTheLogin() {
        LoginActivity login = open();
        // The same refusal text is expected for both malformed numbers.
        String proper = login.getString(R.string.write_proper_phone_number_recharge);
        Backend.submitLogin(login, "02711000001", Backend.PASSWORD);   // the validator refuses it
        assertEquals(proper, ShadowToast.getTextOfLatestToast());
        // Nine digits pass PhoneNumberValidator because its "01" prefix is optional, so only the
        // activity's own length rule rejects this number.
        Backend.submitLogin(login, "711000001", Backend.PASSWORD);     // the validator takes it, under 11 digits
        assertEquals(proper, ShadowToast.getTextOfLatestToast());
        Backend.submitLogin(login, Backend.MOBILE, "");
        assertEquals(login.getString(R.string.write_password), ShadowToast.getTextOfLatestToast());
        // Lets any posted work run first, so a dialog or activity start from the three attempts
        // would now be visible.
        idle();
        assertNull(ShadowDialog.getLatestDialog());   // login() shows its wait dialog before sending
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rememberedLoginFillsTheNextForm() {
        // Logs in with remember on, logs out through the drawer, and checks the form that follows.
        LoginActivity next = logOut(logIn(open(), Backend.MOBILE, Backend.PASSWORD, true));
        assertEquals(Backend.MOBILE, text(next, R.id.etMobileNo));
        assertEquals(Backend.PASSWORD, text(next, R.id.etPassword));
        assertStoredEncrypted(Backend.PASSWORD);
    }

    /** The remembered password is kept encrypted, never as its plain text. */
    static void assertStoredEncrypted(String password) {
        String stored = PrefStore.pref.getString("loginPassword", "");
        // The stored value is non-empty and free of the plain text, yet getLoginPassword returns
        // the original, so the store holds a reversible form.
        assertFalse(stored.isEmpty() || stored.contains(password));
        assertEquals(password, PrefStore.INSTANCE.getLoginPassword());
    }

    @Test
    public void aReplyAfterTheUserLeftTheScreenIsDropped() {
        // The controller is kept so the lifecycle can be driven after submitting.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        Backend.submitLogin(controller.get(), Backend.MOBILE, Backend.PASSWORD);
        controller.pause().stop().destroy();   // left before the reply came
        Backend.waitUntil(() -> true);
        // Neither an activity start nor a stored session appears: the late reply was ignored.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(PrefStore.pref.getBoolean("isLogIn", false));
    }

    @Test
    public void unrememberedLoginLeavesTheNextFormEmpty() {
        LoginActivity next = logOut(logIn(open(), Backend.MOBILE, Backend.PASSWORD, false));
        assertEquals("", text(next, R.id.etMobileNo));
        assertEquals("", text(next, R.id.etPassword));
    }

    @Test
    public void storedLoginSkipsTheForm() {
        // A login with remember off still stores the session.
        logIn(open(), Backend.MOBILE, Backend.PASSWORD, false);
        LoginActivity again = open();
        // A new login screen finishes at once and starts HomeActivity, with no form input.
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLoginOpensTheOtpScreenForThatUser() {
        LoginActivity login = open();
        Backend.submitLogin(login, FIRST_MOBILE, FIRST_PASSWORD);
        // The first-login reply opens the code screen instead of home.
        Backend.waitUntil(() -> Backend.shown(login.findViewById(R.id.otp_editText_1)));
        assertFalse(login.isFinishing());
        // No session exists yet: the user is not logged in until the new password is set.
        assertFalse(PrefStore.pref.getBoolean("isLogIn", false));
        // The screen carries the user's id: the code sent to this user sets their new password.
        PasswordTest.enterCode(login, server.otpFor(FIRST_MOBILE));
        PasswordTest.setPassword(login, "fresh12", "fresh12");
        // After the new password is set, the flow returns to the login form, where the new
        // password must work.
        Backend.waitUntil(() -> Backend.shown(login.findViewById(R.id.etMobileNo)));
        logIn(login, FIRST_MOBILE, "fresh12", false);
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() {
        LoginActivity login = open();
        login.onBackPressed();
        assertEquals("অ্যাপটি বন্ধ করতে আবার প্রেস করুন", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // 2100 ms passes the two-second window, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Clears the toasts so the check after the next press sees a toast that press showed.
        ShadowToast.reset();
        login.onBackPressed();
        assertEquals("অ্যাপটি বন্ধ করতে আবার প্রেস করুন", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A second press inside the window finishes the activity.
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
