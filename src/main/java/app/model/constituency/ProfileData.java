/*
 * Represents one node of a profile tree read from JSON: an id, its parent's id, a name, a value
 * kept as text together with its unit, and the child nodes under the key "data". The constructor
 * requires all four reference arguments to be non-null. equals, hashCode and toString each recurse
 * through childData, so each visits the whole subtree below a node.
 */
package app.model.constituency;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileData {
    @SerializedName("id")
    public int id;

    /**
     * parentId is stored as a plain number; nothing here links a node to its parent object.
     */
    @SerializedName("parent_id")
    public int parentId;

    @SerializedName("name")
    public String name;

    /**
     * The value is kept as text, so numeric use requires parsing elsewhere.
     */
    @SerializedName("value")
    public String value;

    @SerializedName("unit_name")
    public String unitName;

    /**
     * Children are of the same type, so only the data limits the depth. The constructor rejects
     * null, so a leaf built through it must carry an empty list.
     */
    @SerializedName("data")
    public List<ProfileData> childData;

    /**
     * Gson finds no no-argument constructor here and can create instances without calling this
     * one. The null checks below therefore apply to direct calls, not necessarily to parsed data.
     */
    public ProfileData(int id, int parentId, String name, String value, String unitName, List<ProfileData> childData) {
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        if (value == null) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            throw null;
        }
        if (unitName == null) {
            Intrinsics.checkParameterIsNotNull(unitName, "unitName");
            throw null;
        }
        if (childData == null) {
            Intrinsics.checkParameterIsNotNull(childData, "childData");
            throw null;
        }
        // Fields are assigned only after all four checks pass, so a failed call leaves no partly
        // built object.
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.value = value;
        this.unitName = unitName;
        this.childData = childData;
    }

    public final List<ProfileData> getChildData() {
        return this.childData;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUnitName() {
        return this.unitName;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ProfileData) {
                ProfileData other = (ProfileData) object;
                // The ids and the three strings are compared before childData. Because && stops at
                // the first mismatch, the recursive list comparison runs only when everything
                // above it matches.
                return this.id == other.id && this.parentId == other.parentId && Intrinsics.areEqual((Object) this.name, (Object) other.name) && Intrinsics.areEqual((Object) this.value, (Object) other.value) && Intrinsics.areEqual((Object) this.unitName, (Object) other.unitName) && Intrinsics.areEqual(this.childData, other.childData);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds id, parentId, name, value, unitName and then the children's list hash,
        // multiplying by 31 at each step. A null field counts as 0.
        int result = ((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.parentId)) * 31;
        String name = this.name;
        int childDataHash = 0;
        int result2 = (result + (name != null ? name.hashCode() : 0)) * 31;
        String value = this.value;
        int result3 = (result2 + (value != null ? value.hashCode() : 0)) * 31;
        String unitName = this.unitName;
        int result4 = (result3 + (unitName != null ? unitName.hashCode() : 0)) * 31;
        List<ProfileData> childData = this.childData;
        if (childData != null) {
            childDataHash = childData.hashCode();
        }
        return result4 + childDataHash;
    }

    @Override
    public String toString() {
        // The printed label is "Data(", not the class name, and the output includes every
        // descendant node.
        StringBuilder result = StringUtils.newBuilder("Data(id=");
        result.append(this.id);
        result.append(", parentId=");
        result.append(this.parentId);
        result.append(", name=");
        result.append(this.name);
        result.append(", value=");
        result.append(this.value);
        result.append(", unitName=");
        result.append(this.unitName);
        result.append(", childData=");
        result.append(this.childData);
        result.append(")");
        return result.toString();
    }
}
