package app.chart.ui;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class PrefStore {
    public static final PrefStore INSTANCE;
    public static SharedPreferences pref;

    static {
        INSTANCE = new PrefStore();
    }

    public final void setLoginMobile(@NotNull() String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("loginMobile", value);
        editor.apply();
    }

    public final void setLoginPassword(@NotNull() String value) {
        SharedPreferences.Editor editor = pref.edit();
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
        return pref.getBoolean("isRemember", false);
    }
}
