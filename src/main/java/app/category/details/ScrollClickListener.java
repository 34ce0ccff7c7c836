/*
 * Scrolls a category card's horizontal value list by one item when an arrow is tapped.
 * CategoryViewHolder creates two of these, one per direction, each holding the holder and the
 * LinearLayoutManager it installed on that list. On a tap, the listener reads the first visible
 * position from the manager it was given and scrolls the list's current layout manager relative to
 * that position.
 */
package app.category.details;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/* Moves the data list one item back (0) or forward (1). */
public final class ScrollClickListener implements View.OnClickListener {
    public final int direction;
    /**
     * Stored as Object and cast when clicked, so it must be a CategoryAdapter.CategoryViewHolder.
     */
    public final Object holder;
    /**
     * Must be a LinearLayoutManager. It is read only for the first visible position.
     */
    public final Object manager;

    public ScrollClickListener(int direction, Object holder, Object manager) {
        this.direction = direction;
        this.holder = holder;
        this.manager = manager;
    }

    @Override
    public final void onClick(View it) {
        RecyclerView.LayoutManager layoutManager;
        switch (direction) {
            case 0:
                layoutManager = ((CategoryAdapter.CategoryViewHolder) holder).dataRecycler.getLayoutManager();
                if (layoutManager != null) {
                    // If item 3 is the first visible one, the list scrolls to position 2.
                    layoutManager.scrollToPosition(((LinearLayoutManager) manager).findFirstVisibleItemPosition() - 1);
                }
                return;
            case 1:
                layoutManager = ((CategoryAdapter.CategoryViewHolder) holder).dataRecycler.getLayoutManager();
                if (layoutManager != null) {
                    // Here, if item 3 is the first visible one, the list scrolls to position 4.
                    layoutManager.scrollToPosition(((LinearLayoutManager) manager).findFirstVisibleItemPosition() + 1);
                }
                return;
            default:
                throw null;
        }
    }
}
