/*
 * Models one indicator as read by Gson: an integer id, names, a default chart, a unit and a list
 * of IndicatorData rows. Callers read the nested chart, unit and data through the getters, which
 * return the stored references directly, so changes made through them alter this object. Equality
 * and hashing cover all six fields, comparing nested objects with their own equals and the list
 * element by element in order.
 */
package app.chart;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.data.upazila.IndicatorData;

import java.util.List;

public final class Indicator {
    @SerializedName("default_chart")
    public DefaultChart defaultChart;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("id")
    public int id;
    @SerializedName("indicator_data")
    public List<IndicatorData> indicatorData;
    @SerializedName("name")
    public String name;
    @SerializedName("unit")
    public Unit unit;

    public final DefaultChart getDefaultChart() {
        return this.defaultChart;
    }

    public final List<IndicatorData> getIndicatorData() {
        return this.indicatorData;
    }

    public final String getName() {
        return this.name;
    }

    public final Unit getUnit() {
        return this.unit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Indicator) {
                Indicator indicator = (Indicator) obj;
                // Intrinsics.areEqual is a null-safe equals, where two null fields match and a
                // null never matches a non-null. Because of the instanceof check, an
                // IndicatorDisaggregation with identical field values is still not equal.
                if (this.id == indicator.id && Intrinsics.areEqual((Object) this.name, (Object) indicator.name) && Intrinsics.areEqual((Object) this.displayName, (Object) indicator.displayName) && Intrinsics.areEqual(this.defaultChart, indicator.defaultChart) && Intrinsics.areEqual(this.unit, indicator.unit) && Intrinsics.areEqual(this.indicatorData, indicator.indicatorData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.id);
        String str = this.name;
        int i2 = 0;
        int hashCode2 = str != null ? str.hashCode() : 0;
        String str2 = this.displayName;
        int hashCode3 = str2 != null ? str2.hashCode() : 0;
        DefaultChart defaultChart2 = this.defaultChart;
        int hashCode4 = defaultChart2 != null ? defaultChart2.hashCode() : 0;
        Unit unit2 = this.unit;
        int hashCode5 = unit2 != null ? unit2.hashCode() : 0;
        List<IndicatorData> list = this.indicatorData;
        if (list != null) {
            i2 = list.hashCode();
        }
        // Folds the six hashes in equals order with multiplier 31, counting null as 0. For id 1
        // with every other field null, the result is 1*31^5 = 28629151.
        return i2 + ((hashCode5 + ((hashCode4 + ((hashCode3 + ((hashCode2 + (hashCode * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder a2 = new StringBuilder("Indicator(id=");
        a2.append(this.id);
        a2.append(", name=");
        a2.append(this.name);
        a2.append(", displayName=");
        a2.append(this.displayName);
        a2.append(", defaultChart=");
        a2.append(this.defaultChart);
        a2.append(", unit=");
        a2.append(this.unit);
        a2.append(", indicatorData=");
        a2.append(this.indicatorData);
        a2.append(")");
        return a2.toString();
    }
}
