/*
 * Hosts the signed-in screens: a toolbar, a navigation drawer, a profile summary strip and a
 * fragment container. onCreate binds views into fields, wires the three ClickHandler types and the
 * drawer and back-stack listeners, shows the dashboard, and fills name, designation and picture
 * from the session preferences in PrefStore.pref. Drawer selections and header-picture clicks only
 * store selectedNavItemId and close the drawer. navigateToMenuItem performs the switch: it adds
 * fragments on the back stack above the dashboard, pops back to it, or wipes the session and
 * returns to LoginActivity. Back presses close drawers, pop fragments, or need a second press
 * within two seconds to call AppExit.exit().
 */
package com.a2i.apps.sangsadiotracker.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.a2i.apps.sangsadiotracker.R;
import com.a2i.apps.sangsadiotracker.ui.AppExit;
import com.a2i.apps.sangsadiotracker.ui.auth.LoginActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import app.chart.ui.PrefStore;
import app.dashboard.DashboardFragment;
import app.election.profile.ElectionDashboardFragment;
import app.home.drawer.HomeBackStackListener;
import app.home.drawer.HomeDrawerListener;
import app.profile.ProfileFragment;
import app.changepassword.ChangePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Menu item id picked from the drawer or the header picture and waiting to be acted on; 0
     * means none, and navigateToMenuItem sets it back to 0 after every call.
     */
    public int selectedNavItemId;

    /**
     * True for 2000 ms after a back press made with both drawers closed and an empty back stack; a
     * second press inside that window calls AppExit.exit().
     */
    public boolean exitPending;

    /**
     * Set once in onCreate; each read checks it and throws if onCreate has not assigned it yet,
     * including reads made from ClickHandler.
     */
    public DrawerLayout drawerLayout;

    public NavigationView navView;

    /**
     * Background container whose colour applyBranding sets, together with the status bar.
     */
    public CoordinatorLayout parentLayout;

    /**
     * Logo shown only when applyBranding gets a non-empty icon URL, and hidden otherwise.
     */
    public ImageView parentLogo;

    public Toolbar toolbar;

    /**
     * Name and designation labels of the summary strip, filled from userNameKey and designation in
     * onCreate.
     */
    public TextView profileNameView;

    public TextView profileDesignationView;

    /**
     * Round profile picture in the summary strip, loaded once in onCreate.
     */
    public ImageView profileShortImage;

    /**
     * Picture in the drawer header. It is assigned in onCreate after the dashboard is shown,
     * reloaded in every onStart, and clicking it selects the profile item.
     */
    public ImageView headerPic;

    /**
     * Summary strip: visible while the dashboard is shown and hidden when the profile screen is
     * added; clicking it opens the profile screen.
     */
    public ConstraintLayout profileShortView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);
        View view = this.findViewById(R.id.home_toolbar);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.home_toolbar)");
        this.toolbar = (Toolbar) view;
        Toolbar bar = this.toolbar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        this.setSupportActionBar(bar);
        view = this.findViewById(R.id.drawer_layout);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.drawer_layout)");
        this.drawerLayout = (DrawerLayout) view;
        view = this.findViewById(R.id.nav_view);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.nav_view)");
        this.navView = (NavigationView) view;
        view = this.findViewById(R.id.home_parent_layout);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.home_parent_layout)");
        this.parentLayout = (CoordinatorLayout) view;
        view = this.findViewById(R.id.home_parent_logo);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.home_parent_logo)");
        this.parentLogo = (ImageView) view;
        NavigationView navigation = this.navView;
        if (navigation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
            throw null;
        }
        // Header at index 0 of the NavigationView; its picture and name views are looked up
        // through it further down.
        View headerView = navigation.getHeaderView(0);
        view = this.findViewById(R.id.home_profile_info_view_layout);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.home_profile_info_view_layout)");
        this.profileShortView = (ConstraintLayout) view;
        view = this.findViewById(R.id.home_profile_info_name);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.home_profile_info_name)");
        this.profileNameView = (TextView) view;
        view = this.findViewById(R.id.home_profile_info_designation);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.home_profile_info_designation)");
        this.profileDesignationView = (TextView) view;
        view = this.findViewById(R.id.home_profile_info_image);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.home_profile_info_image)");
        this.profileShortImage = (ImageView) view;
        navigation = this.navView;
        if (navigation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
            throw null;
        }
        navigation.setNavigationItemSelectedListener(this);
        bar = this.toolbar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        bar.setNavigationIcon(R.drawable.ic_menu);
        bar = this.toolbar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // Type 0: the navigation icon pops one fragment when the back stack has entries, and
        // otherwise opens the drawer.
        bar.setNavigationOnClickListener(new ClickHandler(0, this));
        DrawerLayout drawer = this.drawerLayout;
        if (drawer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            throw null;
        }
        drawer.addDrawerListener(new HomeDrawerListener(this));
        this.getSupportFragmentManager().addOnBackStackChangedListener(new HomeBackStackListener(this));
        // Must run after parentLayout, parentLogo and profileShortView are assigned above, because
        // applyBranding and the strip visibility read them and throw on unassigned fields.
        this.showHomeFragment();
        view = headerView.findViewById(R.id.nav_header_profile_pic);
        Intrinsics.checkExpressionValueIsNotNull(view, "headerView.findViewById(\u2026d.nav_header_profile_pic)");
        this.headerPic = (ImageView) view;
        view = headerView.findViewById(R.id.nav_header_profile_name);
        Intrinsics.checkExpressionValueIsNotNull(view, "headerView.findViewById(\u2026.nav_header_profile_name)");
        TextView label = (TextView) view;
        SharedPreferences prefs = PrefStore.pref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        // A missing key yields the empty default, so the label shows blank text instead of
        // failing.
        String text = prefs.getString("userNameKey", "");
        if (text == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        label.setText(text);
        // The same userNameKey value appears in both the drawer header and the summary strip.
        label = this.profileNameView;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileShortNameTV");
            throw null;
        }
        prefs = PrefStore.pref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        text = prefs.getString("userNameKey", "");
        if (text == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        label.setText(text);
        label = this.profileDesignationView;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileShortDesignationTV");
            throw null;
        }
        prefs = PrefStore.pref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        text = prefs.getString("designation", "");
        if (text == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        label.setText(text);
        ImageView image = this.profileShortImage;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileShortImage");
            throw null;
        }
        // The picture URL is base_url followed directly by userPicKey, the two stored values
        // joined as-is with no separator added. The placeholder shows while loading and circleCrop
        // makes the image round.
        RequestManager requestManager = Glide.with(image);
        StringBuilder builder = new StringBuilder();
        prefs = PrefStore.pref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }

        text = prefs.getString("base_url", "");
        if (text == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        builder = builder.append(text);
        prefs = PrefStore.pref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        String picPath = prefs.getString("userPicKey", "");
        if (picPath == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        RequestBuilder<Drawable> request = requestManager.load(builder.append(picPath).toString())
                .apply(new RequestOptions().placeholder(R.drawable.ic_account_circle).circleCrop());
        image = this.profileShortImage;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileShortImage");
            throw null;
        }
        request.into(image);
        image = this.headerPic;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerPic");
            throw null;
        }
        // Type 1 records nav_profile and closes the drawer instead of opening the profile itself.
        image.setOnClickListener(new ClickHandler(1, this));
        ConstraintLayout shortView = this.profileShortView;
        if (shortView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileShortView");
            throw null;
        }
        // Type 2 adds the profile screen at once, without going through the drawer.
        shortView.setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = PrefStore.pref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }

        CharSequence picKey = prefs.getString("userPicKey", "");
        if (picKey == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Any character in the key counts as a picture path; the key is read again below to build
        // the URL.
        if (picKey.length() > 0) {
            prefs = PrefStore.pref;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
            String picPath = prefs.getString("userPicKey", "");
            if (picPath == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Intrinsics.checkParameterIsNotNull(picPath, "msg");

            StringBuilder builder = new StringBuilder();
            prefs = PrefStore.pref;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }

            String text = prefs.getString("base_url", "");
            if (text == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            builder = builder.append(text);
            prefs = PrefStore.pref;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }

            text = prefs.getString("userPicKey", "");
            if (text == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String url = builder.append(text).toString();
            String.valueOf(url);

            // A failure while building or starting the Glide request is printed and swallowed,
            // leaving the header's current image in place.
            try {
                ImageView pic = this.headerPic;
                if (pic == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerPic");
                    throw null;
                }

                RequestBuilder<Drawable> request = Glide.with(pic).load(url)
                        .apply(new RequestOptions().placeholder(R.drawable.ic_account_circle).circleCrop());
                pic = this.headerPic;
                if (pic == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerPic");
                    throw null;
                }
                request.into(pic);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Skips the placeholder reset below, which only serves the empty-key case.
            return;
        }

        ImageView pic = this.headerPic;
        if (pic == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerPic");
            throw null;
        }

        pic.setImageResource(R.drawable.ic_account_circle);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the dashboard as the base screen. It resets branding to the fixed colour #863DD9 with
     * no logo, shows the summary strip, and replaces whatever is in container_home. The replace is
     * not added to the back stack, so back from the dashboard reaches the exit prompt instead of
     * an empty container.
     */
    public final void showHomeFragment() {
        this.applyBranding("#863DD9", "");
        ConstraintLayout shortView = this.profileShortView;
        if (shortView != null) {
            shortView.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("profileShortView");
            throw null;
        }
        DashboardFragment fragment = DashboardFragment.Companion.newInstance();
        String tag = DashboardFragment.TAG;
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.container_home, fragment, tag);
        transaction.commit();
    }

    /**
     * Parses colorCode with Color.parseColor, which throws IllegalArgumentException for a string
     * it cannot parse; a six-digit form such as #863DD9 gives a fully opaque colour. The same
     * colour fills the status bar and the parent layout. An empty iconUrl hides the logo with
     * visibility 8 (gone, taking no space); any other value shows it and loads the URL with Glide.
     */
    public final void applyBranding(String colorCode, String iconUrl) {
        Intrinsics.checkParameterIsNotNull(colorCode, "colorCode");
        Intrinsics.checkParameterIsNotNull(iconUrl, "iconUrl");
        String message = "colorCode: " + colorCode + " iconUrl: " + iconUrl;
        Intrinsics.checkParameterIsNotNull(message, "msg");
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        window.setStatusBarColor(Color.parseColor(colorCode));
        CoordinatorLayout layout = this.parentLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
            throw null;
        }

        layout.setBackgroundColor(Color.parseColor(colorCode));
        if (iconUrl.length() > 0) {
            ImageView logo = this.parentLogo;
            if (logo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("parentLogo");
                throw null;
            }
            logo.setVisibility(0);
            logo = this.parentLogo;
            if (logo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("parentLogo");
                throw null;
            }
            RequestBuilder<Drawable> request = Glide.with(logo).load(iconUrl);
            logo = this.parentLogo;
            if (logo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("parentLogo");
                throw null;
            }

            Intrinsics.checkExpressionValueIsNotNull(request.into(logo), "Glide.with(parentLogo)\n \u2026        .into(parentLogo)");
        } else {
            ImageView logo = this.parentLogo;
            if (logo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("parentLogo");
                throw null;
            }

            logo.setVisibility(8);
        }
    }

    /**
     * Adds the profile screen over the current one instead of replacing it, and records the
     * transaction on the back stack under its tag, so one back press removes it and uncovers the
     * screen beneath. The summary strip is hidden first, and this method does not show it again.
     */
    public final void showProfileFragment() {
        ConstraintLayout shortView = this.profileShortView;
        if (shortView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileShortView");
            throw null;
        }
        shortView.setVisibility(View.GONE);
        ProfileFragment fragment = ProfileFragment.Companion.newInstance();
        String tag = ProfileFragment.FRAGMENT_NAME;
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
        transaction.add(R.id.container_home, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = this.drawerLayout;
        if (drawer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            throw null;
        }

        if (!drawer.isDrawerOpen(8388611)) {
            drawer = this.drawerLayout;
            if (drawer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }

            if (!drawer.isDrawerOpen(8388613)) {
                FragmentManager fm = this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fm, "supportFragmentManager");
                if (fm.getBackStackEntryCount() > 0) {
                    this.getSupportFragmentManager().popBackStack();
                } else if (exitPending) {
                    AppExit.exit();
                } else {
                    // Example: the first press arms the flag and shows the toast; a second press
                    // within 2000 ms calls AppExit.exit(), while one after that only arms it
                    // again.
                    exitPending = true;
                    Toast.makeText(this, "অ্যাপটি বন্ধ করতে আবার প্রেস করুন", Toast.LENGTH_SHORT).show();
                    (new Handler()).postDelayed(new Runnable() {
                        public final void run() {
                            exitPending = false;
                        }
                    }, 2000L);
                }

                // Returning here keeps the drawer-closing steps below for the case where a drawer
                // is open.
                return;
            }
        }

        drawer = this.drawerLayout;
        if (drawer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            throw null;
        }

        if (drawer.isDrawerOpen(8388611)) {
            drawer = this.drawerLayout;
            if (drawer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            drawer.closeDrawer(8388611);
        }

        drawer = this.drawerLayout;
        if (drawer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            throw null;
        }

        if (drawer.isDrawerOpen(8388613)) {
            drawer = this.drawerLayout;
            if (drawer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            drawer.closeDrawer(8388613);
        }
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.selectedNavItemId = item.getItemId();
        DrawerLayout drawer = this.drawerLayout;
        if (drawer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            throw null;
        }

        drawer.closeDrawer(8388611);
        return true;
    }

    /**
     * Static accessors for other classes; each throws if onCreate has not yet assigned the field
     * it needs.
     */
    public static final ConstraintLayout getProfileShortView(HomeActivity activity) {
        ConstraintLayout shortView = activity.profileShortView;
        if (shortView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileShortView");
            throw null;
        }

        return shortView;
    }

    /**
     * Same effect as the profile menu item but without its duplicate check, so each call adds
     * another profile screen to the back stack.
     */
    public static final void openProfile(HomeActivity activity) {
        activity.showProfileFragment();
    }

    /**
     * Switches screens for a drawer item id. Election info, profile and settings each add their
     * fragment over the current one with a back-stack entry. They do so only when the fragment
     * shown in container_home, the one added there most recently, is not already of that type, so
     * picking the open screen again adds nothing. Unknown ids change nothing.
     */
    public final void navigateToMenuItem(int id) {
        switch (id) {
            case R.id.nav_election_info: {
                if (!(getSupportFragmentManager().findFragmentById(R.id.container_home) instanceof ElectionDashboardFragment)) {
                    ElectionDashboardFragment fragment = ElectionDashboardFragment.Companion.newInstance();

                    String tag = ElectionDashboardFragment.tag;
                    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                    Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
                    transaction.add(R.id.container_home, fragment, tag);
                    transaction.addToBackStack(tag);
                    transaction.commit();
                }
                break;
            }
            case R.id.nav_home: {
                FragmentManager fm = this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fm, "supportFragmentManager");
                // Popping from entry 0 with flag 1 removes every stacked screen, leaving only the
                // base screen that was never put on the back stack.
                if (fm.getBackStackEntryCount() > 0) {
                    FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(0);
                    Intrinsics.checkExpressionValueIsNotNull(entry, "supportFragmentManager.getBackStackEntryAt(0)");
                    getSupportFragmentManager().popBackStack(entry.getId(), 1);
                    // The pop is asynchronous; run it now so the check below sees the screen under it.
                    fm.executePendingTransactions();
                }

                // Example: with profile and settings stacked over the dashboard, both are popped,
                // the dashboard is found and nothing new is added; if the base screen is of
                // another type, the dashboard replaces it.
                if (!(getSupportFragmentManager().findFragmentById(R.id.container_home) instanceof DashboardFragment)) {
                    showHomeFragment();
                }
                break;
            }
            case R.id.nav_logout: {
                // Logout: the remember flag and the saved mobile and password are read before the
                // preferences are wiped, because clear() deletes them too.
                SharedPreferences prefs = PrefStore.pref;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
                boolean remember = prefs.getBoolean("isRemember", false);
                prefs = PrefStore.pref;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }

                String loginMobile = prefs.getString("loginMobile", "");
                if (loginMobile == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                prefs = PrefStore.pref;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }

                String loginPassword = prefs.getString("loginPassword", "");
                if (loginPassword == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                PrefStore store = PrefStore.INSTANCE;
                // The stored password is encrypted: decrypted here, setLoginPassword below stores it
                // encrypted again.
                loginPassword = store.getLoginPassword();
                prefs = PrefStore.pref;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }

                SharedPreferences.Editor editor = prefs.edit();
                Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
                // clear() followed by apply() empties the in-memory preferences at once and writes
                // to disk in the background. The writes after it and LoginActivity therefore see
                // the cleared state, with isLogIn gone.
                editor.clear();
                editor.apply();
                // Keep the remembered credentials after clearing the session.
                if (remember) {
                    store.setRemember(remember);
                    store.setLoginMobile(loginMobile);
                    store.setLoginPassword(loginPassword);
                }

                // finish() removes this screen from the task, so back on the login screen does not
                // return here. With isLogIn now absent, LoginActivity stays on its login form
                // instead of forwarding to this activity.
                finish();
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.nav_profile:
                if (!(getSupportFragmentManager().findFragmentById(R.id.container_home) instanceof ProfileFragment)) {
                    this.showProfileFragment();
                }
                break;
            case R.id.nav_settings: {
                if (!(getSupportFragmentManager().findFragmentById(R.id.container_home) instanceof ChangePasswordFragment)) {
                    ChangePasswordFragment fragment = ChangePasswordFragment.Companion.newInstance();

                    String tag = ChangePasswordFragment.Companion.getFragmentTag();
                    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                    Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
                    transaction.add(R.id.container_home, fragment, tag);
                    transaction.addToBackStack(tag);
                    transaction.commit();
                }
                break;
            }
            default:
                break;
        }

        // Cleared after every id, known or not, so selectedNavItemId reads 0 once the request has
        // been handled.
        this.selectedNavItemId = 0;
    }


}
