/*
 * Holds one dashboard entry read from JSON: an id, a name, an English name under "name_en", a
 * colour code and an image string. The class declares no constructor, so every string starts null
 * until set. There are getters for every field except nameEn. equals, hashCode and toString cover
 * all five fields.
 */
package app.model.dashboard;

import app.util.text.StringUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardModel {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("name_en")
    public String nameEn;

    @SerializedName("color_code")
    public String colorCode;

    @SerializedName("img")
    public String img;

    public final String getColorCode() {
        return this.colorCode;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DashboardModel) {
                DashboardModel other = (DashboardModel) object;
                // All five fields must match, so two entries with the same id but different names
                // or images are not equal.
                return this.id == other.id && Intrinsics.areEqual((Object) this.name, (Object) other.name) && Intrinsics.areEqual((Object) this.nameEn, (Object) other.nameEn) && Intrinsics.areEqual((Object) this.colorCode, (Object) other.colorCode) && Intrinsics.areEqual((Object) this.img, (Object) other.img);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with base 31, using 0 for null. With id 1 and every string null:
        // 31, then 961, 29791, 923521, plus 0 gives 923521.
        int result = Integer.hashCode(this.id) * 31;
        String name = this.name;
        int imgHash = 0;
        int result2 = (result + (name != null ? name.hashCode() : 0)) * 31;
        String nameEn = this.nameEn;
        int result3 = (result2 + (nameEn != null ? nameEn.hashCode() : 0)) * 31;
        String colorCode = this.colorCode;
        int result4 = (result3 + (colorCode != null ? colorCode.hashCode() : 0)) * 31;
        String img = this.img;
        if (img != null) {
            imgHash = img.hashCode();
        }
        return result4 + imgHash;
    }

    @Override
    public String toString() {
        StringBuilder result = StringUtils.newBuilder("DashboardModel(id=");
        result.append(this.id);
        result.append(", name=");
        result.append(this.name);
        result.append(", nameEn=");
        result.append(this.nameEn);
        result.append(", colorCode=");
        result.append(this.colorCode);
        result.append(", img=");
        // The image string is printed last, followed by the closing parenthesis.
        return StringUtils.appendTwo(result, this.img, ")");
    }
}
