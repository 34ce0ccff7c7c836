/*
 * Gson-mapped value of one indicator for one area and period, used in comparison replies. The
 * constructor gives every field a non-null default, so keys missing from the JSON keep "" or 0
 * rather than null. Only time, unit, value and name have getters.
 */
package app.model.compare;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CompareData {
   @SerializedName("id")
   public int id;
   @SerializedName("name")
   public String name;
   @SerializedName("default_chart")
   public String defaultChart;
   @SerializedName("chart_name")
   public String chartName;
   /**
    * Primitive, so an absent "value" becomes 0.0 and a chart cannot tell it apart from a real
    * zero.
    */
   @SerializedName("value")
   public float value;
   @SerializedName("time")
   public String time;
   @SerializedName("year")
   public int year;
   @SerializedName("month")
   public int month;
   @SerializedName("unit")
   public String unit;

   public CompareData() {
      this.id = 0;
      this.name = "";
      this.defaultChart = "";
      this.chartName = "";
      this.value = 0.0F;
      this.time = "";
      this.year = 0;
      this.month = 0;
      this.unit = "";
   }

   public final String getTime() {
      return this.time;
   }

   public final String getUnit() {
      return this.unit;
   }

   public final float getValue() {
      return this.value;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof CompareData) {
            CompareData other = (CompareData) o;
            // Float.compare is used for value, so NaN equals NaN while 0.0 and -0.0 are unequal,
            // matching Float.hashCode below.
            if (this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.defaultChart, other.defaultChart) && Intrinsics.areEqual(this.chartName, other.chartName) && Float.compare(this.value, other.value) == 0 && Intrinsics.areEqual(this.time, other.time) && this.year == other.year && this.month == other.month && Intrinsics.areEqual(this.unit, other.unit)) {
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
      result = (result + (this.defaultChart != null ? this.defaultChart.hashCode() : 0)) * 31;
      // Float.hashCode hashes the float's bit pattern, so 0.0 and -0.0 hash differently,
      // consistent with equals.
      result = ((result + (this.chartName != null ? this.chartName.hashCode() : 0)) * 31 + Float.hashCode(this.value)) * 31;
      // year and month enter as plain ints between the time and unit strings, keeping the
      // declaration order.
      result = (((result + (this.time != null ? this.time.hashCode() : 0)) * 31 + Integer.hashCode(this.year)) * 31 + Integer.hashCode(this.month)) * 31;
      return result + (this.unit != null ? this.unit.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("CompareData(id=").append(this.id).append(", name=").append(this.name).append(", defaultChart=").append(this.defaultChart)
              .append(", chartName=").append(this.chartName).append(", value=").append(this.value).append(", time=").append(this.time)
              .append(", year=").append(this.year).append(", month=").append(this.month).append(", unit=").append(this.unit)
              .append(")").toString();
   }
}
