/*
 * Holds a term's numeric id and name as Gson decodes them from JSON. The id is a primitive int, so
 * it defaults to 0 and is compared with ==. The mask constructor and the no-arg constructor give
 * it the defaults 0 and "".
 */
package app.data.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Term {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    // Each set bit in mask replaces the matching argument with its default value.
    public Term(int id, String name, int mask) {
        // Bit 1 resets id to 0 and bit 2 resets name to "". Mask 1 with id 9 and name "X" gives id
        // 0 and keeps name "X".
        id = (mask & 1) != 0 ? 0 : id;
        name = (mask & 2) != 0 ? "" : name;
        this.id = id;
        this.name = name;
    }

    public Term() {
        // ProfileResponseBody builds its default term with the same arguments.
        this(0, null, 3);
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Term) {
                Term term = (Term) other;
                if (id == term.id && Intrinsics.areEqual(name, term.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For id 3 and name "", the hash is 3 * 31 + 0 = 93.
        int hash = id * 31;
        return hash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Term(id=" + id + ", name=" + name + ")";
    }
}
