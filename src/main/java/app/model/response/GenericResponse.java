/*
 * Gson-mapped envelope holding a success flag, a message and a typed "data" payload. The payload
 * type comes from the Type the caller gives Gson. equals, hashCode and toString delegate to the
 * payload's own methods.
 */
package app.model.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GenericResponse<T> {
   @SerializedName("success")
   public boolean success;
   @SerializedName("message")
   public String message;
   @SerializedName("data")
   public T data;

   public final T getData() {
      return this.data;
   }

   public final String getMessage() {
      return this.message;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof GenericResponse) {
            // The type argument is erased at runtime, so two envelopes with different T are equal
            // whenever flag, message and data match.
            GenericResponse<?> other = (GenericResponse<?>) o;
            if (this.success == other.success && Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.data, other.data)) {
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
      // true contributes 1 and false 0. A failed envelope with null message and data hashes to 0.
      int result = (this.success ? 1 : 0) * 31;
      result = (result + (this.message != null ? this.message.hashCode() : 0)) * 31;
      return result + (this.data != null ? this.data.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("GenericResponse(success=").append(this.success).append(", message=").append(this.message).append(", data=")
              .append(this.data).append(")").toString();
   }
}
