/*
 * Handles the reply to the code request sent from LoginFragment, in the same way as the
 * forgotten-password callback. Any outcome re-enables the fragment's submitLogin button. A
 * successful reply with a body is toasted, and a body that reports success opens the detail screen
 * for the returned user id.
 */
package app.auth.password;

import android.content.Context;
import android.widget.Toast;

import app.sendotp.SendOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpRequestCallback implements Callback<SendOtpResponse> {
    public final LoginFragment fragment;

    public OtpRequestCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<SendOtpResponse> call, Throwable t) {
        fragment.submitLogin.setEnabled(true);
    }

    @Override
    public void onResponse(Call<SendOtpResponse> call, Response<SendOtpResponse> response) {
        // Runs before any checks, so a failed, rejected or late reply still leaves the button
        // usable.
        fragment.submitLogin.setEnabled(true);

        // Toasts and navigation happen only for a 2xx reply with a body while the fragment is
        // still attached.
        if (response.isSuccessful() && response.body() != null && fragment.isAdded()) {
            Context context = fragment.getContext();
            String msg = response.body().getMessage();
            if (context != null) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
            if (response.body().getSuccess()) {
                int userId = response.body().getUserId();
                fragment.openDetailFragment(userId);
            }
        }

    }
}
