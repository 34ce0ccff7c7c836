/*
 * Carries a chart's id and name as parsed by Gson from the id and name keys, and compares and
 * hashes them by both fields together. With no explicit constructor, both fields stay null when a
 * key is absent, and the null-safe checks in equals and hashCode handle that.
 */
package app.chart;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultChart {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    /**
     * Returns the name field, since there is no separate type field, so the value comes from the
     * JSON name key.
     */
    public final String getType() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DefaultChart) {
                DefaultChart defaultChart = (DefaultChart) obj;
                if (Intrinsics.areEqual((Object) this.id, (Object) defaultChart.id) && Intrinsics.areEqual((Object) this.name, (Object) defaultChart.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public String toString() {
        StringBuilder a2 = new StringBuilder("DefaultChart(id=");
        a2.append(this.id);
        a2.append(", name=");
        a2.append(this.name);
        a2.append(")");
        return a2.toString();
    }
}
