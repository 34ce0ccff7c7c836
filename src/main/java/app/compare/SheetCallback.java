/*
 * A bottom sheet callback whose state and slide handlers do nothing; CompareDialog registers it on
 * its sheet.
 */
package app.compare;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onStateChanged(View view, int newState) {
    }

    @Override
    public void onSlide(View view, float slideOffset) {
    }
}
