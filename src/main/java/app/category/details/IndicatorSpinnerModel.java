/*
 * Holds one indicator choice as an id plus a display name. Equality and hashing cover both fields,
 * so two entries with the same id and name compare equal and hash alike, and toString shows both
 * values.
 */
package app.category.details;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model for one entry of the indicator spinner.
 */
public final class IndicatorSpinnerModel {
    public int id;
    public String name;

    public IndicatorSpinnerModel() {
        // The no-argument form gives id 0 and an empty name.
        this(0, "");
    }

    public IndicatorSpinnerModel(int id, String name) {
        // A null name throws at construction, but the public field can still be set to null later,
        // which is why hashCode checks for null.
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof IndicatorSpinnerModel) && this.id == ((IndicatorSpinnerModel) other).id && Intrinsics.areEqual(this.name, ((IndicatorSpinnerModel) other).name);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        return Integer.hashCode(this.id) * 31 + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "IndicatorSpinnerModel(id=" + this.id + ", name=" + this.name + ")";
    }
}
