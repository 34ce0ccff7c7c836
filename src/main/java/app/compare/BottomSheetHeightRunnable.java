/*
 * Sets the bottom sheet's peek height to the current height of the compare dialog's parent layout.
 * It must run only after parentLayout is assigned; otherwise it throws an uninitialized-property
 * exception and leaves the sheet alone.
 */
package app.compare;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetHeightRunnable implements Runnable {
    public final BottomSheetOwner owner;

    public BottomSheetHeightRunnable(BottomSheetOwner bottomSheetOwner) {
        this.owner = bottomSheetOwner;
    }

    // Applies the parent layout's height to the bottom sheet's behavior
    @Override
    public final void run() {
        FrameLayout parentLayout = this.owner.compareDialog.parentLayout;
        if (parentLayout != null) {
            // getHeight returns 0 before the layout has been measured, so the peek height is then
            // 0.
            int height = parentLayout.getHeight();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(this.owner.bottomSheet);
            Intrinsics.checkExpressionValueIsNotNull(behavior, "BottomSheetBehavior.from(bottomSheet)");
            behavior.setPeekHeight(height);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
        throw null;
    }
}
