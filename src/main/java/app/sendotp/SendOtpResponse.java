/*
 * Holds the success flag, message and user id that Gson reads from a send-OTP response, compared
 * by all three. With no explicit constructor, an absent message stays null and an absent success
 * or user_id stays false or 0.
 */
package app.sendotp;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SendOtpResponse {
    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public boolean success;
    @SerializedName("user_id")
    public int userId;

    public final String getMessage() {
        return this.message;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final int getUserId() {
        return this.userId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SendOtpResponse) {
                SendOtpResponse sendOtpResponse = (SendOtpResponse) obj;
                if (this.success == sendOtpResponse.success && this.userId == sendOtpResponse.userId && Intrinsics.areEqual((Object) this.message, (Object) sendOtpResponse.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i2;
        // success becomes 1 or 0, and the hash is then (userId + flag*31)*31 plus the message
        // hash. Success true, userId 5 and a null message give (5 + 31)*31 = 1116.
        boolean z = this.success;
        int i3 = 1;
        if (!z) {
            i3 = z ? 1 : 0;
        }
        int hashCode = (Integer.hashCode(this.userId) + (i3 * 31)) * 31;
        String str = this.message;
        if (str != null) {
            i2 = str.hashCode();
        } else {
            i2 = 0;
        }
        return hashCode + i2;
    }

    @Override
    public String toString() {
        // Output starts with the label SendOTPResponse(, spelled differently from the class name,
        // so log searches must use that text.
        StringBuilder a2 = new StringBuilder("SendOTPResponse(success=");
        a2.append(this.success);
        a2.append(", userId=");
        a2.append(this.userId);
        a2.append(", message=");
        a2.append(this.message);
        a2.append(")");
        return a2.toString();
    }
}
