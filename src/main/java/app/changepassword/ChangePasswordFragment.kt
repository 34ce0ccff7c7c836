/*
 * Collects an old password, a new password and its confirmation from a form, checks them locally,
 * and sends them to a change-password endpoint. onCreateView inflates the layout, then
 * onViewCreated binds the fields, builds the ApiService from the shared Retrofit client and
 * attaches the submit handler. The handler stops at the first failed check with a toast; only when
 * all checks pass does it disable the button and enqueue the request with the mobile number read
 * from PrefStore.
 */
package app.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.a2i.apps.sangsadiotracker.R
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import app.chart.ui.PrefStore
import app.network.api.ApiService
import app.network.api.RetrofitClient

class ChangePasswordFragment : Fragment() {

    /**
     * These lateinit fields are assigned in onViewCreated, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var oldPasswordET : TextInputEditText
    lateinit var passwordET : TextInputEditText
    lateinit var confirmPasswordET : TextInputEditText
    lateinit var submitLogin : MaterialButton
    lateinit var serviceInterface: ApiService



    /**
     * getTag and getFragmentTag both return the fully qualified class name.
     */
    companion object {
        private val TAG: String = ChangePasswordFragment::class.java.name
        fun getTag(): String = TAG
        fun getFragmentTag(): String = TAG


        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The cast assumes the host is HomeActivity and throws ClassCastException under any other
        // activity.
        val activity = activity as HomeActivity

        activity.applyBranding("#863DD9", "")
        oldPasswordET = view.findViewById(R.id.change_password_old_et)
        passwordET = view.findViewById(R.id.change_password_new_et)
        confirmPasswordET = view.findViewById(R.id.change_password_new_confirm_et)
        submitLogin = view.findViewById(R.id.login_submit)
        serviceInterface = RetrofitClient.instance.retrofit.create(ApiService::class.java)
        submitLogin.setOnClickListener {
            var oldPassword : String = oldPasswordET.text.toString()
            var password : String = passwordET.text.toString()
            var confirmPassword : String = confirmPasswordET.text.toString()

            // Requires at least 6 characters, so "abc12" (5) is rejected and "abc123" (6) passes;
            // checks run in order, so only the first failing one shows a toast.
            if(oldPassword!!.length < 6) {
                val warning = getString(R.string.password_warning)
                context?.let {
                    Toast.makeText(
                            it,
                            warning,
                            Toast.LENGTH_LONG
                    ).show()
                }
                return@setOnClickListener
            }
            if(password!!.length < 6) {
                val warning = getString(R.string.password_warning)
                context?.let {
                    Toast.makeText(
                            it,
                            warning,
                            Toast.LENGTH_LONG
                    ).show()
                }
                return@setOnClickListener
            }
            // An exact, case-sensitive string comparison; a mismatch shows a fixed message rather
            // than a string resource.
            if(password != confirmPassword) {

                context?.let {
                    Toast.makeText(
                            it,
                            "নতুন পাসওয়ার্ড ও নিশ্চিতকরণ পাসওয়ার্ড মিলছে না",
                            Toast.LENGTH_LONG
                    ).show()
                }
                return@setOnClickListener
            }
            // Disabling before the request keeps repeated taps from enqueuing duplicate calls;
            // this handler never re-enables the button.
            submitLogin.isEnabled = false
            // Falls back to an empty string when no mobile number is stored, and the request is
            // still sent with it.
            var loginMobile : String = PrefStore.pref.getString("loginMobile", "")!!

            val call = serviceInterface.changePassword(loginMobile, oldPassword, password, confirmPassword)
            // enqueue returns at once and runs the call asynchronously; its result goes to
            // LoginCallback, which gets this fragment and confirmPassword.
            call.enqueue(LoginCallback(this, confirmPassword))
        }
    }

}
