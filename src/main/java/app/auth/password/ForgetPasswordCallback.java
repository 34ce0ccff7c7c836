/*
 * Handles the reply to the reset-code request that ForgetPasswordFragment sends. Any outcome
 * re-enables that fragment's submit button. A successful reply with a body is shown as a toast,
 * and when the body reports success the fragment moves on to the OTP screen for the returned user
 * id.
 */
package app.auth.password;

import android.content.Context;
import android.widget.Toast;

import app.sendotp.SendOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgetPasswordCallback implements Callback<SendOtpResponse> {
    public final ForgetPasswordFragment fragment;

    public ForgetPasswordCallback(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<SendOtpResponse> call, Throwable t) {
        fragment.submitButton.setEnabled(true);
    }

    @Override
    public void onResponse(Call<SendOtpResponse> call, Response<SendOtpResponse> response) {

        // The fragment disables the button before enqueuing, so this is the point where the user
        // can try again, whatever the reply.
        fragment.submitButton.setEnabled(true);

        // A non-2xx status, an empty body or a detached fragment skips the toast and the
        // navigation.
        if (response.isSuccessful() && response.body() != null && fragment.isAdded()) {
            Context context = fragment.getContext();
            String msg = response.body().getMessage();
            if (context != null) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
            if (response.body().getSuccess()) {
                int userId = response.body().getUserId();
                fragment.showOtpFragment(userId);
            }
        }

    }
}
