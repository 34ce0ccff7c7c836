/*
 * Groups the full detail for one indicator, read from JSON: the Upazila and Union it refers to,
 * the Indicator with its data points, and a list of IndicatorDisaggregation breakdowns. The
 * no-argument constructor fills every field with a default object built through the masked
 * constructors. A fresh instance therefore has no null fields until a caller or a deserializer
 * overwrites them. The getters return the stored objects and list directly, so changes made
 * through them reach this instance.
 */
package app.data.upazila;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IndicatorDetails {
    @SerializedName("upazila")
    public Upazila upazila;
    @SerializedName("union")
    public Union union;
    @SerializedName("indicator")
    public Indicator indicator;
    @SerializedName("indicator_disaggregations")
    public List<IndicatorDisaggregation> indicatorDisaggregations;

    public IndicatorDetails() {
        // For Union, mask 7 sets all three bits, giving total 0, id 0 and name "".
        Upazila upazila = new Upazila(0, 0, null, 7);
        Union union = new Union(0, 0, null, 7);
        // Mask 63 defaults all six Indicator fields, including a new empty ArrayList for its data.
        Indicator indicator = new Indicator(0, null, null, null, null, null, 63);
        // CollectionsKt.emptyList() returns a read-only empty list. A caller that wants to add
        // breakdowns must assign a new list rather than add to this one.
        List emptyList = CollectionsKt.emptyList();
        if (upazila == null) {
            Intrinsics.checkParameterIsNotNull(upazila, "upazila");
            throw null;
        }
        if (union == null) {
            Intrinsics.checkParameterIsNotNull(union, "union");
            throw null;
        }
        if (indicator == null) {
            Intrinsics.checkParameterIsNotNull(indicator, "indicator");
            throw null;
        }
        if (emptyList == null) {
            Intrinsics.checkParameterIsNotNull(emptyList, "indicatorDisaggregations");
            throw null;
        }
        this.upazila = upazila;
        this.union = union;
        this.indicator = indicator;
        this.indicatorDisaggregations = emptyList;
    }

    public final Indicator getIndicator() {
        return this.indicator;
    }

    public final List<IndicatorDisaggregation> getIndicatorDisaggregations() {
        return this.indicatorDisaggregations;
    }

    public final Union getUnion() {
        return this.union;
    }

    public final Upazila getUpazila() {
        return this.upazila;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof IndicatorDetails) {
                IndicatorDetails other = (IndicatorDetails) object;
                // All four fields are compared by value. Two freshly constructed instances are
                // therefore equal, because their defaults match field by field.
                return Intrinsics.areEqual(this.upazila, other.upazila) && Intrinsics.areEqual(this.union, other.union) && Intrinsics.areEqual(this.indicator, other.indicator) && Intrinsics.areEqual(this.indicatorDisaggregations, other.indicatorDisaggregations);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Upazila upazila = this.upazila;
        int disaggregationsHash = 0;
        // The hash combines upazila, union, indicator and the breakdown list in that order,
        // multiplying by 31 at each step and using 0 for a null. Hashing the indicator also hashes
        // its whole data list.
        int result = (upazila != null ? upazila.hashCode() : 0) * 31;
        Union union = this.union;
        int result2 = (result + (union != null ? union.hashCode() : 0)) * 31;
        Indicator indicator = this.indicator;
        int result3 = (result2 + (indicator != null ? indicator.hashCode() : 0)) * 31;
        List<IndicatorDisaggregation> indicatorDisaggregations = this.indicatorDisaggregations;
        if (indicatorDisaggregations != null) {
            disaggregationsHash = indicatorDisaggregations.hashCode();
        }
        return result3 + disaggregationsHash;
    }

    @Override
    public String toString() {
        StringBuilder result = StringUtils.newBuilder("IndicatorDetails(upazila=");
        result.append(this.upazila);
        result.append(", union=");
        result.append(this.union);
        result.append(", indicator=");
        result.append(this.indicator);
        result.append(", indicatorDisaggregations=");
        result.append(this.indicatorDisaggregations);
        result.append(")");
        return result.toString();
    }
}
