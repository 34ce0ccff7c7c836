/*
 * Top-level result that Gson parses for one indicator: the Upazila and Union it concerns, the
 * Indicator, its IndicatorDisaggregation list, and two UnionWiseIndicatorData blocks. Both blocks
 * share the UnionWiseIndicatorData shape but are read from separate JSON keys, so callers pick one
 * through its own getter. The getters return the stored references, while upazila and union have
 * no getter and are read through the public fields. Equals and hashCode cover all six fields and
 * recurse into every nested object and list.
 */
package app.chart;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.data.upazila.Union;
import app.data.upazila.Upazila;

import java.util.List;

public final class UnionwiseIndicatorDetails {
    @SerializedName("indicator")
    public Indicator indicator;
    @SerializedName("indicator_disaggregations")
    public List<IndicatorDisaggregation> indicatorDisaggregations;
    @SerializedName("union")
    public Union union;
    @SerializedName("union_wise_indicator_data")
    public UnionWiseIndicatorData unionWiseIndicatorData;
    @SerializedName("upazila")
    public Upazila upazila;
    /**
     * This field has the same type as unionWiseIndicatorData, and only the JSON key tells the two
     * apart, so swapping the annotations would swap the data returned by the two getters.
     */
    @SerializedName("upazila_wise_indicator_data")
    public UnionWiseIndicatorData upazilaWiseIndicatorData;

    public final Indicator getIndicator() {
        return this.indicator;
    }

    public final List<IndicatorDisaggregation> getIndicatorDisaggregations() {
        return this.indicatorDisaggregations;
    }

    public final UnionWiseIndicatorData getUnionWiseIndicatorData() {
        return this.unionWiseIndicatorData;
    }

    public final UnionWiseIndicatorData getUpazilaWiseIndicatorData() {
        return this.upazilaWiseIndicatorData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnionwiseIndicatorDetails) {
                UnionwiseIndicatorDetails unionwiseIndicatorDetails = (UnionwiseIndicatorDetails) obj;
                // Upazila and Union are compared with their own equals, so two details objects
                // with the same indicator but a different union are unequal.
                if (Intrinsics.areEqual(this.upazila, unionwiseIndicatorDetails.upazila) && Intrinsics.areEqual(this.union, unionwiseIndicatorDetails.union) && Intrinsics.areEqual(this.indicator, unionwiseIndicatorDetails.indicator) && Intrinsics.areEqual(this.indicatorDisaggregations, unionwiseIndicatorDetails.indicatorDisaggregations) && Intrinsics.areEqual(this.unionWiseIndicatorData, unionwiseIndicatorDetails.unionWiseIndicatorData) && Intrinsics.areEqual(this.upazilaWiseIndicatorData, unionwiseIndicatorDetails.upazilaWiseIndicatorData)) {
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
        Indicator indicator2 = this.indicator;
        int hashCode3 = (hashCode2 + (indicator2 != null ? indicator2.hashCode() : 0)) * 31;
        List<IndicatorDisaggregation> list = this.indicatorDisaggregations;
        int hashCode4 = (hashCode3 + (list != null ? list.hashCode() : 0)) * 31;
        UnionWiseIndicatorData unionWiseIndicatorData2 = this.unionWiseIndicatorData;
        int hashCode5 = (hashCode4 + (unionWiseIndicatorData2 != null ? unionWiseIndicatorData2.hashCode() : 0)) * 31;
        UnionWiseIndicatorData unionWiseIndicatorData3 = this.upazilaWiseIndicatorData;
        if (unionWiseIndicatorData3 != null) {
            i2 = unionWiseIndicatorData3.hashCode();
        }
        // Each step multiplies the running total by 31 before adding the next field, so field
        // order matters: swapping the two UnionWiseIndicatorData values between their fields
        // generally gives a different hash, even though the same objects are present.
        return hashCode5 + i2;
    }

    @Override
    public String toString() {
        StringBuilder a2 = new StringBuilder("UnionwiseIndicatorDetails(upazila=");
        a2.append(this.upazila);
        a2.append(", union=");
        a2.append(this.union);
        a2.append(", indicator=");
        a2.append(this.indicator);
        a2.append(", indicatorDisaggregations=");
        a2.append(this.indicatorDisaggregations);
        a2.append(", unionWiseIndicatorData=");
        a2.append(this.unionWiseIndicatorData);
        a2.append(", upazilaWiseIndicatorData=");
        a2.append(this.upazilaWiseIndicatorData);
        a2.append(")");
        return a2.toString();
    }
}
