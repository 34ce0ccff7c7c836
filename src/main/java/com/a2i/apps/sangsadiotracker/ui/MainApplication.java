/*
 * Sets up process-wide state before any activity starts: it opens the private SharedPreferences
 * file named com.a2i.apps.sangsadiotracker.session, stores it in the static PrefStore.pref that
 * the activities read their session keys from, and registers AppExit.INSTANCE to receive lifecycle
 * callbacks from every activity.
 */
package com.a2i.apps.sangsadiotracker.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.chart.ui.PrefStore;

import kotlin.jvm.internal.Intrinsics;

public final class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = this.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
        SharedPreferences prefs = context.getSharedPreferences("com.a2i.apps.sangsadiotracker.session", 0);
        Intrinsics.checkExpressionValueIsNotNull(prefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        // Application.onCreate runs before any activity, so every screen that reads
        // PrefStore.pref finds it set.
        PrefStore.pref = prefs;
        registerActivityLifecycleCallbacks(AppExit.INSTANCE);
    }
}
