/*
 * Gson-mapped comparison reply with four series: the user's own area and the division, district
 * and national levels. The constructor fills each slot with an empty CompareDataModel, so a JSON
 * key that is absent leaves a usable empty series instead of null. equals and hashCode combine the
 * four models in that order.
 */
package app.model.compare;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CompareResponse {
   @SerializedName("my")
   public CompareDataModel my;
   @SerializedName("division")
   public CompareDataModel division;
   @SerializedName("district")
   public CompareDataModel district;
   @SerializedName("national")
   public CompareDataModel national;

   public CompareResponse() {
      // Four separate models are built, so each slot owns its own ArrayList and adding to one
      // series never changes another.
      CompareDataModel myModel = new CompareDataModel(null, null, 3);
      CompareDataModel divisionModel = new CompareDataModel(null, null, 3);
      CompareDataModel districtModel = new CompareDataModel(null, null, 3);
      CompareDataModel nationalModel = new CompareDataModel(null, null, 3);
      this.my = myModel;
      this.division = divisionModel;
      this.district = districtModel;
      this.national = nationalModel;
   }

   public final CompareDataModel getDistrict() {
      return this.district;
   }

   public final CompareDataModel getDivision() {
      return this.division;
   }

   public final CompareDataModel getMy() {
      // Returns the live model, not a copy, as do the other three getters.
      return this.my;
   }

   public final CompareDataModel getNational() {
      return this.national;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof CompareResponse) {
            CompareResponse other = (CompareResponse) o;
            if (Intrinsics.areEqual(this.my, other.my) && Intrinsics.areEqual(this.division, other.division) && Intrinsics.areEqual(this.district, other.district) && Intrinsics.areEqual(this.national, other.national)) {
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
      // Null-safe even though the constructor sets all four slots, because the public fields can
      // be reassigned later.
      int result = (this.my != null ? this.my.hashCode() : 0) * 31;
      result = (result + (this.division != null ? this.division.hashCode() : 0)) * 31;
      result = (result + (this.district != null ? this.district.hashCode() : 0)) * 31;
      return result + (this.national != null ? this.national.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("CompareResponse(my=").append(this.my).append(", division=").append(this.division).append(", district=")
              .append(this.district).append(", national=").append(this.national).append(")").toString();
   }
}
