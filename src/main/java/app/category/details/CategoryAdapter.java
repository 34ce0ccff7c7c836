/*
 * Shows one card per CategoryModel, each with an icon, a title, a bar or line chart, a "Source:"
 * caption and a horizontal strip of values. The adapter keeps shared display state that applies to
 * every row: the typeface, the highlight colour, the icon URL and the click callback.
 * CategoryViewHolder wires each card's views once: it sets the horizontal layout manager, the
 * click and scroll listeners, chart styling and x-axis label formatters. onBindViewHolder then
 * fills those views from the model at the bound position. The label formatters read the categories
 * list each time they run, so the list and the holder's adapter position must still match when a
 * chart draws.
 */
package app.category.details;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a2i.apps.sangsadiotracker.R;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.chart.ui.ChartStyler;
import app.chart.ui.TextFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Given to ChartStyler once per holder for both charts, so every card uses the same face.
     */
    public final Typeface typeface;

    /**
     * Colour string that Color.parseColor reads on every bind, for the card background and the
     * title. A string that parseColor rejects makes it throw IllegalArgumentException during
     * binding.
     */
    public String highlightColor;
    /**
     * One URL shared by every row. Each bind loads the same icon through Glide.
     */
    public String imageUrl;
    /**
     * Read when a click happens, not when the holder is built, so it can be assigned after holders
     * exist. While it is null, card clicks do nothing.
     */
    public Function1<? super Integer, Unit> onItemClickListener;
    /**
     * Kept by reference, not copied. Item count, binding and both label formatters all index into
     * this list by adapter position.
     */
    public final List<CategoryModel> categories;

    public CategoryAdapter(@NonNull List<CategoryModel> datalist, Typeface typeface) {
        super();
        this.categories = datalist;
        this.typeface = typeface;
        this.highlightColor = "#3AAD48";
        this.imageUrl = "";
    }

    /**
     * Only stores the value. There is no notify call, so rows already on screen keep the old
     * colour until they are bound again.
     */
    public final void setHighlightColor(@NonNull String highlightColor) {
        this.highlightColor = highlightColor;
    }

    /**
     * Like setHighlightColor, it takes effect only on rows bound after the call.
     */
    public final void setImageUrl(@NonNull String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Built once per recycled view. Listeners, chart styling and formatters set here stay for
     * every item the holder later shows.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final BarChart barChart;
        public final LineChart lineChart;
        public final ConstraintLayout dataLayout;
        public final RecyclerView dataRecycler;
        public final ImageView scrollLeft;
        public final ImageView scrollRight;
        public final TextView description;

        public CategoryViewHolder(@NonNull View view) {
            super(view);
            View v = view.findViewById(R.id.item_view_category_icon);
            this.icon = (ImageView) v;
            v = view.findViewById(R.id.item_view_category_tv);
            this.title = (TextView) v;
            v = view.findViewById(R.id.item_view_category_bar_chart);
            this.barChart = (BarChart) v;
            v = view.findViewById(R.id.item_view_category_line_chart);
            this.lineChart = (LineChart) v;
            v = view.findViewById(R.id.item_view_category_data_layout);
            this.dataLayout = (ConstraintLayout) v;
            v = view.findViewById(R.id.item_view_category_data_rv);
            this.dataRecycler = (RecyclerView) v;
            v = view.findViewById(R.id.item_view_category_rv_left);
            this.scrollLeft = (ImageView) v;
            v = view.findViewById(R.id.item_view_category_rv_right);
            this.scrollRight = (ImageView) v;
            v = view.findViewById(R.id.graph_description_tv);
            this.description = (TextView) v;
            // Orientation 0 is horizontal, and the list is not reversed. The same instance goes to
            // the data list and to both scroll listeners, so they measure and scroll one manager.
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(view.getContext(), 0, false);
            this.dataRecycler.setLayoutManager(mLayoutManager);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function1<? super Integer, Unit> listener = onItemClickListener;
                    if (listener != null) {
                        // The position is passed on without a range check.
                        listener.invoke(CategoryViewHolder.this.getAdapterPosition());
                    }
                }
            });
            // Both arrows share mLayoutManager, which is the manager installed on dataRecycler
            // just above.
            this.scrollLeft.setOnClickListener(new ScrollClickListener(0, this, mLayoutManager));
            this.scrollRight.setOnClickListener(new ScrollClickListener(1, this, mLayoutManager));

            BarChart barChart = this.barChart;
            // Styling runs once here rather than in onBindViewHolder, so rebinding only swaps the
            // data.
            ChartStyler.INSTANCE.styleBarChart(barChart, typeface);
            ChartStyler.INSTANCE.styleLineChart(this.lineChart, typeface);
            // The labels are looked up through c() each time a value is formatted, not captured
            // here, so they follow whichever item the holder shows when the chart draws.
            // Indexes outside the label list fall back to the first or last label
            barChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float v) {
                    int index;
                    List<String> xLabels = categories.get(CategoryViewHolder.this.getAdapterPosition()).getXLabels();
                    StringBuilder sb = new StringBuilder();
                    // The index is the float truncated toward zero, so -0.5 becomes 0 and takes
                    // the in-range branch. A value of -1.0 becomes -1 and shows the first label
                    // whenever the list is non-empty.
                    if ((index = (int) v) < 0 && (xLabels == null || xLabels.isEmpty() ? 1 : 0) == 0) {
                        sb.append(xLabels.get(0)).append(" ");
                        return TextFormatter.format$default(TextFormatter.INSTANCE, sb.toString(), false, 2);
                    }
                    // With labels [A, B, C], 1.7 truncates to 1 and gives "B " with a trailing
                    // space. Every label branch of this bar formatter appends that space.
                    if (index >= 0 && index < xLabels.size()) {
                        sb.append(xLabels.get(index)).append(" ");
                        return TextFormatter.format$default(TextFormatter.INSTANCE, sb.toString(), false, 2);
                    }
                    // Indexes past the end also land here: 5.0 with three labels gives "C ".
                    if ((xLabels == null || xLabels.isEmpty() ? 1 : 0) == 0) {
                        sb.append(xLabels.get(xLabels.size() - 1)).append(" ");
                        return TextFormatter.format$default(TextFormatter.INSTANCE, sb.toString(), false, 2);
                    }
                    // Reached only when the label list is empty. The truncated index itself is
                    // then formatted.
                    return TextFormatter.format$default(TextFormatter.INSTANCE, index, false, 2);
                }
            });

            LineChart mLineForegroundChart = this.lineChart;
            // Same lookup as the bar formatter, except the trailing space is added only in the
            // past-the-end fallback.
            mLineForegroundChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float v) {
                    int index;
                    List<String> xLabels = categories.get(CategoryViewHolder.this.getAdapterPosition()).getXLabels();
                    if ((index = (int) v) < 0 && (xLabels == null || xLabels.isEmpty() ? 1 : 0) == 0) {
                        return TextFormatter.format$default(TextFormatter.INSTANCE, xLabels.get(0), false, 2);
                    }
                    if (index >= 0 && index < xLabels.size()) {
                        return TextFormatter.format$default(TextFormatter.INSTANCE, xLabels.get(index), false, 2);
                    }
                    if ((xLabels == null || xLabels.isEmpty() ? 1 : 0) == 0) {
                        return TextFormatter.format$default(TextFormatter.INSTANCE, new StringBuilder().append(xLabels.get(xLabels.size() - 1)).append(" ").toString(), false, 2);
                    }
                    return TextFormatter.format$default(TextFormatter.INSTANCE, index, false, 2);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only CategoryViewHolder is ever created, so other holder types are ignored.
        if (holder instanceof CategoryViewHolder) {
            CategoryModel model = this.categories.get(position);
            final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            Glide.with(viewHolder.icon).load(this.imageUrl).into(viewHolder.icon);
            // From API 29 a BlendModeColorFilter with SRC_ATOP is used; older versions use the
            // PorterDuff SRC_IN overload.
            if (Build.VERSION.SDK_INT >= 29) {
                Drawable background = viewHolder.dataLayout.getBackground();
                background.setColorFilter(new BlendModeColorFilter(
                        Color.parseColor(this.highlightColor),
                        BlendMode.SRC_ATOP));
            } else {
                viewHolder.dataLayout.getBackground().setColorFilter(
                        Color.parseColor(this.highlightColor),
                        PorterDuff.Mode.SRC_IN);
            }

            viewHolder.title.setTextColor(Color.parseColor(this.highlightColor));
            viewHolder.title.setText(model.getName());

            List<String> valueList;
            // When valueList is null the data list is left alone, so a recycled holder keeps
            // whatever adapter an earlier item set.
            if ((valueList = model.getValueList()) != null) {
                // A new ChartDataAdapter is created on each bind, wrapping the model's list
                // directly.
                ChartDataAdapter dataAdapter = new ChartDataAdapter(valueList);
                viewHolder.dataRecycler.setHasFixedSize(true);
                viewHolder.dataRecycler.setAdapter(dataAdapter);
            }

            StringBuilder desText = new StringBuilder();
            // "Source:" is joined to the value with no space between them.
            viewHolder.description.setText(desText.append("Source:").append(model.getSource()).toString());

            // 8 is GONE and 0 is VISIBLE, so exactly one chart shows for "bar" or "line".
            if (Objects.equals(model.getDefaultChart(), "bar")) {
                viewHolder.lineChart.setVisibility(8);
                viewHolder.barChart.setVisibility(0);
            } else if (Objects.equals(model.getDefaultChart(), "line")) {
                viewHolder.barChart.setVisibility(8);
                viewHolder.lineChart.setVisibility(0);
            }

            BarLineChartBase chart;
            BarLineScatterCandleBubbleData chartData;
            // Picks the visible chart and its matching data.
            if (Objects.equals(categories.get(position).getDefaultChart(), "bar")) {
                chart = viewHolder.barChart;
                chartData = categories.get(position).getBarData();
            } else {
                if (!Objects.equals(categories.get(position).getDefaultChart(), "line")) {
                    // For any defaultChart other than "bar" or "line", binding ends here. Neither
                    // chart's visibility nor its data is changed.
                    return;
                }

                chart = viewHolder.lineChart;
                chartData = categories.get(position).getLineData();
            }

            // invalidate triggers a redraw, and the x-axis formatters then read labels for the
            // current adapter position.
            chart.setData(chartData);
            chart.invalidate();
        }
    }

    @Override
    public int getItemCount() {
        // One card per category.
        return this.categories.size();
    }
}
