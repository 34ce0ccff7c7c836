/*
 * Stores an id and name pair that Gson decodes from JSON, with the same mask-based default
 * constructor as the other small profile entities. equals, hashCode and toString use both fields,
 * and a null field hashes as 0.
 */
package app.data.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Parliament {

    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    // Each set bit in mask replaces the matching argument with its default value.
    public Parliament(Integer id, String name, int mask) {
        // Mask 1 forces id to 0 and keeps the given name; mask 0 keeps both arguments unchanged.
        id = (mask & 1) != 0 ? Integer.valueOf(0) : id;
        name = (mask & 2) != 0 ? "" : name;
        this.id = id;
        this.name = name;
    }

    public Parliament() {
        // Both bits are set, so the defaults are 0 and "" even though nulls are passed in.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Parliament) {
                Parliament parliament = (Parliament) other;
                if (Intrinsics.areEqual(id, parliament.id) && Intrinsics.areEqual(name, parliament.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For id 7 and name "", the result is 7 * 31 + 0 = 217.
        int hash = (id != null ? id.hashCode() : 0) * 31;
        return hash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Parliament(id=" + id + ", name=" + name + ")";
    }
}
