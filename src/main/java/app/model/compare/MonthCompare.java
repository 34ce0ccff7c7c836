/*
 * Holds one indicator's month-by-month comparison, read from JSON: the indicator name, a list of
 * CompareData points and a source string. The constructor starts all three fields non-null, using
 * empty strings and Kotlin's shared EmptyList. equals, hashCode and toString compare and print the
 * fields by value.
 */
package app.model.compare;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MonthCompare {
    /**
     * Gson matches the annotation key, not the field name, so this field is filled only from a
     * JSON key spelled exactly "incicator_name".
     */
    @SerializedName("incicator_name")
    public String indicatorName;
    @SerializedName("points")
    public List<CompareData> points;
    @SerializedName("source")
    public String source;

    public MonthCompare() {
        // EmptyList.INSTANCE is one shared, read-only list. Every new MonthCompare points at that
        // same instance until points is reassigned, so points cannot be added to in place.
        EmptyList emptyList = EmptyList.INSTANCE;
        if ("" == null) {
            Intrinsics.checkParameterIsNotNull("", "incicatorName");
            throw null;
        }
        if (emptyList == null) {
            Intrinsics.checkParameterIsNotNull(emptyList, "points");
            throw null;
        }
        if ("" == null) {
            Intrinsics.checkParameterIsNotNull("", "source");
            throw null;
        }
        this.indicatorName = "";
        this.points = emptyList;
        this.source = "";
    }

    public final String getIndicatorName() {
        return this.indicatorName;
    }

    public final List<CompareData> getPoints() {
        return this.points;
    }

    public final String getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof MonthCompare) {
                MonthCompare other = (MonthCompare) object;
                // Points are compared as lists, element by element and in order, so the same
                // points in a different order are not equal.
                return Intrinsics.areEqual((Object) this.indicatorName, (Object) other.indicatorName) && Intrinsics.areEqual(this.points, other.points) && Intrinsics.areEqual((Object) this.source, (Object) other.source);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String indicatorName = this.indicatorName;
        int sourceHash = 0;
        // The hash combines indicatorName, points and source in that order, multiplying by 31 at
        // each step and using 0 for a null field.
        int result = (indicatorName != null ? indicatorName.hashCode() : 0) * 31;
        List<CompareData> points = this.points;
        int result2 = (result + (points != null ? points.hashCode() : 0)) * 31;
        String source = this.source;
        if (source != null) {
            sourceHash = source.hashCode();
        }
        return result2 + sourceHash;
    }

    @Override
    public String toString() {
        // The printed label reads "incicatorName", matching the JSON key's spelling rather than
        // the field name.
        StringBuilder result = StringUtils.newBuilder("MonthCompare(incicatorName=");
        result.append(this.indicatorName);
        result.append(", points=");
        result.append(this.points);
        result.append(", source=");
        return StringUtils.appendTwo(result, this.source, ")");
    }
}
