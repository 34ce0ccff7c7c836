/*
 * Holds a chart's id and name, read from the JSON keys "id" and "name". equals, hashCode and
 * toString work on the values of both fields. The bit-masked constructor lets callers fill either
 * field with a default. The no-argument constructor, Indicator and IndicatorDisaggregation all
 * call it this way.
 */
package app.data.upazila;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultChart {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public DefaultChart(int id, String name, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            id = 0;
        }
        if ((defaultsMask & 2) != 0) {
            name = "";
        }
        // A name that is still null after the mask step stops construction with an exception, so a
        // constructed chart never holds a null name.
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    public DefaultChart() {
        // Mask 3 sets both bits, so the result has id 0 and name "".
        this(0, null, 3);
    }

    /**
     * The type is read from the name field; the class has no separate type field.
     */
    public final String getType() {
        return this.name;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DefaultChart) {
                DefaultChart other = (DefaultChart) object;
                // Intrinsics.areEqual lets two null names count as equal, which matters only if
                // name is later set to null.
                return this.id == other.id && Intrinsics.areEqual((Object) this.name, (Object) other.name);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines id first and then name, using base 31: id 2 with a null name gives 2 * 31 + 0 =
        // 62.
        int result = Integer.hashCode(this.id) * 31;
        String name = this.name;
        int nameHash = 0;
        if (name != null) {
            nameHash = name.hashCode();
        }
        return result + nameHash;
    }

    @Override
    public String toString() {
        StringBuilder result = StringUtils.newBuilder("DefaultChart(id=");
        result.append(this.id);
        result.append(", name=");
        return StringUtils.appendTwo(result, this.name, ")");
    }
}
