/*
 * Carries the id and name of a party as Gson decodes them from JSON. Defaults come from the mask
 * constructor, and only the name has a getter. Equality and hashing use both fields and handle
 * nulls.
 */
package app.data.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Party {

    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    // Each set bit in mask replaces the matching argument with its default value.
    public Party(Integer id, String name, int mask) {
        // Mask bits work one per argument: 1 for id, 2 for name. A set bit ignores whatever was
        // passed in that position.
        id = (mask & 1) != 0 ? Integer.valueOf(0) : id;
        name = (mask & 2) != 0 ? "" : name;
        this.id = id;
        this.name = name;
    }

    public Party() {
        // A default Party has id 0 and name "", which is the nested default used by
        // ProfileResponseBody.
        this(null, null, 3);
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Party) {
                Party party = (Party) other;
                if (Intrinsics.areEqual(id, party.id) && Intrinsics.areEqual(name, party.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A default Party hashes to 0, because Integer 0 and the empty string both hash to 0.
        int hash = (id != null ? id.hashCode() : 0) * 31;
        return hash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Party(id=" + id + ", name=" + name + ")";
    }
}
