/*
 * Gson-mapped pair of CompareData lists, one for each of two constituencies being compared. Both
 * start as empty lists, so an absent key reads as no rows rather than null.
 */
package app.model.compare;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConstituencyCompareData {
   @SerializedName("const_data_1")
   public List<CompareData> constData1;
   @SerializedName("const_data_2")
   public List<CompareData> constData2;

   public ConstituencyCompareData() {
      // Both defaults are read-only Kotlin empty lists. When the keys are present, Gson replaces
      // them with lists of its own.
      this.constData1 = CollectionsKt.emptyList();
      this.constData2 = CollectionsKt.emptyList();
   }

   public final List<CompareData> getConstData1() {
      return this.constData1;
   }

   public final List<CompareData> getConstData2() {
      return this.constData2;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ConstituencyCompareData) {
            ConstituencyCompareData other = (ConstituencyCompareData) o;
            // Side matters: swapping the two lists gives an unequal object.
            if (Intrinsics.areEqual(this.constData1, other.constData1) && Intrinsics.areEqual(this.constData2, other.constData2)) {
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
      // With both lists empty, each hashes to 1, so the result is 1*31 + 1 = 32.
      int result = (this.constData1 != null ? this.constData1.hashCode() : 0) * 31;
      return result + (this.constData2 != null ? this.constData2.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("ConstituencyCompareData(constData1=").append(this.constData1).append(", constData2=").append(this.constData2)
              .append(")").toString();
   }
}
