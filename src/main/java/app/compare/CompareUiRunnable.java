/*
 * Defers PeekHeightRunnable by posting it to the view held in the SheetCallback, and passes that
 * callback on unchanged.
 */
package app.compare;

/**
 * Runs on the UI thread and posts PeekHeightRunnable to the bottom sheet, so the height is read
 * once the sheet has been laid out.
 */
public final class CompareUiRunnable implements Runnable {
    public final CompareDialog.SheetCallback sheetCallback;

    public CompareUiRunnable(CompareDialog.SheetCallback sheetCallback) {
        this.sheetCallback = sheetCallback;
    }

    @Override
    public final void run() {
        // post queues the runnable behind work already waiting on that view's thread.
        this.sheetCallback.bottomSheet.post(new PeekHeightRunnable(this.sheetCallback));
    }
}
