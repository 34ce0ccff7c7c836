/*
 * Collects four option lists, for profession, term, parliament and party, that Gson reads from
 * JSON as DropDownItem arrays. The constructor gives each list a fresh empty ArrayList, so a key
 * missing from the JSON leaves an empty list and its getter returns that list rather than null.
 * Each getter returns the stored list itself, so adding or removing through it changes this model.
 * Equality and hashing compare all four lists element by element.
 */
package app.dropdown;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DropDownModel {
    @SerializedName("parliament")
    public List<DropDownItem> parliament;
    @SerializedName("party")
    public List<DropDownItem> party;
    @SerializedName("profession")
    public List<DropDownItem> profession;
    @SerializedName("term")
    public List<DropDownItem> term;

    /**
     * Each field gets its own ArrayList, because sharing one instance would make an edit to one
     * list show up in all four.
     */
    public DropDownModel() {
        ArrayList<DropDownItem> arrayList = new ArrayList<>();
        ArrayList<DropDownItem> arrayList2 = new ArrayList<>();
        ArrayList<DropDownItem> arrayList3 = new ArrayList<>();
        ArrayList<DropDownItem> arrayList4 = new ArrayList<>();
        this.profession = arrayList;
        this.term = arrayList2;
        this.parliament = arrayList3;
        this.party = arrayList4;
    }

    public final List<DropDownItem> getParliament() {
        return this.parliament;
    }

    public final List<DropDownItem> getParty() {
        return this.party;
    }

    public final List<DropDownItem> getProfession() {
        return this.profession;
    }

    public final List<DropDownItem> getTerm() {
        return this.term;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DropDownModel) {
                DropDownModel dropDownModel = (DropDownModel) obj;
                // List equality is ordered, so the same items in a different order make two models
                // unequal.
                if (Intrinsics.areEqual(this.profession, dropDownModel.profession) && Intrinsics.areEqual(this.term, dropDownModel.term) && Intrinsics.areEqual(this.parliament, dropDownModel.parliament) && Intrinsics.areEqual(this.party, dropDownModel.party)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<DropDownItem> list = this.profession;
        int i2 = 0;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<DropDownItem> list2 = this.term;
        int hashCode2 = (hashCode + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<DropDownItem> list3 = this.parliament;
        int hashCode3 = (hashCode2 + (list3 != null ? list3.hashCode() : 0)) * 31;
        List<DropDownItem> list4 = this.party;
        if (list4 != null) {
            i2 = list4.hashCode();
        }
        // Lists are folded in the order profession, term, parliament, party with multiplier 31.
        // Four empty lists each hash to 1, giving ((1*31+1)*31+1)*31+1 = 30784.
        return hashCode3 + i2;
    }

    @Override
    public String toString() {
        StringBuilder a2 = new StringBuilder("DropDownModel(profession=");
        a2.append(this.profession);
        a2.append(", term=");
        a2.append(this.term);
        a2.append(", parliament=");
        a2.append(this.parliament);
        a2.append(", party=");
        a2.append(this.party);
        a2.append(")");
        return a2.toString();
    }
}
