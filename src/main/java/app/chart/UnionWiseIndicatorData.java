/*
 * Holds an indicator's metadata together with a list of UpazilaUnionData entries, each carrying
 * its own monthly series. Gson fills it from JSON: the list sits under the data key, and the id,
 * names, default chart and unit use the same keys as Indicator. Only the data list and the unit
 * have getters. Equality and hashing use all six fields, with the list compared in order.
 */
package app.chart;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UnionWiseIndicatorData {
    @SerializedName("data")
    public List<UpazilaUnionData> data;
    @SerializedName("default_chart")
    public DefaultChart defaultChart;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("unit")
    public Unit unit;

    public final List<UpazilaUnionData> getData() {
        return this.data;
    }

    public final Unit getUnit() {
        return this.unit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnionWiseIndicatorData) {
                UnionWiseIndicatorData unionWiseIndicatorData = (UnionWiseIndicatorData) obj;
                // The list comparison delegates to UpazilaUnionData.equals, which compares each
                // MonthlyData and in turn each DataPoint, so equality walks the whole nested
                // series.
                if (this.id == unionWiseIndicatorData.id && Intrinsics.areEqual((Object) this.name, (Object) unionWiseIndicatorData.name) && Intrinsics.areEqual((Object) this.displayName, (Object) unionWiseIndicatorData.displayName) && Intrinsics.areEqual(this.defaultChart, unionWiseIndicatorData.defaultChart) && Intrinsics.areEqual(this.unit, unionWiseIndicatorData.unit) && Intrinsics.areEqual(this.data, unionWiseIndicatorData.data)) {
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
        List<UpazilaUnionData> list = this.data;
        if (list != null) {
            i2 = list.hashCode();
        }
        // The fold order matches the equals order. With id 0 and every other field null, each term
        // is zero and the hash is 0.
        return i2 + ((hashCode5 + ((hashCode4 + ((hashCode3 + ((hashCode2 + (hashCode * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder a2 = new StringBuilder("UnionWiseIndicatorData(id=");
        a2.append(this.id);
        a2.append(", name=");
        a2.append(this.name);
        a2.append(", displayName=");
        a2.append(this.displayName);
        a2.append(", defaultChart=");
        a2.append(this.defaultChart);
        a2.append(", unit=");
        a2.append(this.unit);
        // The printed label for the list is dataArray, while the field and JSON key are data.
        a2.append(", dataArray=");
        a2.append(this.data);
        a2.append(")");
        return a2.toString();
    }
}
