/*
 * Describes one breakdown of an indicator, read from JSON: an id, a name and a display name, its
 * default chart and its own list of IndicatorData points. It has the same shape as Indicator,
 * minus the source field. The no-argument constructor sets id 0, empty names, a DefaultChart built
 * with mask 3 and a read-only empty list. equals, hashCode and toString cover all five fields.
 */
package app.data.upazila;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IndicatorDisaggregation {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("default_chart")
    public DefaultChart defaultChart;

    @SerializedName("indicator_data")
    public List<IndicatorData> indicatorData;

    public IndicatorDisaggregation() {
        // Mask 3 sets both DefaultChart bits, so the chart starts with id 0 and name "".
        DefaultChart defaultChart = new DefaultChart(0, null, 3);
        // The default list is read-only and empty. To add points, assign a new list to
        // indicatorData.
        List emptyList = CollectionsKt.emptyList();
        if ("" == null) {
            Intrinsics.checkParameterIsNotNull("", "name");
            throw null;
        }
        if ("" == null) {
            Intrinsics.checkParameterIsNotNull("", "displayName");
            throw null;
        }
        if (defaultChart == null) {
            Intrinsics.checkParameterIsNotNull(defaultChart, "defaultChart");
            throw null;
        }
        if (emptyList == null) {
            Intrinsics.checkParameterIsNotNull(emptyList, "indicatorData");
            throw null;
        }
        // id 0 and the empty names are the defaults that JSON values may later overwrite.
        this.id = 0;
        this.name = "";
        this.displayName = "";
        this.defaultChart = defaultChart;
        this.indicatorData = emptyList;
    }

    public final DefaultChart getDefaultChart() {
        return this.defaultChart;
    }

    public final List<IndicatorData> getIndicatorData() {
        return this.indicatorData;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof IndicatorDisaggregation) {
                IndicatorDisaggregation other = (IndicatorDisaggregation) object;
                // Ids and names are compared first. Because && stops at the first mismatch, the
                // chart and list comparisons run only when those match.
                return this.id == other.id && Intrinsics.areEqual((Object) this.name, (Object) other.name) && Intrinsics.areEqual((Object) this.displayName, (Object) other.displayName) && Intrinsics.areEqual(this.defaultChart, other.defaultChart) && Intrinsics.areEqual(this.indicatorData, other.indicatorData);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash chains id, name, displayName, defaultChart and indicatorData in that order,
        // multiplying by 31 at each step and using 0 for a null field. The list's hash covers
        // every IndicatorData in it.
        int result = Integer.hashCode(this.id) * 31;
        String name = this.name;
        int indicatorDataHash = 0;
        int result2 = (result + (name != null ? name.hashCode() : 0)) * 31;
        String displayName = this.displayName;
        int result3 = (result2 + (displayName != null ? displayName.hashCode() : 0)) * 31;
        DefaultChart defaultChart = this.defaultChart;
        int result4 = (result3 + (defaultChart != null ? defaultChart.hashCode() : 0)) * 31;
        List<IndicatorData> indicatorData = this.indicatorData;
        if (indicatorData != null) {
            indicatorDataHash = indicatorData.hashCode();
        }
        return result4 + indicatorDataHash;
    }

    @Override
    public String toString() {
        // The printed form shows fields in declaration order and includes the whole nested data
        // list.
        StringBuilder result = StringUtils.newBuilder("IndicatorDisaggregation(id=");
        result.append(this.id);
        result.append(", name=");
        result.append(this.name);
        result.append(", displayName=");
        result.append(this.displayName);
        result.append(", defaultChart=");
        result.append(this.defaultChart);
        result.append(", indicatorData=");
        result.append(this.indicatorData);
        result.append(")");
        return result.toString();
    }
}
