/*
 * Gson-mapped reply for comparing constituencies. It holds the user's constituency id, the
 * selectable constituencies as Upazila entries, and the indicators to compare. The constructor
 * starts both lists as empty lists, so keys missing from the JSON never leave null.
 */
package app.model.compare;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.model.category.Indicator;
import app.model.category.Upazila;

import java.util.List;

public final class ConstituencyComparator {
   @SerializedName("user_constituency")
   public int userConstituency;
   @SerializedName("constituencies")
   public List<Upazila> constituencies;
   @SerializedName("indicators")
   public List<Indicator> indicators;

   public ConstituencyComparator() {
      this.userConstituency = 0;
      // Kotlin's emptyList is read-only, so code that wants to add to a list not filled from JSON
      // must copy it first.
      this.constituencies = CollectionsKt.emptyList();
      this.indicators = CollectionsKt.emptyList();
   }

   public final List<Upazila> getConstituencies() {
      return this.constituencies;
   }

   public final List<Indicator> getIndicators() {
      return this.indicators;
   }

   public final int getUserConstituency() {
      return this.userConstituency;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ConstituencyComparator) {
            ConstituencyComparator other = (ConstituencyComparator) o;
            // Both lists are compared in order, so the same constituencies in another order count
            // as a different reply.
            if (this.userConstituency == other.userConstituency && Intrinsics.areEqual(this.constituencies, other.constituencies) && Intrinsics.areEqual(this.indicators, other.indicators)) {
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
      // With userConstituency 1 and both lists empty: 31, then 962 since an empty list hashes to
      // 1, then 29822 + 1 = 29823.
      int result = Integer.hashCode(this.userConstituency) * 31;
      result = (result + (this.constituencies != null ? this.constituencies.hashCode() : 0)) * 31;
      return result + (this.indicators != null ? this.indicators.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("ConstituencyComparator(userConstituency=").append(this.userConstituency).append(", constituencies=").append(this.constituencies)
              .append(", indicators=").append(this.indicators).append(")").toString();
   }
}
