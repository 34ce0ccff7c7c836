/*
 * Runs the app's launcher screen under Robolectric from a plain main method and prints a text
 * outline of what it shows. main starts ApiStubServer on the stub.port property (default 8080),
 * sets api.base_url so the app talks to it, runs this class through JUnitCore, prints each failure
 * trace, stops the server and exits 0 on success or 1 otherwise. launch looks up the launcher
 * activity in the manifest, builds it through setup, drains the main looper and hands the decor
 * view to print.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.ApiStubServer;
import stub.keystore.AndroidKeyStoreStandIn;

/**
 * The README's start command: starts the stand-in server, points the app at it, and lets Robolectric (the host)
 * start the app from the manifest's launcher intent, then prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        ApiStubServer server = ApiStubServer.start(Integer.getInteger("stub.port", 8080));
        // Must be set before the test runs so the app's client reads this address.
        System.setProperty("api.base_url", server.baseUrl());
        System.out.println("stand-in server: " + server.baseUrl());
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Installed before the activity is built so the app's first key use finds it.
        AndroidKeyStoreStandIn.install();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs work the activity posted during setup, so the printed screen is settled.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), 0);
    }

    private static void print(View view, int depth) {
        // A hidden or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = null;
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            // An empty field prints its hint in parentheses instead of its text.
            line = "[field] " + (edit.getText().length() > 0 ? edit.getText() : "(" + edit.getHint() + ")");
        } else if (view instanceof CheckBox) {
            CheckBox box = (CheckBox) view;
            line = (box.isChecked() ? "[x] " : "[ ] ") + box.getText();
        } else if (view instanceof Button || (view instanceof TextView && view.isClickable())) {
            line = "[button] " + ((TextView) view).getText();
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = ((TextView) view).getText().toString();
        } else if (view instanceof ImageView) {
            line = "[image]";
        }
        if (line != null) {
            System.out.println("  ".repeat(depth) + line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children sit one level deeper only under a printed view; an unprinted container
                // adds no depth, so a TextView inside a plain layout at depth 0 still prints at
                // depth 0.
                print(group.getChildAt(i), line != null ? depth + 1 : depth);
            }
        }
    }
}
