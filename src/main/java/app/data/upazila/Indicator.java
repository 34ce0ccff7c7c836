/*
 * Describes one indicator read from JSON: its id, names and source, the chart it shows by default,
 * and its list of IndicatorData points. The bit-masked constructor first swaps in a default for
 * every field whose bit is set. The defaults are 0, "", a default DefaultChart or a new empty
 * ArrayList. It then rejects any remaining null among the reference fields, so a newly built
 * instance has all five non-null. equals, hashCode and toString cover all six fields, and they
 * compare the chart and the data list by value.
 */
package app.data.upazila;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Indicator {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("source")
    public String source;

    @SerializedName("default_chart")
    public DefaultChart defaultChart;

    @SerializedName("indicator_data")
    public List<IndicatorData> indicatorData;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public Indicator(int id, String name, String displayName, String source, DefaultChart defaultChart, List indicatorData, int defaultsMask) {
        // The bits are 1 id, 2 name, 4 displayName, 8 source, 0x10 defaultChart and 0x20
        // indicatorData. For example, mask 6 defaults both names and keeps the other arguments.
        if ((defaultsMask & 1) != 0) {
            id = 0;
        }
        if ((defaultsMask & 2) != 0) {
            name = "";
        }
        if ((defaultsMask & 4) != 0) {
            displayName = "";
        }
        if ((defaultsMask & 8) != 0) {
            source = "";
        }
        // The default chart comes from DefaultChart's own masked constructor with mask 3, so it
        // has id 0 and name "".
        if ((defaultsMask & 0x10) != 0) {
            defaultChart = new DefaultChart(0, null, 3);
        }
        // A fresh mutable ArrayList is built for each call, so no two defaulted indicators share
        // one data list.
        if ((defaultsMask & 0x20) != 0) {
            indicatorData = new ArrayList<>();
        }
        // The null checks run after the defaults are applied. A null argument gets through only if
        // its mask bit replaced it; otherwise construction ends with an exception.
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        if (displayName == null) {
            Intrinsics.checkParameterIsNotNull(displayName, "displayName");
            throw null;
        }
        if (source == null) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            throw null;
        }
        if (defaultChart == null) {
            Intrinsics.checkParameterIsNotNull(defaultChart, "defaultChart");
            throw null;
        }
        if (indicatorData == null) {
            Intrinsics.checkParameterIsNotNull(indicatorData, "indicatorData");
            throw null;
        }
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.source = source;
        this.defaultChart = defaultChart;
        this.indicatorData = indicatorData;
    }

    /**
     * Mask 63 is 0x3F, which sets all six bits. Every argument is replaced: id 0, three empty
     * strings, a default chart and an empty list.
     */
    public Indicator() {
        this(0, null, null, null, null, null, 63);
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

    public final String getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Indicator) {
                Indicator other = (Indicator) object;
                // Reference fields go through Intrinsics.areEqual, so two nulls count as equal.
                // The data lists are compared with List.equals, element by element and in order.
                return this.id == other.id && Intrinsics.areEqual((Object) this.name, (Object) other.name) && Intrinsics.areEqual((Object) this.displayName, (Object) other.displayName) && Intrinsics.areEqual((Object) this.source, (Object) other.source) && Intrinsics.areEqual(this.defaultChart, other.defaultChart) && Intrinsics.areEqual(this.indicatorData, other.indicatorData);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, using 0 for
        // a null field. Int overflow wraps around, which is harmless for a hash.
        int result = Integer.hashCode(this.id) * 31;
        String name = this.name;
        int indicatorDataHash = 0;
        int result2 = (result + (name != null ? name.hashCode() : 0)) * 31;
        String displayName = this.displayName;
        int result3 = (result2 + (displayName != null ? displayName.hashCode() : 0)) * 31;
        String source = this.source;
        int result4 = (result3 + (source != null ? source.hashCode() : 0)) * 31;
        DefaultChart defaultChart = this.defaultChart;
        int result5 = (result4 + (defaultChart != null ? defaultChart.hashCode() : 0)) * 31;
        List<IndicatorData> indicatorData = this.indicatorData;
        if (indicatorData != null) {
            indicatorDataHash = indicatorData.hashCode();
        }
        return result5 + indicatorDataHash;
    }

    @Override
    public String toString() {
        StringBuilder result = StringUtils.newBuilder("Indicator(id=");
        result.append(this.id);
        result.append(", name=");
        result.append(this.name);
        result.append(", displayName=");
        result.append(this.displayName);
        result.append(", source=");
        result.append(this.source);
        result.append(", defaultChart=");
        result.append(this.defaultChart);
        result.append(", indicatorData=");
        result.append(this.indicatorData);
        result.append(")");
        return result.toString();
    }
}
