/*
 * Groups the DataPoint values recorded for one period, identified by a time string plus integer
 * year and month, as Gson parses them from JSON. Equality requires the same time, year and month
 * and an element-by-element equal data list, and hashCode combines those four in that order.
 */
package app.chart;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MonthlyData {
    @SerializedName("data")
    public List<DataPoint> data;
    @SerializedName("month")
    public int month;
    @SerializedName("time")
    public String time;
    @SerializedName("year")
    public int year;

    public final List<DataPoint> getData() {
        return this.data;
    }

    public final String getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MonthlyData) {
                MonthlyData monthlyData = (MonthlyData) obj;
                if (Intrinsics.areEqual((Object) this.time, (Object) monthlyData.time) && this.year == monthlyData.year && this.month == monthlyData.month && Intrinsics.areEqual(this.data, monthlyData.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.time;
        int i2 = 0;
        // Builds ((time*31 + year)*31 + month)*31, with a null time counting as 0. For time null,
        // year 1 and month 2 that is (31 + 2)*31 = 1023, and the list hash is added to it below.
        int hashCode = (Integer.hashCode(this.month) + ((Integer.hashCode(this.year) + ((str != null ? str.hashCode() : 0) * 31)) * 31)) * 31;
        List<DataPoint> list = this.data;
        if (list != null) {
            i2 = list.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public String toString() {
        // Output starts with the literal DataX( label, not the class name, so log searches must
        // use that text.
        StringBuilder a2 = new StringBuilder("DataX(time=");
        a2.append(this.time);
        a2.append(", year=");
        a2.append(this.year);
        a2.append(", month=");
        a2.append(this.month);
        a2.append(", data=");
        a2.append(this.data);
        a2.append(")");
        return a2.toString();
    }
}
