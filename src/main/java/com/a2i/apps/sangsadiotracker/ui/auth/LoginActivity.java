/*
 * Sign-in entry screen. When the session preferences already hold isLogIn as true, it forwards
 * straight to HomeActivity. Otherwise it tints the status bar and loads the login layout, and on a
 * fresh start it places LoginFragment in container_login. Back presses pop pushed fragments first;
 * with none left, they use a two-second confirm-to-exit window, and clearBackStack empties the
 * stack in one call.
 */
package com.a2i.apps.sangsadiotracker.ui.auth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.a2i.apps.sangsadiotracker.R;
import com.a2i.apps.sangsadiotracker.ui.AppExit;
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;
import app.chart.ui.PrefStore;
import app.auth.password.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends AppCompatActivity {

    /**
     * Set by a back press on an empty back stack and reset by a delayed task 2000 ms later; while
     * it is true, the next back press exits.
     */
    public boolean exitPending;

    @Override
    public void onBackPressed() {
        FragmentManager fm = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fm, "supportFragmentManager");
        if (fm.getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
        } else if (exitPending) {
            AppExit.exit();
        } else {
            exitPending = true;
            Toast.makeText(this, "অ্যাপটি বন্ধ করতে আবার প্রেস করুন", Toast.LENGTH_SHORT).show();
            (new Handler()).postDelayed(new Runnable() {
                public final void run() {
                    exitPending = false;
                }
            }, 2000L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PrefStore.pref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        // A missing isLogIn key counts as logged out.
        if (prefs.getBoolean("isLogIn", false)) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        }

        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.login));
        this.setContentView(R.layout.activity_login);
        // A recreated activity keeps the screens that the fragment manager restored.
        if (savedInstanceState != null) {
            return;
        }
        LoginFragment fragment = LoginFragment.Companion.newInstance();
        String tag = LoginFragment.Companion.getFragmentTag();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.container_login, fragment, tag);
        transaction.commit();
    }


    public final void clearBackStack() {
        FragmentManager fm = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fm, "supportFragmentManager");
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(0);
            Intrinsics.checkExpressionValueIsNotNull(entry, "supportFragmentManager.getBackStackEntryAt(0)");
            // Popping by the id of entry 0 with flag 1 (inclusive) removes that entry and every
            // one above it, leaving the back stack empty; with no entries nothing happens.
            getSupportFragmentManager().popBackStack(entry.getId(), 1);
        }

    }
}
