/*
 * Shared helpers for the Robolectric tests: one ApiStubServer per JVM held in a static field, its
 * data reset on every start, and api.base_url set to its address so the app talks to it. waitUntil
 * pumps the main looper and polls until a condition holds and the app's OkHttp dispatcher has no
 * running or queued calls, so tests continue from a settled screen. submitLogin and openHome log
 * in through the real login form and open the home screen from the intent the login starts;
 * openHome calls start itself, so tests need no separate setup.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.a2i.apps.sangsadiotracker.R;
import com.a2i.apps.sangsadiotracker.ui.auth.LoginActivity;
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;

import app.network.api.RetrofitClient;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.ApiStubServer;
import stub.keystore.AndroidKeyStoreStandIn;

/** Test support: the stand-in server, waiting for replies, and logging in as a user does. */
public final class Backend {
    /**
     * Credentials typed into the login form; tests compare stored preferences against them.
     */
    public static final String MOBILE = "01711000001";
    public static final String PASSWORD = "secret1";
    private static ApiStubServer server;

    /**
     * Starts the stand-in server once, points the app at it and resets its data; gives the app a new
     * stand-in Keystore.
     */
    public static synchronized ApiStubServer start() {
        // Installed on every call, before the server check, so each test gets a new keystore.
        AndroidKeyStoreStandIn.install();
        if (server == null) {
            // Port 0 lets the system pick a free port; baseUrl reports the one chosen.
            server = ApiStubServer.start(0);
            System.setProperty("api.base_url", server.baseUrl());
        }
        // Runs on the first start as well, so every caller sees the same initial data.
        server.reset();
        return server;
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on other threads) and no
     * request of the app is still under way, so the next step starts from a settled screen.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // A 10 s wall-clock limit, not Robolectric's clock, since replies come from real threads.
        long end = System.currentTimeMillis() + 10_000;
        // The cast assumes the Retrofit client's call factory is an OkHttpClient.
        Dispatcher requests = ((OkHttpClient) RetrofitClient.retrofit.callFactory()).dispatcher();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both counts must be zero, so follow-up requests sent in reaction to a reply also
            // finish; a condition that always holds just waits for the network to go quiet.
            if (condition.getAsBoolean() && requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The short sleep lets network threads deliver replies between looper passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Fills the login form and submits it. */
    public static void submitLogin(LoginActivity activity, String mobile, String password) {
        ((EditText) activity.findViewById(R.id.etMobileNo)).setText(mobile);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.login_submit).performClick();
    }

    /** Logs in through LoginActivity and opens the HomeActivity it starts. */
    public static ActivityController<HomeActivity> openHome() {
        start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitLogin(login, MOBILE, PASSWORD);
        Intent[] next = new Intent[1];
        // The array slot lets the lambda hand back the started intent, since it can only capture
        // effectively final locals.
        waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        // Runs tasks posted during setup, such as the first fragment transaction.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** True when the view and all its parents are shown. */
    public static boolean shown(View view) {
        // isShown also needs every ancestor visible and the view attached; a missing view counts
        // as not shown.
        return view != null && view.isShown();
    }
}
