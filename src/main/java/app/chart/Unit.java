/*
 * Wraps a single unit name read by Gson from the name key, and the constructor starts it as an
 * empty string so an absent key never leaves it null. Equality and hashing use only that name, and
 * the hash is exactly the name's String hash, or 0 when the field is null.
 */
package app.chart;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Unit {
    @SerializedName("name")
    public String name;

    public Unit() {
        String str = "";
        this.name = str;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Unit) {
                Unit unit = (Unit) obj;
                if (Intrinsics.areEqual((Object) this.name, (Object) unit.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder a2 = new StringBuilder("Unit(name=");
        a2.append(this.name);
        a2.append(")");
        return a2.toString();
    }
}
