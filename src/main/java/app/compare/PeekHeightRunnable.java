/*
 * Sets the bottom sheet's collapsed (peek) height to the current height of the dialog's
 * parentLayout, and throws if that layout field was never set.
 */
package app.compare;

import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class PeekHeightRunnable implements Runnable {
    public final CompareDialog.SheetCallback sheetCallback;

    public PeekHeightRunnable(CompareDialog.SheetCallback sheetCallback) {
        this.sheetCallback = sheetCallback;
    }

    @Override
    public final void run() {
        LinearLayout parentLayout = this.sheetCallback.dialog.parentLayout;
        if (parentLayout != null) {
            // getHeight is 0 before the first layout pass, so this must run after layout to give a
            // non-zero peek height.
            int height = parentLayout.getHeight();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(this.sheetCallback.bottomSheet);
            Intrinsics.checkExpressionValueIsNotNull(behavior, "BottomSheetBehavior.from(bottomSheet)");
            behavior.setPeekHeight(height);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
        throw null;
    }
}
