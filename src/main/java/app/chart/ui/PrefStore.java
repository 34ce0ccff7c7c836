/*
 * Keeps login settings in the static SharedPreferences pref, which every method dereferences.
 * Mobile number, picture key and remember flag are stored as given. The password goes through
 * encryptPassword into an AES/GCM string under an Android Keystore key, and getLoginPassword
 * reverses that. Writes use apply, so the in-memory value changes at once and the disk write runs
 * in the background.
 */
package app.chart.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class PrefStore {
    public static final PrefStore INSTANCE;
    /**
     * This class never assigns it; any setter or getter called while it is null throws
     * NullPointerException.
     */
    public static SharedPreferences pref;

    static {
        INSTANCE = new PrefStore();
    }

    public final void setLoginMobile(@NotNull() String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("loginMobile", value);
        editor.apply();
    }

    /** The password is stored encrypted, see encryptPassword. */
    public final void setLoginPassword(@NotNull() String value) {
        SharedPreferences.Editor editor = pref.edit();
        // If encryption fails, the empty string overwrites any password stored earlier.
        value = encryptPassword(value);
        editor.putString("loginPassword", value);
        editor.apply();
    }

    public final void setUserPicKey(@NotNull() String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("userPicKey", value);
        editor.apply();
    }

    public final void setRemember(boolean value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isRemember", value);
        editor.apply();
    }

    public final boolean isRemember() {
        // False when the flag was never written.
        return pref.getBoolean("isRemember", false);
    }

    /** The stored password, decrypted; empty when none is stored or it can't be decrypted. */
    public final String getLoginPassword() {
        String stored = pref.getString("loginPassword", "");
        // Base64 output never holds a colon, so the first colon always splits IV from ciphertext;
        // a value with no colon, including the empty default, reads as no password.
        int split = stored.indexOf(':');
        if (split < 0) {
            return "";
        }
        try {
            byte[] iv = Base64.decode(stored.substring(0, split), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            // A wrong key or altered bytes fail the 128-bit tag check, so doFinal throws
            // AEADBadTagException, a GeneralSecurityException, and the method returns empty.
            cipher.init(Cipher.DECRYPT_MODE, passwordKey(), new GCMParameterSpec(128, iv));
            byte[] plain = cipher.doFinal(Base64.decode(stored.substring(split + 1), Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return "";
        }
    }

    private static final String PASSWORD_KEY_ALIAS = "loginPassword";
    private static final String PASSWORD_CIPHER = "AES/GCM/NoPadding";

    /**
     * Encrypts the password with an AES key that the Android Keystore holds, as "iv:ciphertext" in
     * Base64. An empty password, or one that can't be encrypted (no Keystore key before Android 6),
     * is stored as "", so it is never kept as plain text.
     */
    public static String encryptPassword(@NotNull() String password) {
        if (password.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            // No IV is passed because the Keystore key requires randomized encryption; the cipher
            // picks a fresh IV each call, read back through getIV, so the same password encrypts
            // to a different string each time.
            cipher.init(Cipher.ENCRYPT_MODE, passwordKey());
            byte[] sealed = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            return "";
        }
    }

    /** The Keystore's key for the password, made on first use. */
    private static SecretKey passwordKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore has to be loaded, with null parameters, before any key can be read
        // from it.
        keyStore.load(null);
        Key key = keyStore.getKey(PASSWORD_KEY_ALIAS, null);
        if (key != null) {
            return (SecretKey) key;
        }
        // Runs only when no key exists under the alias; the new key persists in the Keystore, so
        // later calls return it from the branch above. GCM with no padding matches
        // PASSWORD_CIPHER.
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(PASSWORD_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
