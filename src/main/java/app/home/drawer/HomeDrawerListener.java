package app.home.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;

/**
 * Every callback here does nothing beyond rejecting a null drawer view. Drawer state changes,
 * slides and opening cause no action.
 */
public final class HomeDrawerListener implements DrawerLayout.d {
    public final HomeActivity activity;

    public void a(int newState) {
    }

    public void a(View drawerView, float slideOffset) {
        if (drawerView != null) {
        } else {
            i.n.b.e_2.a("drawerView");
            throw null;
        }
    }

    public void a(View drawerView) {
        if (drawerView != null) {
        } else {
            i.n.b.e_2.a("drawerView");
            throw null;
        }
    }

    public HomeDrawerListener(HomeActivity activity) {
        this.activity = activity;
    }
}
