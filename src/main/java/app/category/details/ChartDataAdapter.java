/*
 * Shows a list of strings as a row of labelled items, one R.layout.item_view_chart_data per
 * string. CategoryAdapter creates one per bind for a category's value list and attaches it to that
 * card's horizontal list.
 */
package app.category.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a2i.apps.sangsadiotracker.R;

import java.util.List;

public final class ChartDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> items;

    /**
     * Keeps the caller's list itself, so the count and labels follow it.
     */
    public ChartDataAdapter(@NonNull List<String> datalist) {
        super();
        this.items = datalist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_chart_data, parent, false);
        return new ChartDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChartDataViewHolder) {
            // Position indexes straight into the list, one string per row.
            String currentListItem = this.items.get(position);
            ((ChartDataViewHolder) holder).label.setText(currentListItem);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class ChartDataViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        /**
         * Only the text view is kept, and its text is set on each bind.
         */
        public ChartDataViewHolder(@NonNull View view) {
            super(view);
            View v = view.findViewById(R.id.item_view_chart_data_dot);
            v = view.findViewById(R.id.item_view_chart_data_tv);
            this.label = (TextView) v;
        }
    }
}
