/*
 * Pairs a CompareDialog with its bottom sheet view, so both travel together into SheetUiRunnable
 * and then into BottomSheetHeightRunnable.
 */
package app.compare;

import android.view.View;

/**
 * What BottomSheetHeightRunnable needs: the dialog whose parentLayout gives the height, and the
 * bottom sheet view whose behaviour takes it as peek height.
 */
public final class BottomSheetOwner {
    public final CompareDialog compareDialog;
    public final View bottomSheet;

    public BottomSheetOwner(CompareDialog compareDialog, View bottomSheet) {
        this.compareDialog = compareDialog;
        this.bottomSheet = bottomSheet;
    }
}
