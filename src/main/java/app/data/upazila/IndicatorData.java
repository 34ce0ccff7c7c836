/*
 * Holds one data point of an indicator: the Upazila and Union it belongs to, a time string, a
 * float value, and its year and month. The class declares no constructor, so reference fields
 * start null and numbers start at 0 until set. equals and hashCode handle a null in each reference
 * field.
 */
package app.data.upazila;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IndicatorData {
    @SerializedName("upazila")
    public Upazila upazila;
    @SerializedName("union")
    public Union union;
    @SerializedName("time")
    public String time;
    @SerializedName("value")
    public float value;
    @SerializedName("year")
    public int year;
    @SerializedName("month")
    public int month;

    /**
     * Returned exactly as stored; nothing here parses the time text.
     */
    public final String getTime() {
        return this.time;
    }

    public final float getValue() {
        return this.value;
    }

    public final int getYear() {
        return this.year;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof IndicatorData) {
                IndicatorData other = (IndicatorData) object;
                // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike
                // ==. This keeps equals consistent with Float.hashCode in hashCode.
                return Intrinsics.areEqual(this.upazila, other.upazila) && Intrinsics.areEqual(this.union, other.union) && Intrinsics.areEqual((Object) this.time, (Object) other.time) && Float.compare(this.value, other.value) == 0 && this.year == other.year && this.month == other.month;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Upazila upazila = this.upazila;
        int timeHash = 0;
        // A null upazila or union counts as 0, so two points that differ only by a null in the
        // same place still hash alike.
        int result = (upazila != null ? upazila.hashCode() : 0) * 31;
        Union union = this.union;
        int result2 = (result + (union != null ? union.hashCode() : 0)) * 31;
        String time = this.time;
        if (time != null) {
            timeHash = time.hashCode();
        }
        // After upazila and union, this folds in time, value, year and month in that order,
        // multiplying by 31 at each step. Changing the order changes every hash.
        return ((((((result2 + timeHash) * 31) + Float.hashCode(this.value)) * 31) + Integer.hashCode(this.year)) * 31) + Integer.hashCode(this.month);
    }

    @Override
    public String toString() {
        StringBuilder result = StringUtils.newBuilder("IndicatorData(upazila=");
        result.append(this.upazila);
        result.append(", union=");
        result.append(this.union);
        result.append(", time=");
        result.append(this.time);
        result.append(", value=");
        result.append(this.value);
        result.append(", year=");
        result.append(this.year);
        result.append(", month=");
        result.append(this.month);
        result.append(")");
        return result.toString();
    }
}
