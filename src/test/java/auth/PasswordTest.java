/*
 * Robolectric tests for the password screens: the forgot-password and code screens added over
 * LoginActivity's form, the new-password fragment found by PasswordChangeFragment.TAG, and the
 * change-password fragment opened from HomeActivity's settings item. The helpers build on one
 * another: requestCode, then otpScreen, then enterCode, then setPassword; and
 * changePasswordScreen, then change. They reuse LoginActivityTest's open, idle and logIn.
 * server.otpFor reads the code the server issued for a number, both to submit the right code and
 * to show that a refused form sent nothing.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.a2i.apps.sangsadiotracker.R;
import com.a2i.apps.sangsadiotracker.ui.auth.LoginActivity;
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;

import java.text.Normalizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.auth.password.PasswordChangeFragment;
import app.changepassword.ChangePasswordFragment;
import app.chart.ui.PrefStore;
import stub.ApiStubServer;
import support.Backend;

/** Issue 4: forgot password, OTP entry, setting a new password and changing it while logged in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * The mismatch refusal text, shared by the new-password and change-password checks.
     */
    static final String MISMATCH = "নতুন পাসওয়ার্ড ও নিশ্চিতকরণ পাসওয়ার্ড মিলছে না";

    ApiStubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** The latest toast in NFC form (the two screens spell য় differently; it shows the same). */
    static String toast() {
        // NFC composes equivalent character sequences into one form, so both spellings equal
        // MISMATCH.
        return Normalizer.normalize(ShadowToast.getTextOfLatestToast(), Normalizer.Form.NFC);
    }

    /**
     * Looks the id up under root only, so ids repeated across screens, such as login_submit,
     * resolve in the screen passed in.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The login form's forgot-password link, then the number and the submit button. */
    static LoginActivity requestCode(String mobile) {
        LoginActivity login = LoginActivityTest.open();
        // The link adds the forgot-password screen; idle lets that fragment transaction finish
        // before the field is looked up.
        login.findViewById(R.id.login_forget_password).performClick();
        LoginActivityTest.idle();
        // The field belongs to the added screen, so it is searched from the window's decor view.
        type(login.getWindow().getDecorView(), R.id.forget_password_mobile_et, mobile);
        login.findViewById(R.id.login_submit).performClick();
        return login;
    }

    static LoginActivity otpScreen() {
        LoginActivity login = requestCode(Backend.MOBILE);
        Backend.waitUntil(() -> Backend.shown(login.findViewById(R.id.otp_editText_1)));
        return login;
    }

    /** Types the code into the four boxes and submits it. */
    static void enterCode(LoginActivity login, String code) {
        // Fills one box per character and expects at most four. A three-digit code fills three
        // boxes and leaves the fourth empty.
        int[] boxes = {R.id.otp_editText_1, R.id.otp_editText_2, R.id.otp_editText_3, R.id.otp_editText_4};
        for (int i = 0; i < code.length(); i++) {
            type(login.getWindow().getDecorView(), boxes[i], code.substring(i, i + 1));
        }
        login.findViewById(R.id.login_submit).performClick();
        // Idle lets the screen added by the submit be committed before callers look for it.
        LoginActivityTest.idle();
    }

    static View passwordScreen(LoginActivity login) {
        Fragment fragment = login.getSupportFragmentManager().findFragmentByTag(PasswordChangeFragment.TAG);
        // Returns null when no fragment has the tag or the fragment has no view yet.
        return fragment == null ? null : fragment.getView();
    }

    /** Fills the new-password screen (added over the OTP screen) and submits it. */
    static void setPassword(LoginActivity login, String password, String confirmation) {
        View screen = passwordScreen(login);
        // Fails the test early if the new-password screen is not showing.
        assertTrue(Backend.shown(screen));
        type(screen, R.id.reset_password_et, password);
        type(screen, R.id.reset_password_confirm_et, confirmation);
        screen.findViewById(R.id.login_submit).performClick();
    }

    @Test
    public void forgotPasswordSendsTheCodeAndOpensTheOtpScreen() {
        LoginActivity login = otpScreen();
        assertEquals("আপনার মোবাইলে সনাক্তকরণ কোড পাঠানো হয়েছে", ShadowToast.getTextOfLatestToast());
        // The server recorded a code for this number.
        assertNotNull(server.otpFor(Backend.MOBILE));
        // Two back-stack entries: the forgot-password screen and the code screen, each added over
        // the form.
        assertEquals(2, login.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void forgotPasswordRefusesBadAndUnknownNumbersAndBackReturns() {
        // Ten digits, one fewer than FIRST_MOBILE, so the number is refused before any request.
        LoginActivity login = requestCode("0171100000");
        assertEquals("সঠিক ফোন নাম্বার লিখুন", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login_submit).isEnabled());   // nothing was sent
        // Well-formed but unknown to the server, so the refusal comes back as a server reply.
        type(login.getWindow().getDecorView(), R.id.forget_password_mobile_et, "01799999999");
        login.findViewById(R.id.login_submit).performClick();
        LoginActivityTest.waitForToast("এই মোবাইল নম্বরে কোনো ব্যবহারকারী নেই");
        assertTrue(Backend.shown(login.findViewById(R.id.forget_password_mobile_et)));
        // Back pops the forgot-password screen and the login form shows again.
        login.onBackPressed();
        LoginActivityTest.idle();
        assertTrue(Backend.shown(login.findViewById(R.id.etMobileNo)));
    }

    @Test
    public void otpBoxesMoveFocusAndFourDigitsOpenTheNewPasswordScreen() {
        LoginActivity login = otpScreen();
        // Each single digit moves focus to the next box.
        type(login.getWindow().getDecorView(), R.id.otp_editText_1, "1");
        assertTrue(login.findViewById(R.id.otp_editText_2).isFocused());
        type(login.getWindow().getDecorView(), R.id.otp_editText_2, "2");
        assertTrue(login.findViewById(R.id.otp_editText_3).isFocused());
        type(login.getWindow().getDecorView(), R.id.otp_editText_3, "3");
        assertTrue(login.findViewById(R.id.otp_editText_4).isFocused());
        // Any four digits open the new-password screen. The code is only judged when the password
        // is sent, as wrongCodeShowsTheServerMessageAndStays shows.
        enterCode(login, "1234");
        assertTrue(Backend.shown(passwordScreen(login)));
        // Added over the OTP screen, which must not show through or take taps.
        assertTrue(passwordScreen(login).isClickable());
        assertNotNull(passwordScreen(login).getBackground());
    }

    @Test
    public void shortCodeIsRefused() {
        LoginActivity login = otpScreen();
        // Three digits are refused at once, with no new-password screen.
        enterCode(login, "123");
        assertEquals("সনাক্তকরণ কোডটি লিখুন", ShadowToast.getTextOfLatestToast());
        assertNull(passwordScreen(login));
    }

    @Test
    public void newPasswordIsSetWithTheCodeAndThenLogsIn() {
        LoginActivity login = otpScreen();
        // Uses the real code, read from the server, so the password change succeeds.
        enterCode(login, server.otpFor(Backend.MOBILE));
        setPassword(login, "newpass1", "newpass1");
        LoginActivityTest.waitForToast("পাসওয়ার্ড পরিবর্তন হয়েছে, নতুন পাসওয়ার্ড দিয়ে লগইন করুন");
        LoginActivityTest.idle();
        // Success empties the back stack and leaves the login form showing.
        assertEquals(0, login.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(Backend.shown(login.findViewById(R.id.etMobileNo)));
        // Logging in with the new password proves the server changed it.
        LoginActivityTest.logIn(login, Backend.MOBILE, "newpass1", false);
    }

    @Test
    public void theCodeAndNewPasswordScreensKeepTheUserWhenRecreated() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().findViewById(R.id.login_forget_password).performClick();
        LoginActivityTest.idle();
        type(controller.get().getWindow().getDecorView(), R.id.forget_password_mobile_et, Backend.MOBILE);
        controller.get().findViewById(R.id.login_submit).performClick();
        Backend.waitUntil(() -> Backend.shown(controller.get().findViewById(R.id.otp_editText_1)));
        controller.recreate();   // rotated on the code screen
        LoginActivityTest.idle();
        // The success toast at the end needs the user's number to survive both recreations.
        enterCode(controller.get(), server.otpFor(Backend.MOBILE));
        controller.recreate();   // and on the new-password screen
        LoginActivityTest.idle();
        setPassword(controller.get(), "newpass1", "newpass1");
        LoginActivityTest.waitForToast("পাসওয়ার্ড পরিবর্তন হয়েছে, নতুন পাসওয়ার্ড দিয়ে লগইন করুন");
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStays() {
        LoginActivity login = otpScreen();
        String code = server.otpFor(Backend.MOBILE);
        // Picks any code but the real one: "1111" if the real one is "0000", otherwise "0000".
        enterCode(login, code.equals("0000") ? "1111" : "0000");
        setPassword(login, "newpass1", "newpass1");
        LoginActivityTest.waitForToast("সনাক্তকরণ কোড সঠিক নয়");
        // The new-password screen stays, and its button is enabled again after the reply.
        assertTrue(Backend.shown(passwordScreen(login)));
        assertTrue(passwordScreen(login).findViewById(R.id.login_submit).isEnabled());
    }

    @Test
    public void shortNewPasswordIsRefused() {
        LoginActivity login = otpScreen();
        String code = server.otpFor(Backend.MOBILE);
        enterCode(login, code);
        // Five characters, under the password rule.
        setPassword(login, "abc12", "abc12");
        assertEquals(login.getString(R.string.password_warning), ShadowToast.getTextOfLatestToast());
        assertTrue(passwordScreen(login).findViewById(R.id.login_submit).isEnabled());
        assertEquals(code, server.otpFor(Backend.MOBILE));   // nothing was sent
    }

    @Test
    public void differentConfirmationIsRefused() {
        LoginActivity login = otpScreen();
        String code = server.otpFor(Backend.MOBILE);
        enterCode(login, code);
        // The confirmation differs, so the mismatch text comes back.
        setPassword(login, "newpass1", "newpass2");
        assertEquals(MISMATCH, toast());
        assertEquals(code, server.otpFor(Backend.MOBILE));   // nothing was sent
    }

    /** Opens Settings from the drawer: the change-password screen, added over the dashboard. */
    static View changePasswordScreen(HomeActivity home) {
        // Settings is chosen through the drawer helper, which closes the drawer so the item acts.
        LoginActivityTest.choose(home, R.id.nav_settings);
        // The topmost fragment in container_home must be the change-password one.
        Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.container_home);
        assertTrue(top instanceof ChangePasswordFragment);
        View screen = top.requireView();
        // It is clickable and has a background, so the dashboard beneath neither shows through nor
        // takes taps.
        assertTrue(screen.isClickable());
        assertNotNull(screen.getBackground());
        return screen;
    }

    static void change(View screen, String old, String password, String confirmation) {
        type(screen, R.id.change_password_old_et, old);
        type(screen, R.id.change_password_new_et, password);
        type(screen, R.id.change_password_new_confirm_et, confirmation);
        screen.findViewById(R.id.login_submit).performClick();
    }

    @Test
    public void changePasswordFromSettingsStoresItAndThenLogsIn() {
        // Remember is on, so a password is stored that the change must then replace.
        HomeActivity home = LoginActivityTest.logIn(LoginActivityTest.open(), Backend.MOBILE, Backend.PASSWORD, true);
        change(changePasswordScreen(home), Backend.PASSWORD, "changed1", "changed1");
        LoginActivityTest.waitForToast("পাসওয়ার্ড পরিবর্তন হয়েছে");
        // The stored copy now holds the new password, still encrypted.
        LoginActivityTest.assertStoredEncrypted("changed1");
        LoginActivity next = LoginActivityTest.logOut(home);
        // The remembered form after logout holds the new password.
        assertEquals("changed1", LoginActivityTest.text(next, R.id.etPassword));
        next.findViewById(R.id.login_submit).performClick();
        // Submitting it starts the next activity and finishes the login screen.
        LoginActivityTest.nextStarted(next);
        assertTrue(next.isFinishing());
    }

    @Test
    public void wrongOldPasswordShowsTheServerMessage() {
        HomeActivity home = LoginActivityTest.logIn(LoginActivityTest.open(), Backend.MOBILE, Backend.PASSWORD, true);
        View screen = changePasswordScreen(home);
        change(screen, "notmine1", "changed1", "changed1");
        LoginActivityTest.waitForToast("পুরোনো পাসওয়ার্ড সঠিক নয়");
        // The stored password is unchanged after the refused change.
        assertEquals(Backend.PASSWORD, PrefStore.INSTANCE.getLoginPassword());
        // The button is enabled again after the server's refusal.
        assertTrue(screen.findViewById(R.id.login_submit).isEnabled());
    }

    @Test
    public void changePasswordChecksStopTheSubmit() {
        HomeActivity home = LoginActivityTest.logIn(LoginActivityTest.open(), Backend.MOBILE, Backend.PASSWORD, true);
        View screen = changePasswordScreen(home);
        String warning = home.getString(R.string.password_warning);
        // A five-character old password gets the same warning, so the length rule covers the old
        // field too.
        change(screen, "short", "changed1", "changed1");
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
        change(screen, Backend.PASSWORD, "short", "short");
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
        // The new password is long enough but the confirmation differs, so the mismatch text comes
        // back.
        change(screen, Backend.PASSWORD, "changed1", "changed2");
        assertEquals(MISMATCH, toast());
        assertTrue(screen.findViewById(R.id.login_submit).isEnabled());   // nothing was sent
        // The refusals keep the user on home.
        assertFalse(home.isFinishing());
    }
}
