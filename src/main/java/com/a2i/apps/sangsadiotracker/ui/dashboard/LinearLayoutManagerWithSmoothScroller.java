/*
 * Linear RecyclerView layout manager whose smoothScrollToPosition brings the target item to the
 * middle of the list instead of the nearest edge. It does this by starting a LinearSmoothScroller
 * subclass that overrides the distance calculation.
 */
package com.a2i.apps.sangsadiotracker.ui.dashboard;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
        // Started after super's own scroller, this one takes over, since a layout manager runs one
        // smooth scroller at a time and stops the running one when another starts.
        RecyclerView.SmoothScroller scroller = new LinearLayoutManagerWithSmoothScroller.CenteringSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        this.startSmoothScroll(scroller);
    }

    // Scrolls so that the target view ends up centred in the visible area.
    public static final class CenteringSmoothScroller extends LinearSmoothScroller {

        public CenteringSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the box centre minus the view centre and ignores snapPreference. Example:
            // box 0..1000 and view 100..300 give 500 - 200 = 300, the shift that moves the view
            // centre to 500; halves are truncated by integer division.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
        }
    }
}
