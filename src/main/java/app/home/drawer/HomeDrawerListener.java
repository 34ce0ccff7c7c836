package app.home.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback here rejects a null drawer view. Drawer state changes, slides and opening cause
 * no action; closing acts on the drawer item recorded in selectedNavItemId.
 */
public final class HomeDrawerListener implements DrawerLayout.DrawerListener {
    public final HomeActivity activity;

    public void onDrawerStateChanged(int newState) {
    }

    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (drawerView != null) {
        } else {
            Intrinsics.checkParameterIsNotNull(drawerView, "drawerView");
            throw null;
        }
    }

    public void onDrawerOpened(View drawerView) {
        if (drawerView != null) {
        } else {
            Intrinsics.checkParameterIsNotNull(drawerView, "drawerView");
            throw null;
        }
    }

    // navigateToMenuItem resets selectedNavItemId to 0, so a plain open and close acts on nothing.
    public void onDrawerClosed(View drawerView) {
        Intrinsics.checkParameterIsNotNull(drawerView, "drawerView");
        activity.navigateToMenuItem(activity.selectedNavItemId);
    }

    public HomeDrawerListener(HomeActivity activity) {
        this.activity = activity;
    }
}
