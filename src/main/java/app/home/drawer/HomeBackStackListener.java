package app.home.drawer;

import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Keeps only a reference to the home activity.
 * When the back stack is empty again, shows the short profile card and home's colours again.
 */
public final class HomeBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final HomeActivity activity;

    public HomeBackStackListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // The same colours and empty logo as showHomeFragment.
            HomeActivity.getProfileShortView(activity).setVisibility(View.VISIBLE);
            activity.applyBranding("#863DD9", "");
        }
    }
}
