/*
 * Holds one category's display data: name, chart type, bar and line chart data, value strings,
 * x-axis labels, source and unit. CategoryAdapter reads it through the getters. Gson annotations
 * show it is filled from JSON, and value equality, hashing and toString cover all ten fields.
 */
package app.category.details;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CategoryModel {

    /**
     * Gson maps the JSON key "id" onto this field.
     */
    @SerializedName("id")
    public int categoryId;
    @NonNull()
    public String name;
    @NonNull()
    public String defaultChart;
    /**
     * Compared with Float.compare in equals, so two NaN values count as equal while 0.0 and -0.0
     * do not.
     */
    public final float xAxisStart;

    @NonNull()
    public final BarData barData;

    @NonNull()
    public final LineData lineData;

    /**
     * May be null. CategoryAdapter then skips setting up the value strip.
     */
    public List<String> valueList;

    @NonNull()
    public final List<String> xLabels;

    @NonNull()
    public final String source;

    @NonNull()
    public final String unit;

    /**
     * Defaults are id 0, empty strings, chart type "bar", x start 0, empty chart data, a null
     * value list and an empty label list. These are the values any field keeps when nothing else
     * sets it.
     */
    public CategoryModel() {
        this(0, "", "bar", 0.0F, new BarData(), new LineData(), null, new ArrayList(), "", "");
    }


    public final int getId() {
        return categoryId;
    }


    @NonNull
    public final String getName() {
        return name;
    }

    @NonNull
    public final String getDefaultChart() {
        return this.defaultChart;
    }

    @NonNull
    public final BarData getBarData() {
        return this.barData;
    }

    @NonNull
    public final LineData getLineData() {
        return this.lineData;
    }


    public final List<String> getValueList() {
        return this.valueList;
    }

    @NonNull
    public final List<String> getXLabels() {
        return this.xLabels;
    }

    @NonNull
    public final String getSource() {
        return this.source;
    }

    /**
     * Stores every argument as given. Lists and chart data are kept by reference, so later changes
     * by the caller show through the getters.
     */
    public CategoryModel(int categoryId, @NonNull String categoryName, @NonNull String defaultChart, float xAxisStart, @NonNull BarData barData, @NonNull LineData lineData, List<String> valueList, @NonNull List<String> xLabels, @NonNull String source, @NonNull String unit) {
        this.categoryId = categoryId;
        this.name = categoryName;
        this.defaultChart = defaultChart;
        this.xAxisStart = xAxisStart;
        this.barData = barData;
        this.lineData = lineData;
        this.valueList = valueList;
        this.xLabels = xLabels;
        this.source = source;
        this.unit = unit;
    }

    /**
     * Same instance returns true at once. Otherwise the other object must be a CategoryModel, and
     * every field must match, using Objects.equals for references and Float.compare for
     * xAxisStart.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CategoryModel) {
                CategoryModel other = (CategoryModel) o;
                if (categoryId == other.categoryId && Objects.equals(name, other.name)
                        && Objects.equals(defaultChart, other.defaultChart)
                        && Float.compare(xAxisStart, other.xAxisStart) == 0
                        && Objects.equals(barData, other.barData) && Objects.equals(lineData, other.lineData)
                        && Objects.equals(valueList, other.valueList) && Objects.equals(xLabels, other.xLabels)
                        && Objects.equals(source, other.source) && Objects.equals(unit, other.unit)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same ten fields as equals, in the same order, with multiplier 31, and treats
        // null as 0. Objects that are equal therefore hash alike.
        int result = Integer.hashCode(categoryId);
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + (defaultChart != null ? defaultChart.hashCode() : 0);
        result = result * 31 + Float.hashCode(xAxisStart);
        result = result * 31 + (barData != null ? barData.hashCode() : 0);
        result = result * 31 + (lineData != null ? lineData.hashCode() : 0);
        result = result * 31 + (valueList != null ? valueList.hashCode() : 0);
        result = result * 31 + (xLabels != null ? xLabels.hashCode() : 0);
        result = result * 31 + (source != null ? source.hashCode() : 0);
        result = result * 31 + (unit != null ? unit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, for example "CategoryModel(id=0, name=,
        // defaultChart=bar, ...)".
        return new StringBuilder("CategoryModel(id=").append(categoryId).append(", name=").append(name)
                .append(", defaultChart=").append(defaultChart).append(", xAxisStart=").append(xAxisStart)
                .append(", barData=").append(barData).append(", lineData=").append(lineData)
                .append(", valueList=").append(valueList).append(", xLabels=").append(xLabels)
                .append(", source=").append(source).append(", unit=").append(unit).append(")").toString();
    }
}
