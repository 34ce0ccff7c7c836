/*
 * Holds an upazila entry decoded from JSON: a total, an id and a name. The mask constructor
 * supplies defaults for any of the three, and the no-arg constructor resets all of them. equals
 * and hashCode use all three fields in the order total, id, name.
 */
package app.data.upazila;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Upazila {

    @SerializedName("total")
    public int total;

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    // Each set bit in mask replaces the matching argument with its default value.
    public Upazila(int total, int id, String name, int mask) {
        // Three mask bits map in order to the three arguments: 1 for total, 2 for id, 4 for name.
        // Mask 4 with total 10, id 2 and a null name gives total 10, id 2 and name "".
        if ((mask & 1) != 0) {
            total = 0;
        }
        id = (mask & 2) != 0 ? 0 : id;
        name = (mask & 4) != 0 ? "" : name;
        this.total = total;
        this.id = id;
        this.name = name;
    }

    public Upazila() {
        // Mask 7 sets all three bits, so a default Upazila is total 0, id 0 and name "".
        this(0, 0, null, 7);
    }

    public final String getName() {
        return name;
    }

    public final int getTotal() {
        return total;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Upazila) {
                Upazila upazila = (Upazila) other;
                if (total == upazila.total && id == upazila.id && Intrinsics.areEqual(name, upazila.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // total is folded in first. For total 1, id 2 and name "", the hash is (1 * 31 + 2) * 31 +
        // 0 = 1023.
        int hash = (total * 31 + id) * 31;
        return hash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output lists total first, matching the field order used by equals and hashCode.
        return "Upazila(total=" + total + ", id=" + id + ", name=" + name + ")";
    }
}
