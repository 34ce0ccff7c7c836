/*
 * Pairs an Upazila and a Union with the list of MonthlyData series recorded for them, as Gson
 * reads them from the upazila, union and data keys. It is the element type of the list inside
 * UnionWiseIndicatorData, and its getters hand out the stored references. Equality needs both
 * locations and the whole monthly list to match in order.
 */
package app.chart;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.data.upazila.Union;
import app.data.upazila.Upazila;

import java.util.List;

public final class UpazilaUnionData {
    @SerializedName("data")
    public List<MonthlyData> data;
    @SerializedName("union")
    public Union union;
    @SerializedName("upazila")
    public Upazila upazila;

    public final List<MonthlyData> getData() {
        return this.data;
    }

    public final Union getUnion() {
        return this.union;
    }

    public final Upazila getUpazila() {
        return this.upazila;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpazilaUnionData) {
                UpazilaUnionData upazilaUnionData = (UpazilaUnionData) obj;
                if (Intrinsics.areEqual(this.upazila, upazilaUnionData.upazila) && Intrinsics.areEqual(this.union, upazilaUnionData.union) && Intrinsics.areEqual(this.data, upazilaUnionData.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Upazila upazila2 = this.upazila;
        int i2 = 0;
        int hashCode = (upazila2 != null ? upazila2.hashCode() : 0) * 31;
        Union union2 = this.union;
        int hashCode2 = (hashCode + (union2 != null ? union2.hashCode() : 0)) * 31;
        List<MonthlyData> list = this.data;
        if (list != null) {
            i2 = list.hashCode();
        }
        // The result is (upazila*31 + union)*31 + data with nulls counted as 0, so an instance
        // with all three fields null hashes to 0.
        return hashCode2 + i2;
    }

    @Override
    public String toString() {
        // The printed label is Data(, not the class name.
        StringBuilder a2 = new StringBuilder("Data(upazila=");
        a2.append(this.upazila);
        a2.append(", union=");
        a2.append(this.union);
        a2.append(", data=");
        a2.append(this.data);
        a2.append(")");
        return a2.toString();
    }
}
