/*
 * Handles the reply to a password-change request made from ChangePasswordFragment. Every outcome
 * first re-enables the fragment's submitLogin button. A successful, non-empty reply to a fragment
 * that is still added shows the server message as a toast. When the body also reports success, the
 * "loginPassword" preference is rewritten: with PrefStore.encryptPassword of the password held
 * here if "isRemember" is true, otherwise with an empty string.
 */
package app.changepassword;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.chart.ui.PrefStore;

import app.resetpassword.ResetPasswordResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<ResetPasswordResponse> {
    public final ChangePasswordFragment fragment;
    public final String password;

    @Override
    public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
        // A transport failure shows nothing to the user; the button is only made usable again so
        // another request can be sent.
        fragment.submitLogin.setEnabled(true);
    }

    @Override
    public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
        // Runs before any early return, so an HTTP error, a missing body or a detached fragment
        // still leaves the button enabled.
        fragment.submitLogin.setEnabled(true);
        if (!response.isSuccessful() || response.body() == null || !fragment.isAdded()) {
            return;
        }

        Context ctx = fragment.getContext();
        ResetPasswordResponse body = response.body();

        String message = body.getMessage();
        if (message == null) {
            message = "";
        }

        if (ctx != null) {
            // 1 is Toast.LENGTH_LONG; a null server message was turned into an empty toast instead
            // of passing null.
            Toast.makeText(ctx, message, 1).show();
        }
        // Preferences change only on a reported success, so a rejected change keeps whatever was
        // stored before.
        if (response.body().getSuccess()) {
            SharedPreferences prefs = PrefStore.pref;

            // The password is only kept when the user asked to be remembered
            if (prefs.getBoolean("isRemember", false)) {
                // Kept encrypted, as PrefStore.setLoginPassword keeps it.
                String password = PrefStore.encryptPassword(this.password);
                SharedPreferences.Editor newEditor = prefs.edit();
                newEditor.putString("loginPassword", password);
                newEditor.apply();
            } else {
                SharedPreferences.Editor newEditor = prefs.edit();
                newEditor.putString("loginPassword", "");
                newEditor.apply();
            }
        }
    }

    public LoginCallback(ChangePasswordFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }
}
