/*
 * Keeps a list of live activities, adding each one on creation and dropping it on destruction, so
 * exit() can finish all of them at once. The other lifecycle callbacks do nothing.
 */
package com.a2i.apps.sangsadiotracker.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Ends the app on the second back press: finishes every activity that is still open.
 * MainApplication registers it to keep track of them.
 */
public final class AppExit implements Application.ActivityLifecycleCallbacks {
    public static final AppExit INSTANCE = new AppExit();
    /**
     * The list is filled only by onActivityCreated, so an activity created before registration is
     * never listed.
     */
    private final List<Activity> openActivities = new ArrayList<>();

    public static void exit() {
        // Loops over a copy, so a removal through onActivityDestroyed while finishing cannot
        // disturb the iteration.
        for (Activity activity : new ArrayList<>(INSTANCE.openActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        openActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        openActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
