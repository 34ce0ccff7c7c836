/*
 * Gson-mapped upazila reference with a numeric id and a name in two languages. Value equality
 * covers all three fields.
 */
package app.model.category;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Upazila {
   @SerializedName("id")
   public int id;
   @SerializedName("name")
   public String name;
   @SerializedName("name_en")
   public String nameEn;

   /**
    * Gson calls this no-arg constructor before filling fields. A reply without "name" or "name_en"
    * therefore keeps "" instead of null, and a missing id keeps 0.
    */
   public Upazila() {
      this.id = 0;
      this.name = "";
      this.nameEn = "";
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Upazila) {
            Upazila other = (Upazila) o;
            if (this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.nameEn, other.nameEn)) {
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
      // With id 2 and both names "": 62, then 1922, then 59582.
      int result = Integer.hashCode(this.id) * 31;
      result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
      return result + (this.nameEn != null ? this.nameEn.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("Upazila(id=").append(this.id).append(", name=").append(this.name).append(", nameEn=")
              .append(this.nameEn).append(")").toString();
   }
}
