/*
 * Provides static regex checks for form input: a phone pattern here and, in the nested class, the
 * platform e-mail pattern.
 */
package app.ui.spinner;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Checks the numbers and addresses typed into the forms.
 */
public final class PhoneNumberValidator {

    /** A Bangladesh mobile number: "01" (or "০১") and nine digits, in ASCII or Bangla digits. */
    private static final Pattern PHONE = Pattern.compile(
            "^(01|\u09e6\u09e7)?[0-9\u09e6\u09e7\u09e8\u09e9\u09ea\u09eb\u09ec\u09ed\u09ee\u09ef]{9}$",
            Pattern.CASE_INSENSITIVE);

    public static boolean isValidPhone(String number) {
        // The leading "01" is optional, so nine digits alone pass. "02711000001" fails, because
        // without the prefix the whole string must be exactly nine digits.
        return PHONE.matcher(number).matches();
    }

    /** Checks an e-mail address. */
    public static final class PhoneValidator {
        public static boolean isValid(String email) {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }
}
