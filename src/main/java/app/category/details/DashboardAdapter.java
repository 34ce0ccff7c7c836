/*
 * Lists DashboardModel entries in one of two layouts, chosen once by layoutType. The first type is
 * a card showing an icon loaded from the stored base URL plus the item's image path, tinted with
 * the item's colour. The second is a plain item that can be selected, with the selected one filled
 * in its colour. Both holders report clicks through onItemClickListener after checking the
 * position. Only the item holder changes selectedPosition, then asks for the old and new rows to
 * be redrawn.
 */
package app.category.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.a2i.apps.sangsadiotracker.R;
import com.bumptech.glide.Glide;

import app.chart.ui.PrefStore;
import app.model.dashboard.DashboardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 selects the card layout for every row; any other value selects the item layout.
     */
    public final int layoutType;
    public final List<DashboardModel> items;
    /**
     * -1 means nothing is selected. Only DashboardItemViewHolder clicks change it, and binding
     * compares it to the row position.
     */
    public int selectedPosition;
    public Function1<? super Integer, Unit> onItemClickListener;

    public DashboardAdapter(int layoutType, @NonNull List<DashboardModel> datalist) {
        super();
        this.layoutType = layoutType;
        this.items = datalist;
        this.selectedPosition = -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder;
        View view;
        // getItemViewType returns only 0 or 1, so 1 is the only other value reaching this branch.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_dashboard, parent, false);
            viewholder = new DashboardViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_dashboard_item, parent, false);
            viewholder = new DashboardItemViewHolder(view);
        }

        return viewholder;
    }

    public final class DashboardViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final TextView titleText;
        public final ImageView iconView;

        public DashboardViewHolder(@NonNull View view) {
            super(view);
            View v;
            v = view.findViewById(R.id.item_view_dashboard_parent);
            this.card = (CardView) v;

            v = view.findViewById(R.id.item_view_dashboard_title);
            this.titleText = (TextView) v;

            v = view.findViewById(R.id.item_view_dashboard_icon);
            this.iconView = (ImageView) v;

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Positions outside 0 to size-1, such as the -1 reported while a row is being
                    // removed, are dropped before the listener runs.
                    int position = getAdapterPosition();
                    if (position >= 0 && position < items.size()) {
                        Function1<? super Integer, Unit> listener = onItemClickListener;
                        if (listener != null) {
                            listener.invoke(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        String url;
        // The model is looked up before the holder type is checked, so the list must cover every
        // bound position.
        final DashboardModel currentListItem = this.items.get(position);
        if (holder instanceof DashboardViewHolder) {
            ((DashboardViewHolder) holder).titleText.setText(currentListItem.getName());
            StringBuilder stringBuilder = new StringBuilder();
            // PrefStore.pref is shared static state, and "base_url" must be stored before binding.
            // A missing key falls back to "", and the icon path is then used on its own.
            SharedPreferences prefs = PrefStore.pref;

            if ((url = prefs.getString("base_url", "")) == null) {
                throw new NullPointerException();
            }

            // Icon path is relative to the stored base URL
            url = stringBuilder.append(url).append(currentListItem.getImg()).toString();
            ImageView iconView = ((DashboardViewHolder) holder).iconView;
            Glide.with(iconView).load(url).into(iconView);
            String colorCodes;
            // With no colour code, the title colour and card background are left as they were,
            // which on a recycled card is the previous item's tint.
            if ((colorCodes = currentListItem.getColorCode()) != null) {
                ((DashboardViewHolder) holder).titleText.setTextColor(Color.parseColor(colorCodes));
                if (Build.VERSION.SDK_INT >= 29) {
                    Drawable background = ((DashboardViewHolder) holder)
                            .card
                            .getBackground();
                    background.setColorFilter(new BlendModeColorFilter(Color.parseColor(colorCodes), BlendMode.SRC_ATOP));
                } else {
                    ((DashboardViewHolder) holder)
                            .card
                            .getBackground()
                            .setColorFilter(
                                    Color.parseColor(colorCodes),
                                    PorterDuff.Mode.SRC_IN);
                }
            }
        } else {
            if (holder instanceof DashboardItemViewHolder) {
                ((DashboardItemViewHolder) holder).titleText.setText(currentListItem.getName());
                TextView titleView;
                int color;
                Context context;
                // The selected item is filled with its own color, the others stay white
                if (selectedPosition == position) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        Drawable background = ((DashboardItemViewHolder) holder).parentLayout.getBackground();
                        String colorCode;
                        // Items without a colour code use the same default colour string as
                        // CategoryAdapter.
                        color = Color.parseColor((colorCode = currentListItem.getColorCode()) != null ? colorCode : "#3AAD48");
                        background.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
                    } else {
                        Drawable background = ((DashboardItemViewHolder) holder).parentLayout.getBackground();
                        if ((url = currentListItem.getColorCode()) == null) {
                            url = "#3AAD48";
                        }

                        int parsedColor = Color.parseColor(url);
                        background.setColorFilter(parsedColor, PorterDuff.Mode.SRC_IN);
                    }

                    titleView = ((DashboardItemViewHolder) holder).titleText;
                    context = titleView.getContext();
                    // White text on the coloured fill. Unselected rows switch back to
                    // R.color.black_80 on a white fill.
                    color = R.color.white;
                    titleView.setTextColor(ContextCompat.getColor(context, color));
                } else {
                    if (Build.VERSION.SDK_INT >= 29) {
                        Drawable background = ((DashboardItemViewHolder) holder).parentLayout.getBackground();
                        color = Color.parseColor("#FFFFFF");
                        background.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
                    } else {
                        ((DashboardItemViewHolder) holder).parentLayout.getBackground()
                                .setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
                    }

                    titleView = ((DashboardItemViewHolder) holder).titleText;
                    context = titleView.getContext();
                    color = R.color.black_80;
                    titleView.setTextColor(ContextCompat.getColor(context, color));
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the adapter's layoutType, never on the row, so every row shares
        // one holder class.
        return this.layoutType == 0 ? 0 : 1;
    }

    /**
     * The selectable row type. Its click both reports the position and moves the selection.
     */
    public final class DashboardItemViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout parentLayout;
        public final TextView titleText;

        public DashboardItemViewHolder(@NonNull View view) {
            super(view);
            View v;
            v = view.findViewById(R.id.item_view_dashboard_parent);
            this.parentLayout = (LinearLayout) v;

            v = view.findViewById(R.id.item_view_dashboard_tv);
            this.titleText = (TextView) v;

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position >= 0 && position < items.size()) {
                        Function1<? super Integer, Unit> listener = onItemClickListener;
                        if (listener != null) {
                            listener.invoke(position);
                        }

                        // Redraw both the previously selected item and the new one
                        int previousPosition = selectedPosition;
                        selectedPosition = position;
                        // No previous row is refreshed on the first selection.
                        if (previousPosition != -1) {
                            DashboardAdapter.this.notifyItemChanged(previousPosition);
                        }

                        // Moving from row 2 to row 5 refreshes both rows. Clicking row 5 again
                        // notifies it twice and it stays selected.
                        DashboardAdapter.this.notifyItemChanged(selectedPosition);
                    }
                }
            });
        }
    }


}
