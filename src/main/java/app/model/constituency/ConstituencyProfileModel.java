/*
 * Holds a constituency profile read from JSON: its name and a list of top-level ProfileData
 * entries, each of which may hold further entries nested below it. The class declares no
 * constructor, so both fields stay null until set.
 */
package app.model.constituency;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConstituencyProfileModel {
    @SerializedName("name")
    public String name;

    @SerializedName("data")
    public List<ProfileData> data;

    public final String getName() {
        return this.name;
    }

    public final List<ProfileData> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ConstituencyProfileModel) {
                ConstituencyProfileModel other = (ConstituencyProfileModel) object;
                // The data lists are compared element by element, which recurses through every
                // nested ProfileData.
                return Intrinsics.areEqual((Object) this.name, (Object) other.name) && Intrinsics.areEqual(this.data, other.data);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int dataHash = 0;
        // The name hash is multiplied by 31 and the data list hash added. The list hash walks
        // every nested ProfileData, so its cost grows with the whole tree.
        int result = (name != null ? name.hashCode() : 0) * 31;
        List<ProfileData> data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }
        return result + dataHash;
    }

    @Override
    public String toString() {
        StringBuilder result = StringUtils.newBuilder("ConstituencyProfileModel(name=");
        result.append(this.name);
        // The data list is printed under the label "profileData", not "data".
        result.append(", profileData=");
        result.append(this.data);
        result.append(")");
        return result.toString();
    }
}
