/*
 * Adapts a list of DropDownItem values to a spinner, showing each item's name in a TextView
 * inflated from the given layout for both the closed view and the drop-down rows.
 */
package app.ui.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.dropdown.DropDownItem;

import com.a2i.apps.sangsadiotracker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SpinnerItemAdapter extends ArrayAdapter<DropDownItem> {
    /**
     * Read by getCount and inflateItemView, so positions passed in must lie from 0 to size minus
     * one.
     */
    public final List<DropDownItem> items;
    public final int layoutResId;

    public SpinnerItemAdapter(Context context, int layoutResId, List<DropDownItem> items) {
        super(context, layoutResId, items);
        // A null context or list makes the check throw; the throw after it is not reached.
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (items == null) {
            Intrinsics.checkParameterIsNotNull(items, "dataList");
            throw null;
        }
        this.layoutResId = layoutResId;
        this.items = items;
    }

    /**
     * Both views come from inflateItemView, and the recycled view argument is ignored, so a new
     * row is inflated on every call.
     */
    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        if (viewGroup != null) {
            return inflateItemView(position, viewGroup);
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        throw null;
    }

    @Override
    public int getCount() {
        // The count comes from the list held here, which fixes how many rows the spinner asks for.
        return this.items.size();
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (viewGroup != null) {
            return inflateItemView(position, viewGroup);
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        throw null;
    }

    public final View inflateItemView(int position, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false gives the row layout parameters from the
        // parent while leaving attachment to the caller.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutResId, viewGroup, false);
        // The layout must contain a view with id item_spinner_item_tv that is a TextView; a
        // missing view makes the check throw and any other type fails the cast.
        View findViewById = view.findViewById(R.id.item_spinner_item_tv);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.item_spinner_item_tv)");
        ((TextView) findViewById).setText(this.items.get(position).getName());
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return view;
    }
}
