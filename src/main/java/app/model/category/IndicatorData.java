/*
 * Gson-mapped row of one indicator's value for one upazila and period. It holds the chart name and
 * unit, the time label, and the year and month. defaultChart is a plain String here, unlike the
 * DefaultChart object in Indicator, so the two classes read different JSON shapes for that key.
 */
package app.model.category;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IndicatorData {
   @SerializedName("id")
   public int id;
   @SerializedName("name")
   public String name;
   @SerializedName("source")
   public String source;
   @SerializedName("default_chart")
   public String defaultChart;
   @SerializedName("chart_name")
   public String chartName;
   @SerializedName("upazila_id")
   public int upazilaId;
   /**
    * Boxed, so a missing "value" stays null rather than 0. In equals, two nulls match, and
    * otherwise Float.equals decides, where NaN equals NaN and 0.0 differs from -0.0.
    */
   @SerializedName("value")
   public Float value;
   @SerializedName("unit")
   public String unit;
   @SerializedName("time")
   public String time;
   /**
    * With no constructor defaults, a missing year or month reads as 0.
    */
   @SerializedName("year")
   public int year;
   @SerializedName("month")
   public int month;

   public final String getTime() {
      return this.time;
   }

   public final String getUnit() {
      return this.unit;
   }

   public final Float getValue() {
      return this.value;
   }

   public final int getYear() {
      return this.year;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof IndicatorData) {
            IndicatorData other = (IndicatorData) o;
            if (this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.defaultChart, other.defaultChart) && Intrinsics.areEqual(this.chartName, other.chartName) && this.upazilaId == other.upazilaId && Intrinsics.areEqual(this.value, other.value) && Intrinsics.areEqual(this.unit, other.unit) && Intrinsics.areEqual(this.time, other.time) && this.year == other.year && this.month == other.month) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.id) * 31;
      result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
      result = (result + (this.source != null ? this.source.hashCode() : 0)) * 31;
      result = (result + (this.defaultChart != null ? this.defaultChart.hashCode() : 0)) * 31;
      // The int fields upazilaId, year and month are folded in without null checks, since they
      // cannot be null.
      result = ((result + (this.chartName != null ? this.chartName.hashCode() : 0)) * 31 + Integer.hashCode(this.upazilaId)) * 31;
      result = (result + (this.value != null ? this.value.hashCode() : 0)) * 31;
      result = (result + (this.unit != null ? this.unit.hashCode() : 0)) * 31;
      // Products past the int range wrap around silently. That only spreads the hash and never
      // throws.
      return ((result + (this.time != null ? this.time.hashCode() : 0)) * 31 + Integer.hashCode(this.year)) * 31 + Integer.hashCode(this.month);
   }

   @Override
   public String toString() {
      return new StringBuilder("IndicatorData(id=").append(this.id).append(", name=").append(this.name).append(", source=").append(this.source)
              .append(", defaultChart=").append(this.defaultChart).append(", chartName=").append(this.chartName).append(", upazilaId=").append(this.upazilaId)
              .append(", value=").append(this.value).append(", unit=").append(this.unit).append(", time=").append(this.time)
              .append(", year=").append(this.year).append(", month=").append(this.month).append(")").toString();
   }
}
