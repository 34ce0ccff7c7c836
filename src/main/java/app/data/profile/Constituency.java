/*
 * Holds an id and name pair that Gson decodes from JSON. A mask-driven constructor supplies the
 * defaults, 0 and the empty string, and the no-arg constructor calls it with both bits set. equals
 * and hashCode compare both fields and handle nulls.
 */
package app.data.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Constituency {

    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    // Each set bit in mask replaces the matching argument with its default value.
    public Constituency(Integer id, String name, int mask) {
        // Bit 1 governs id and bit 2 governs name. Mask 2 with id 5 keeps id 5 and turns the name
        // into "".
        id = (mask & 1) != 0 ? Integer.valueOf(0) : id;
        name = (mask & 2) != 0 ? "" : name;
        this.id = id;
        this.name = name;
    }

    public Constituency() {
        // Mask 3 sets both bits, so a default instance holds id 0 and name "", not nulls.
        this(null, null, 3);
    }

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Constituency) {
                Constituency constituency = (Constituency) other;
                if (Intrinsics.areEqual(id, constituency.id) && Intrinsics.areEqual(name, constituency.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id hash times 31 plus the name hash. For id 2 and a null name this gives 62.
        int hash = (id != null ? id.hashCode() : 0) * 31;
        return hash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Constituency(id=" + id + ", name=" + name + ")";
    }
}
