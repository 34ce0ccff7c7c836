/*
 * Click listener shared by three HomeActivity controls, with the behaviour picked by the type code
 * passed to the constructor: 0 for the toolbar navigation icon, 1 for the drawer header picture, 2
 * for the profile summary strip. Each case casts target to HomeActivity.
 */
package com.a2i.apps.sangsadiotracker.ui.home;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.a2i.apps.sangsadiotracker.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FragmentManager fm = ((HomeActivity) target).getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fm, "supportFragmentManager");
                // With fragments on the back stack the icon behaves as back and pops one; only
                // with none does it open the drawer on side 8388611.
                if (fm.getBackStackEntryCount() > 0) {
                    ((HomeActivity) target).onBackPressed();
                } else {
                    DrawerLayout drawer = ((HomeActivity) target).drawerLayout;
                    if (drawer != null) {
                        drawer.openDrawer(8388611);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                break;
            }
            case 1: {
                HomeActivity activity = (HomeActivity) target;
                // Records the profile item and closes the drawer without switching screens;
                // navigateToMenuItem handles that id.
                activity.selectedNavItemId = R.id.nav_profile;
                DrawerLayout drawer = activity.drawerLayout;
                if (drawer != null) {
                    drawer.closeDrawer(8388611);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                break;
            }
            case 2:
                HomeActivity.openProfile((HomeActivity) target);
                break;
            // Any other type code throws NullPointerException when clicked.
            default:
                throw null;
        }

    }


    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final int type;
    public final Object target;

}
