/*
 * Holds one labelled float measurement that Gson fills from JSON using the snake_case keys on each
 * field, with value equality over all four fields. The no-argument constructor sets every string
 * to an empty string and the value to zero, so keys missing from the JSON keep those defaults
 * instead of null. equals and hashCode read the same four fields in the same order, so two points
 * parsed from identical JSON compare equal and hash alike.
 */
package app.chart;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DataPoint {
    @SerializedName("name")
    public String name;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("unit_name")
    public String unitName;
    @SerializedName("value")
    public float value;

    public DataPoint() {
        String str = "";
        this.name = str;
        this.displayName = str;
        this.value = 0.0f;
        this.unitName = str;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final float getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DataPoint) {
                DataPoint dataPoint = (DataPoint) obj;
                // Float.compare rather than == makes NaN equal to NaN and keeps 0.0f apart from
                // -0.0f, which matches how Float.hashCode treats those values, so equal objects
                // still get equal hashes.
                if (Intrinsics.areEqual((Object) this.name, (Object) dataPoint.name) && Intrinsics.areEqual((Object) this.displayName, (Object) dataPoint.displayName) && Float.compare(this.value, dataPoint.value) == 0 && Intrinsics.areEqual((Object) this.unitName, (Object) dataPoint.unitName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.displayName;
        int hashCode2 = (Float.hashCode(this.value) + ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31)) * 31;
        String str3 = this.unitName;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public String toString() {
        StringBuilder a2 = new StringBuilder("DataXX(name=");
        a2.append(this.name);
        a2.append(", displayName=");
        a2.append(this.displayName);
        a2.append(", value=");
        a2.append(this.value);
        a2.append(", unitName=");
        a2.append(this.unitName);
        a2.append(")");
        return a2.toString();
    }
}
