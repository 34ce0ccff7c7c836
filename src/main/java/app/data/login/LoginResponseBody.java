/*
 * Holds the fields Gson fills from a login reply's JSON, matching each field to the key in its
 * SerializedName, and exposes them through plain getters. Equality, hashing and toString all cover
 * the same six fields. Null strings count as equal to each other and hash as zero.
 */
package app.data.login;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponseBody {

    @SerializedName("token")
    public String token;

    @SerializedName("name")
    public String name;

    @SerializedName("img")
    public String profileImage;

    @SerializedName("designation")
    public String designation;

    @SerializedName("base_url")
    public String baseUrl;

    /**
     * A primitive int, unlike the String fields, so it can never be null; when the JSON has no
     * "first_login" key it stays 0.
     */
    @SerializedName("first_login")
    public int firstLogin;

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final String getDesignation() {
        return designation;
    }

    public final int getFirstLogin() {
        return firstLogin;
    }

    public final String getName() {
        return name;
    }

    public final String getProfileImage() {
        return profileImage;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once, without any field comparisons.
        if (this != other) {
            if (other instanceof LoginResponseBody) {
                LoginResponseBody body = (LoginResponseBody) other;
                // Intrinsics.areEqual handles nulls: two null fields match, while one null and one
                // non-null do not. The && chain stops at the first field that differs.
                if (Intrinsics.areEqual(token, body.token) && Intrinsics.areEqual(name, body.name)
                        && Intrinsics.areEqual(profileImage, body.profileImage)
                        && Intrinsics.areEqual(designation, body.designation)
                        && Intrinsics.areEqual(baseUrl, body.baseUrl)
                        && firstLogin == body.firstLogin) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getToken() {
        return token;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash and then multiplies by 31, and the last field is added
        // without a multiply. For example, with all strings null and firstLogin 1, every step
        // stays 0 and the result is 1.
        int hash = (token != null ? token.hashCode() : 0) * 31;
        hash = (hash + (name != null ? name.hashCode() : 0)) * 31;
        hash = (hash + (profileImage != null ? profileImage.hashCode() : 0)) * 31;
        hash = (hash + (designation != null ? designation.hashCode() : 0)) * 31;
        hash = (hash + (baseUrl != null ? baseUrl.hashCode() : 0)) * 31;
        return hash + firstLogin;
    }

    @Override
    public String toString() {
        // Every field is printed as it stands, so a null field appears as the text null.
        return "LoginResponseBody(token=" + token + ", name=" + name + ", profileImage=" + profileImage
                + ", designation=" + designation + ", baseUrl=" + baseUrl + ", firstLogin=" + firstLogin + ")";
    }
}
