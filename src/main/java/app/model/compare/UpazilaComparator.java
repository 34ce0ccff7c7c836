/*
 * Holds the options for comparing upazilas: a list of Upazila and a list of Indicator. Both types
 * come from the app.model.category package, not from the upazila data classes. The class declares
 * no constructor, so both lists are null until assigned, and equals and hashCode allow for that.
 */
package app.model.compare;

import app.model.category.Indicator;
import app.model.category.Upazila;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpazilaComparator {
    @SerializedName("upazilas")
    public List<Upazila> upazilas;

    @SerializedName("indicators")
    public List<Indicator> indicators;

    /**
     * Returns the stored list itself, which can be null if nothing was assigned.
     */
    public final List<Indicator> getIndicators() {
        return this.indicators;
    }

    public final List<Upazila> getUpazilas() {
        return this.upazilas;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UpazilaComparator) {
                UpazilaComparator other = (UpazilaComparator) object;
                // Two comparators are equal when both pairs of lists are equal element by element
                // in order, or are both null.
                return Intrinsics.areEqual(this.upazilas, other.upazilas) && Intrinsics.areEqual(this.indicators, other.indicators);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the upazilas hash times 31 plus the indicators hash, using 0 for a null
        // list, so two null lists give 0.
        int indicatorsHash = 0;
        List<Upazila> upazilas = this.upazilas;
        int result = (upazilas != null ? upazilas.hashCode() : 0) * 31;
        List<Indicator> indicators = this.indicators;
        if (indicators != null) {
            indicatorsHash = indicators.hashCode();
        }
        return result + indicatorsHash;
    }

    @Override
    public String toString() {
        StringBuilder result = StringUtils.newBuilder("UpazilaComparator(upazilas=");
        result.append(this.upazilas);
        result.append(", indicators=");
        result.append(this.indicators);
        result.append(")");
        return result.toString();
    }
}
