/*
 * Adapter for the election profile list. Each row shows a 1-based number, the entry's name and its
 * formatted value with unit. When the entry has child entries, the row also shows a nested
 * vertical list drawn by ElectionItemAdapter. That nested list is rebuilt on every bind and hidden
 * for entries without children.
 */
package app.election.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.ui.TextFormatter;
import app.model.constituency.ProfileData;

import com.a2i.apps.sangsadiotracker.R;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ElectionProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given; the owner changes its contents and then notifies.
     */
    public final List<ProfileData> items;

    public ElectionProfileAdapter(List<ProfileData> dataList) {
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_election_profile, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…n_profile, parent, false)");
            return new ProfileHolder(view);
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
            // Only ProfileHolder rows are filled, and onCreateViewHolder creates no other kind.
            if (holder instanceof ProfileHolder) {
                // Number, value and name are set from this entry on every bind; the number is
                // position + 1, so the first row reads 1 and the fifth reads 5.
                ProfileData item = this.items.get(position);

                ((ProfileHolder)holder).indexView.setText(TextFormatter.format$default(TextFormatter.INSTANCE, position + 1, false, 2));
                ((ProfileHolder)holder).labelView.setText(TextFormatter.format$default(TextFormatter.INSTANCE, item.getValue(), false, 2) + " " + item.getUnitName());
                ((ProfileHolder)holder).titleView.setText(item.getName());
                // nested list of child entries, shown only when there are any
                if (item.getChildData() != null && !((Collection)item.getChildData()).isEmpty()) {
                    ((ProfileHolder)holder).recyclerView.setVisibility(0);
                    // The nested list is shown and configured only for an entry with at least one
                    // child. The other branch hides it with 8 (View.GONE), so a recycled holder
                    // never keeps an earlier entry's children.
                    RecyclerView recyclerView = ((ProfileHolder)holder).recyclerView;
                    recyclerView.setHasFixedSize(true);
                    // Nested scrolling is off so the inner list does not scroll on its own and the
                    // outer list moves it as a whole.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.getContext();
                    // Vertical and not reversed, so children appear top to bottom in list order.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    List<ProfileData> childData = item.getChildData();
                    // A new child adapter is made per bind, so a recycled holder shows this
                    // entry's children and not those of the last entry it held.
                    ElectionItemAdapter childAdapter = new ElectionItemAdapter(childData);
                    // Replaces any adapter a recycled holder kept from an earlier bind.
                    recyclerView.setAdapter(childAdapter);
                } else {
                    ((ProfileHolder)holder).recyclerView.setVisibility(8);
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }
    }

    /**
     * Holds one row's views; the number goes into the view found by the count text id.
     */
    public final class ProfileHolder extends RecyclerView.ViewHolder {
        public final TextView indexView;
        public final TextView labelView;
        public final RecyclerView recyclerView;
        public final TextView titleView;

        public ProfileHolder(View view) {
            super(view);
            if (view != null) {
                // The lookups are cast without null checks, so the layout must contain all four
                // ids.
                this.indexView = (TextView)view.findViewById(R.id.item_view_election_profile_item_count_tv);
                this.labelView = (TextView)view.findViewById(R.id.item_view_election_profile_item_label_tv);
                this.titleView = (TextView)view.findViewById(R.id.item_view_election_profile_item_title_tv);
                this.recyclerView = (RecyclerView)view.findViewById(R.id.item_view_election_profile_recyclerView);
            } else {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
        }
    }
}
