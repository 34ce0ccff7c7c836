/*
 * Adapter for a flat list of profile entries. Each row shows the entry's name and its formatted
 * value with its unit, on a background that alternates by position. ElectionProfileAdapter creates
 * one of these per parent row to draw that row's child entries.
 */
package app.election.profile;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.ui.TextFormatter;
import app.model.constituency.ProfileData;

import com.a2i.apps.sangsadiotracker.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ElectionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given, not copied here, so changes to the caller's list show after a notify.
     */
    public final List<ProfileData> items;

    public ElectionItemAdapter(List<ProfileData> dataList) {
        if (dataList != null) {
            this.items = dataList;
        } else {
            Intrinsics.checkParameterIsNotNull(dataList, "dataList");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            // Inflated without attaching, because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_election_profile_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…file_item, parent, false)");
            return new ItemHolder(view);
        } else {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Only ItemHolder rows are filled, and onCreateViewHolder creates no other kind.
            if (holder instanceof ItemHolder) {
                // The count text becomes the TextFormatter output for the entry's value, then a
                // space, then the unit name.
                ProfileData item = items.get(position);
                ConstraintLayout constraintLayout = ((ItemHolder)holder).container;
                // Stripes by position: row 0 is white, row 1 tinted, row 2 white again, whatever
                // the entry's data.
                String color = position % 2 == 0 ? "#FFFFFF" : "#F2F8EA";

                // Set on every bind, since a recycled holder may still carry the other stripe
                // colour.
                constraintLayout.setBackgroundColor(Color.parseColor(color));

                ((ItemHolder)holder).nameView.setText(item.getName());
                ((ItemHolder)holder).countView.setText(TextFormatter.format$default(TextFormatter.INSTANCE, item.getValue(), false, 2) + " " + item.getUnitName());
            }
        } else {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }
    }

    /**
     * Caches the three views of one row so that binding does not search the layout again.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView countView;
        public final ConstraintLayout container;
        public final TextView nameView;

        public ItemHolder(View view) {
            super(view);
            if (view != null) {
                // The lookups are cast without null checks, so the layout must contain all three
                // ids.
                this.container = (ConstraintLayout)view.findViewById(R.id.item_view_election_profile_item_parent);
                this.nameView = (TextView)view.findViewById(R.id.item_view_election_profile_item_name_tv);
                this.countView = (TextView)view.findViewById(R.id.item_view_election_profile_item_count_tv);
            } else {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
        }
    }
}
