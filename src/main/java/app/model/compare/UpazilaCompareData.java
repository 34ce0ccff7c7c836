/*
 * Carries two series of CompareData for two upazilas side by side, read from the JSON keys
 * "upazila_1_data" and "upazila_2_data". The constructor starts both lists as the same shared,
 * read-only EmptyList. equals, hashCode and toString treat the two lists in a fixed order, so
 * swapping the series changes equality and usually the hash.
 */
package app.model.compare;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class UpazilaCompareData {
    @SerializedName("upazila_1_data")
    public List<CompareData> upazila1Data;
    @SerializedName("upazila_2_data")
    public List<CompareData> upazila2Data;

    public UpazilaCompareData() {
        // One shared EmptyList instance is used as the default for both fields.
        EmptyList emptyList = EmptyList.INSTANCE;
        if (emptyList == null) {
            Intrinsics.checkParameterIsNotNull(emptyList, "upazila1Data");
            throw null;
        }
        if (emptyList == null) {
            Intrinsics.checkParameterIsNotNull(emptyList, "upazila2Data");
            throw null;
        }
        // Both fields start out pointing at the same unchangeable empty list. To hold data, a
        // field must be given a new list rather than being added to.
        this.upazila1Data = emptyList;
        this.upazila2Data = emptyList;
    }

    public final List<CompareData> getUpazila1Data() {
        return this.upazila1Data;
    }

    public final List<CompareData> getUpazila2Data() {
        return this.upazila2Data;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UpazilaCompareData) {
                UpazilaCompareData other = (UpazilaCompareData) object;
                // The first series is compared with the first and the second with the second,
                // never across.
                return Intrinsics.areEqual(this.upazila1Data, other.upazila1Data) && Intrinsics.areEqual(this.upazila2Data, other.upazila2Data);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<CompareData> upazila1Data = this.upazila1Data;
        int upazila2Hash = 0;
        // Lists A and B hash as hashA * 31 + hashB. A new instance with two empty lists therefore
        // hashes to 1 * 31 + 1 = 32.
        int result = (upazila1Data != null ? upazila1Data.hashCode() : 0) * 31;
        List<CompareData> upazila2Data = this.upazila2Data;
        if (upazila2Data != null) {
            upazila2Hash = upazila2Data.hashCode();
        }
        return result + upazila2Hash;
    }

    @Override
    public String toString() {
        StringBuilder result = StringUtils.newBuilder("UpazilaCompareData(upazila1Data=");
        result.append(this.upazila1Data);
        result.append(", upazila2Data=");
        result.append(this.upazila2Data);
        result.append(")");
        return result.toString();
    }
}
