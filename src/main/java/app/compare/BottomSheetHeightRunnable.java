package app.compare;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i.n.b.e_2;

public final class BottomSheetHeightRunnable implements Runnable {
    public final BottomSheetOwner owner;

    public BottomSheetHeightRunnable(BottomSheetOwner bottomSheetOwner) {
        this.owner = bottomSheetOwner;
    }

    // Applies the parent layout's height to the bottom sheet's behavior
    @Override
    public final void run() {
        // The height is read at run time, so a layout that has not been measured yet yields 0. A
        // null parentLayout ends in a NullPointerException.
        FrameLayout parentLayout = this.owner.compareDialog.parentLayout;
        if (parentLayout != null) {
            int height = parentLayout.getHeight();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(this.owner.bottomSheet);
            e_2.a((Object) behavior, "BottomSheetBehavior.from(bottomSheet)");
            behavior.c(height);
            return;
        }
        e_2.b("parentLayout");
        throw null;
    }
}
