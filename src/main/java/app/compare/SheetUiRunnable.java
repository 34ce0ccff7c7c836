/*
 * Does the same two-step hand-off as CompareUiRunnable, but is driven by a BottomSheetOwner, which
 * it passes whole to BottomSheetHeightRunnable.
 */
package app.compare;

/**
 * Runs on the UI thread and posts BottomSheetHeightRunnable to the bottom sheet, so the height is
 * read once the sheet has been laid out.
 */
public final class SheetUiRunnable implements Runnable {
    public final BottomSheetOwner owner;

    public SheetUiRunnable(BottomSheetOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.bottomSheet.post(new BottomSheetHeightRunnable(this.owner));
    }
}
