package app.auth.password;

import android.content.Context;
import android.widget.Toast;

import app.sendotp.SendOtpResponse;

import l.b;
import l.d;
import l.d0;

/**
 * Same flow as ForgetPasswordCallback, but for LoginFragment.
 */
public final class OtpRequestCallback implements d<SendOtpResponse> {
    public final LoginFragment fragment;

    public OtpRequestCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b<SendOtpResponse> call, Throwable t) {
        // Re-enabled on failure so the user can retry.
        fragment.submitLogin.setEnabled(true);
    }

    @Override
    public void a(b<SendOtpResponse> call, d0<SendOtpResponse> response) {
        fragment.submitLogin.setEnabled(true);

        // Requires a successful response with a body and fragment.u() true; the detail screen
        // opens only when the body reports success.
        if (response.a() && response.b != null && fragment.u()) {
            Context context = fragment.k();
            String msg = response.b.getMessage();
            if (context != null) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
            if (response.b.getSuccess()) {
                int userId = response.b.getUserId();
                fragment.openDetailFragment(userId);
            }
        }

    }
}
