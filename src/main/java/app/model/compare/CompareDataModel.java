/*
 * Gson-mapped named series of CompareData rows for one level of comparison. The constructor's
 * bitmask chooses which arguments are replaced by defaults, so a model built through it never
 * starts with a null list unless one is passed in.
 */
package app.model.compare;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CompareDataModel {
   @SerializedName("name")
   public String name;
   @SerializedName("data")
   public List<CompareData> data;

   // Each set bit of defaultsMask replaces the matching argument with its default
   public CompareDataModel(String name, List<CompareData> data, int defaultsMask) {
      // Example: mask 3 sets both bits, giving name "" and a fresh ArrayList. Mask 1 keeps the
      // caller's data and blanks only the name.
      if ((defaultsMask & 1) != 0) {
         name = "";
      }

      if ((defaultsMask & 2) != 0) {
         data = new ArrayList<>();
      }

      this.name = name;
      this.data = data;
   }

   public CompareDataModel() {
      // Mask 3 ignores both nulls, so this yields name "" and its own empty mutable list.
      this(null, null, 3);
   }

   /**
    * Returns the stored list itself, so changes by the caller show up in this model.
    */
   public final List<CompareData> getItems() {
      return this.data;
   }

   public final String getTitle() {
      return this.name;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof CompareDataModel) {
            CompareDataModel other = (CompareDataModel) o;
            if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.data, other.data)) {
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
      return result + (this.data != null ? this.data.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("CompareDataModel(name=").append(this.name).append(", data=").append(this.data).append(")").toString();
   }
}
