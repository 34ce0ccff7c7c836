package app.home.drawer;

import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;

import h.l.a.j_2;

/**
 * Keeps only a reference to the home activity.
 */
public final class HomeBackStackListener implements j_2.c {
    public final HomeActivity activity;

    public HomeBackStackListener(HomeActivity activity) {
        this.activity = activity;
    }
}
