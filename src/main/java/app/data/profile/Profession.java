/*
 * Holds the id and name of a profession as Gson decodes them from JSON. The mask constructor gives
 * it defaults, and only the name has a getter. equals and hashCode compare id and name and handle
 * nulls, so instances with the same values match.
 */
package app.data.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Profession {

    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    // Each set bit in mask replaces the matching argument with its default value.
    public Profession(Integer id, String name, int mask) {
        // Passing mask 3 gives the defaults 0 and "" whatever the arguments; passing mask 0 keeps
        // id and name as given.
        id = (mask & 1) != 0 ? Integer.valueOf(0) : id;
        name = (mask & 2) != 0 ? "" : name;
        this.id = id;
        this.name = name;
    }

    public Profession() {
        // ProfileResponseBody builds its default profession through the same call, so both start
        // as id 0 and name "".
        this(null, null, 3);
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Profession) {
                Profession profession = (Profession) other;
                if (Intrinsics.areEqual(id, profession.id) && Intrinsics.areEqual(name, profession.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For id 1 and a null name, the hash is 31.
        int hash = (id != null ? id.hashCode() : 0) * 31;
        return hash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Profession(id=" + id + ", name=" + name + ")";
    }
}
