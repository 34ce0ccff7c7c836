/*
 * Holds the success flag and message that Gson reads from a password-reset response, defaulting to
 * false and an empty message when keys are absent. Equality and hashing use both fields.
 */
package app.resetpassword;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordResponse {
    @SerializedName("message")
    public String message = "";
    @SerializedName("success")
    public boolean success = false;

    public final String getMessage() {
        return this.message;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResetPasswordResponse) {
                ResetPasswordResponse resetPasswordResponse = (ResetPasswordResponse) obj;
                if (this.success == resetPasswordResponse.success && Intrinsics.areEqual((Object) this.message, (Object) resetPasswordResponse.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag maps to 1 for true and 0 for false, because the inner branch runs only when the
        // flag is false and then yields 0. So true with a null message hashes to 31.
        boolean z = this.success;
        int i2 = 1;
        if (!z) {
            i2 = z ? 1 : 0;
        }
        int i3 = i2 * 31;
        String str = this.message;
        return i3 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder a2 = new StringBuilder("ResetPasswordResponse(success=");
        a2.append(this.success);
        a2.append(", message=");
        a2.append(this.message);
        a2.append(")");
        return a2.toString();
    }
}
