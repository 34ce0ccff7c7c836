/*
 * One selectable option with an integer id and a name, parsed by Gson and compared by both. The
 * constructor sets id 0 and an empty name, so a missing key yields those defaults rather than
 * null.
 */
package app.dropdown;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownItem {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

    public DropDownItem() {
        String str = "";
        this.id = 0;
        this.name = str;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DropDownItem) {
                DropDownItem dropDownItem = (DropDownItem) obj;
                if (this.id == dropDownItem.id && Intrinsics.areEqual((Object) this.name, (Object) dropDownItem.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.id);
        String str = this.name;
        // Computes id*31 plus the name hash, dropping the name term when the name is null: id 2
        // with a null name gives 2*31 = 62.
        return str != null ? str.hashCode() + (hashCode * 31) : hashCode * 31;
    }

    @Override
    public String toString() {
        StringBuilder a2 = new StringBuilder("DropDownItem(id=");
        a2.append(this.id);
        a2.append(", name=");
        a2.append(this.name);
        a2.append(")");
        return a2.toString();
    }
}
