/*
 * Shows a list of CompareTableData as a RecyclerView table, with one row per entry and three text
 * cells: the name and two values. onCreateViewHolder inflates the row layout, and
 * CompareViewHolder looks up its three TextViews once. onBindViewHolder then fills them for a
 * position and stripes the background by even or odd index. getItemCount limits the positions to
 * the list size.
 */
package app.compare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.ui.TextFormatter;
import app.model.compare.CompareTableData;

import com.a2i.apps.sangsadiotracker.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CompareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows read straight from this list. It is the caller's list itself, not a copy, so its size
     * is the item count and its index is the adapter position.
     */
    public final List<CompareTableData> dataList;

    /**
     * A null list makes checkParameterIsNotNull throw, so dataList is never null once the
     * constructor returns.
     */
    public CompareAdapter(List<CompareTableData> list) {
        if (list != null) {
            this.dataList = list;
        } else {
            Intrinsics.checkParameterIsNotNull(list, "dataList");
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        } else if (holder instanceof CompareViewHolder) {
            CompareTableData compareTableData = this.dataList.get(position);
            View view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            // Both stripe colors are looked up from the row's context on every bind, before the
            // position decides which one is used.
            int a = ContextCompat.getColor(view.getContext(), R.color.gray_100);
            View view2 = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
            int a2 = ContextCompat.getColor(view2.getContext(), R.color.white);
            // Even positions get gray_100 and odd ones white, so positions 0, 1 and 2 are gray,
            // white and gray. All three cells get the same color so the row reads as one band, and
            // both branches set every cell because a recycled holder still carries the color of
            // its previous position.
            if (position % 2 == 0) {
                CompareViewHolder compareViewHolder = (CompareViewHolder) holder;
                compareViewHolder.compareText.setBackgroundColor(a);
                compareViewHolder.dataText.setBackgroundColor(a);
                compareViewHolder.withText.setBackgroundColor(a);
            } else {
                CompareViewHolder compareViewHolder = (CompareViewHolder) holder;
                compareViewHolder.compareText.setBackgroundColor(a2);
                compareViewHolder.dataText.setBackgroundColor(a2);
                compareViewHolder.withText.setBackgroundColor(a2);
            }
            CompareViewHolder compareViewHolder = (CompareViewHolder) holder;
            // Each cell's text passes through TextFormatter with the same arguments: name goes in
            // the first column, value1 in the second and value2 in the third.
            compareViewHolder.compareText.setText(TextFormatter.format$default(TextFormatter.INSTANCE, compareTableData.name, false, 2));
            compareViewHolder.dataText.setText(TextFormatter.format$default(TextFormatter.INSTANCE, compareTableData.value1, false, 2));
            compareViewHolder.withText.setText(TextFormatter.format$default(TextFormatter.INSTANCE, compareTableData.value2, false, 2));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself; the
            // parent is passed only so the row gets layout params from it. viewType is ignored, so
            // every row uses this one layout.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_compare_with_data, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…with_data, parent, false)");
            return new CompareViewHolder(inflate);
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Caches one row's three cell views so each bind can skip findViewById.
     */
    public final class CompareViewHolder extends RecyclerView.ViewHolder {
        public final TextView compareText;
        public final TextView dataText;
        public final TextView withText;

        public CompareViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            // Each lookup is null-checked and cast to TextView, so a row layout missing these ids
            // or using other view types fails here when the holder is created, not later at bind
            // time.
            View compareView = view.findViewById(R.id.item_view_compare_compare_tv);
            Intrinsics.checkExpressionValueIsNotNull(compareView, "view.findViewById(R.id.i\u2026_view_compare_compare_tv)");
            compareText = (TextView) compareView;
            View dataView = view.findViewById(R.id.item_view_compare_compare_data);
            Intrinsics.checkExpressionValueIsNotNull(dataView, "view.findViewById(R.id.i\u2026iew_compare_compare_data)");
            dataText = (TextView) dataView;
            View withView = view.findViewById(R.id.item_view_compare_with_tv);
            Intrinsics.checkExpressionValueIsNotNull(withView, "view.findViewById(R.id.item_view_compare_with_tv)");
            withText = (TextView) withView;
        }
    }
}
