/*
 * Spinner adapter that shows a list of strings in a layout the caller chooses, for both the closed
 * spinner and its drop-down, since both paths go through createView. That layout must contain a
 * TextView with id item_spinner_item_tv, or createView fails.
 */
package app.chart.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.a2i.apps.sangsadiotracker.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class LayoutSpinnerAdapter extends ArrayAdapter<String> {
	public final List<String> items;
	
	public final int layoutId;
	
	public LayoutSpinnerAdapter(@NotNull()
	Context context, int layoutId, @NotNull()
	List<String> dataList) {
		super(context, layoutId, dataList);
		this.layoutId = layoutId;
		// getCount and createView read this list rather than the adapter's own storage, so a
		// position must be valid for it.
		this.items = dataList;
	}
	
	@NotNull()
	@Override()
	public View getDropDownView(int position, @Nullable()
	View convertView, @NotNull()
	ViewGroup parent) {
		return createView(position, parent);
	}
	
	@NotNull()
	@Override()
	public View getView(int position, @Nullable()
	View convertView, @NotNull()
	ViewGroup parent) {
		return createView(position, parent);
	}
	
	// Inflates a fresh item view each time; the recycled view is not reused
	@NotNull()
	public final View createView(int position, ViewGroup parent) {
		// attachToRoot is false so the parent's layout params apply while the spinner itself adds
		// the view.
		View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
		View textView = view.findViewById(R.id.item_spinner_item_tv);
		((TextView) textView).setText(items.get(position));
		return view;
	}
	
	@Override()
	public int getCount() {
		return items.size();
	}
}
