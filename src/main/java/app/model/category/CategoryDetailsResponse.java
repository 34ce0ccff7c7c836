/*
 * Gson-mapped body of a category-details reply that pairs the "upazilas" list with the
 * "indicators" list. No constructor gives defaults, so a key absent from the JSON leaves its list
 * null. equals, hashCode and toString all accept null.
 */
package app.model.category;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryDetailsResponse {
   @SerializedName("upazilas")
   public List<Upazila> upazilas;
   @SerializedName("indicators")
   public List<Indicator> indicators;

   public final List<Indicator> getIndicators() {
      return this.indicators;
   }

   public final List<Upazila> getUpazilas() {
      return this.upazilas;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof CategoryDetailsResponse) {
            CategoryDetailsResponse other = (CategoryDetailsResponse) o;
            if (Intrinsics.areEqual(this.upazilas, other.upazilas) && Intrinsics.areEqual(this.indicators, other.indicators)) {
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
      // Null counts as 0 here, so a response with both lists absent hashes to 0 and equals any
      // other such response.
      int result = (this.upazilas != null ? this.upazilas.hashCode() : 0) * 31;
      return result + (this.indicators != null ? this.indicators.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("CategoryDetailsResponse(upazilas=").append(this.upazilas).append(", indicators=").append(this.indicators)
              .append(")").toString();
   }
}
