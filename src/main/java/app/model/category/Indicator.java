/*
 * Gson-mapped indicator carrying its names, source, a DefaultChart object and its per-area
 * IndicatorData rows, with value equality over all six fields. Only some fields have getters;
 * nameEn is read only by equals, hashCode and toString.
 */
package app.model.category;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.data.upazila.DefaultChart;

import java.util.List;

public final class Indicator {
   @SerializedName("id")
   public int id;
   @SerializedName("name")
   public String name;
   @SerializedName("name_en")
   public String nameEn;
   @SerializedName("source")
   public String source;
   @SerializedName("default_chart")
   public DefaultChart defaultChart;
   /**
    * equals compares this list element by element in order, so the same rows in another order make
    * two indicators unequal.
    */
   @SerializedName("indicator_data")
   public List<IndicatorData> indicatorData;

   public final DefaultChart getDefaultChart() {
      return this.defaultChart;
   }

   public final int getId() {
      return this.id;
   }

   public final List<IndicatorData> getIndicatorData() {
      return this.indicatorData;
   }

   public final String getName() {
      return this.name;
   }

   public final String getSource() {
      return this.source;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Indicator) {
            Indicator other = (Indicator) o;
            // id is compared with ==, and every reference field with areEqual, which treats two
            // nulls as equal.
            if (this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.nameEn, other.nameEn) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.defaultChart, other.defaultChart) && Intrinsics.areEqual(this.indicatorData, other.indicatorData)) {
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
      // Fields fold in declaration order, each step multiplying by 31. With id 5 and every other
      // field null: 155, 4805, 148955, 4617605, 143145755, and that is the result.
      int result = Integer.hashCode(this.id) * 31;
      result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
      result = (result + (this.nameEn != null ? this.nameEn.hashCode() : 0)) * 31;
      result = (result + (this.source != null ? this.source.hashCode() : 0)) * 31;
      result = (result + (this.defaultChart != null ? this.defaultChart.hashCode() : 0)) * 31;
      return result + (this.indicatorData != null ? this.indicatorData.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("Indicator(id=").append(this.id).append(", name=").append(this.name).append(", nameEn=").append(this.nameEn)
              .append(", source=").append(this.source).append(", defaultChart=").append(this.defaultChart).append(", indicatorData=")
              .append(this.indicatorData).append(")").toString();
   }
}
