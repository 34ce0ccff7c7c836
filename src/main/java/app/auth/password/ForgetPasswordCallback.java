package app.auth.password;

import android.content.Context;
import android.widget.Toast;

import app.sendotp.SendOtpResponse;

import l.b;
import l.d;
import l.d0;

public final class ForgetPasswordCallback implements d<SendOtpResponse> {
    public final ForgetPasswordFragment fragment;

    public ForgetPasswordCallback(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b<SendOtpResponse> call, Throwable t) {
        // Re-enabled on failure too, so the user can retry.
        fragment.submitButton.setEnabled(true);
    }

    @Override
    public void a(b<SendOtpResponse> call, d0<SendOtpResponse> response) {

        fragment.submitButton.setEnabled(true);

        // Nothing is shown unless the response is successful, has a body, and fragment.u() is
        // true; only a body reporting success changes the screen.
        if (response.a() && response.b != null && fragment.u()) {
            Context context = fragment.k();
            String msg = response.b.getMessage();
            if (context != null) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
            if (response.b.getSuccess()) {
                int userId = response.b.getUserId();
                fragment.showOtpFragment(userId);
            }
        }

    }
}
