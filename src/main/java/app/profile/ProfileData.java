/*
 * Holds one label and value pair as plain text. Equality, hash and string form all use both
 * fields, so two instances with the same texts compare and hash alike.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileData {
  public String typeName;
  public String typeValue;

  public ProfileData(String typeName, String typeValue) {
    this.typeName = typeName;
    this.typeValue = typeValue;
  }

  @Override
  public boolean equals(Object obj) {
    // The same instance is equal at once. Otherwise both fields are compared with a null-aware
    // check, so two null names count as equal.
    if (this != obj) {
      if (obj instanceof ProfileData) {
        ProfileData profileData = (ProfileData) obj;
        return Intrinsics.areEqual((Object) this.typeName, (Object) profileData.typeName) &&
            Intrinsics.areEqual((Object) this.typeValue, (Object) profileData.typeValue);
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String name = this.typeName;
    int valueHash = 0;
    // The result is the name hash times 31 plus the value hash, and a null field adds 0. For
    // example, both fields null gives 0, and a null value leaves just the name hash times 31.
    int hashCode = (name != null ? name.hashCode() : 0) * 31;
    String value = this.typeValue;
    if (value != null) {
      valueHash = value.hashCode();
    }
    return hashCode + valueHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("ProfileData(typeName=");
    builder.append(this.typeName);
    builder.append(", typeValue=");
    builder.append(this.typeValue);
    builder.append(")");
    return builder.toString();
  }
}
