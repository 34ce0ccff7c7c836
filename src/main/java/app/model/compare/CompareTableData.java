/*
 * Plain holder for one row of a comparison table: a label and two display strings. Constructors
 * let callers leave any cell as "", and value equality covers all three.
 */
package app.model.compare;

import kotlin.jvm.internal.Intrinsics;

public final class CompareTableData {
   public String name;
   public String value1;
   public String value2;

   public CompareTableData() {
      // Mask 7 sets all three bits, so every cell becomes "" and the null arguments are never
      // stored.
      this(null, null, null, 7);
   }

   /**
    * Stores arguments exactly as given, so null cells are possible only through this constructor.
    */
   public CompareTableData(String name, String value1, String value2) {
      this.name = name;
      this.value1 = value1;
      this.value2 = value2;
   }

   // Each set bit of defaultsMask replaces the matching argument with ""
   public CompareTableData(String name, String value1, String value2, int defaultsMask) {
      // Example: mask 5 is bits 1 and 4, so name and value2 become "" and value1 is kept.
      this((defaultsMask & 1) != 0 ? "" : name, (defaultsMask & 2) != 0 ? "" : value1, (defaultsMask & 4) != 0 ? "" : value2);
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof CompareTableData) {
            CompareTableData other = (CompareTableData) o;
            if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.value1, other.value1) && Intrinsics.areEqual(this.value2, other.value2)) {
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
      int result = (this.name != null ? this.name.hashCode() : 0) * 31;
      result = (result + (this.value1 != null ? this.value1.hashCode() : 0)) * 31;
      return result + (this.value2 != null ? this.value2.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("CompareTableData(name=").append(this.name).append(", value1=").append(this.value1)
              .append(", value2=").append(this.value2).append(")").toString();
   }
}
