/*
 * Holds a union's total, id and name, read from JSON. equals, hashCode and toString work on the
 * values of all three fields. The bit-masked constructor replaces each argument whose bit is set
 * with a default, then rejects a null name.
 */
package app.data.upazila;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Union {
    @SerializedName("total")
    public int total;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public Union(int total, int id, String name, int defaultsMask) {
        // Bit 1 defaults total, bit 2 defaults id and bit 4 defaults name. For example, mask 5
        // defaults total and name but keeps the given id.
        if ((defaultsMask & 1) != 0) {
            total = 0;
        }
        if ((defaultsMask & 2) != 0) {
            id = 0;
        }
        if ((defaultsMask & 4) != 0) {
            name = "";
        }
        // This check runs after the defaults, so a null name passes only when bit 4 is set.
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        this.total = total;
        this.id = id;
        this.name = name;
    }

    public Union() {
        // Mask 7 sets all three bits, giving total 0, id 0 and name "".
        this(0, 0, null, 7);
    }

    public final String getName() {
        return this.name;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Union) {
                Union other = (Union) object;
                // total takes part in equality, so two unions with the same id and name but
                // different totals are not equal.
                return this.total == other.total && this.id == other.id && Intrinsics.areEqual((Object) this.name, (Object) other.name);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With total 2, id 3 and a null name, the hash is (2 * 31 + 3) * 31 + 0 = 2015.
        int result = ((Integer.hashCode(this.total) * 31) + Integer.hashCode(this.id)) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder result = StringUtils.newBuilder("Union(total=");
        result.append(this.total);
        result.append(", id=");
        result.append(this.id);
        result.append(", name=");
        return StringUtils.appendTwo(result, this.name, ")");
    }
}
