/*
 * Receives the reply to a password-reset call made for PasswordChangeFragment. Either outcome
 * re-enables its submit button; a successful reply with a body shows its message as a long toast
 * and, when its success flag is set, clears the LoginActivity back stack.
 */
package app.auth.password

import android.widget.Toast
import app.resetpassword.ResetPasswordResponse
import com.a2i.apps.sangsadiotracker.ui.auth.LoginActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(private val otpFragment: PasswordChangeFragment) : Callback<ResetPasswordResponse?> {
    override fun onFailure(call: Call<ResetPasswordResponse?>, t: Throwable) {
        otpFragment.submitButton.isEnabled = true
    }

    override fun onResponse(call: Call<ResetPasswordResponse?>, response: Response<ResetPasswordResponse?>) {
        otpFragment.submitButton.isEnabled = true
        if (response.isSuccessful && response.body() != null) {
            // A detached fragment skips the toast and back-stack steps; the button was already
            // re-enabled above.
            if (!otpFragment.isAdded) {
                return
            }
            val context = otpFragment.context
            val message = response.body()!!.message
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
            if (response.body()!!.success) {
                (otpFragment.activity as LoginActivity).clearBackStack()
            }
        }
    }
}
