/*
 * Shows the phone-and-password login screen, checks the input, and calls the login API. Field
 * views and the ApiService are bound in onViewCreated, so the click listener and login() depend on
 * that having run first. A successful reply either starts the OTP step, when firstLogin is 1, or
 * saves the session values to PrefStore and moves to HomeActivity. A failed or empty reply shows a
 * problem toast. The remember flag saved in PrefStore decides whether the mobile and password
 * fields are filled in the next time the screen opens.
 */
package app.auth.password

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.chart.ui.PrefStore
import app.data.login.LoginResponseBody
import app.model.response.GenericResponse
import app.network.api.ApiService
import app.network.api.RetrofitClient
import app.ui.spinner.PhoneNumberValidator
import com.a2i.apps.sangsadiotracker.R
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity
import com.google.android.material.button.MaterialButton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginFragment : Fragment() {
    companion object {
        /**
         * The fully qualified class name, returned by getFragmentTag so callers can tag this
         * fragment's transaction and find it again.
         */
        val className: String = LoginFragment::class.java.name
        fun getFragmentTag(): String = className
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
    private val logTag = "LoginFragment"

    lateinit var forgetPassword: TextView
    lateinit var submitLogin: MaterialButton
    lateinit var mobileNumberInput: EditText
    lateinit var passwordInput: EditText
    lateinit var rememberCheckBox: CheckBox
    lateinit var serviceInterface: ApiService

    /**
     * Despite its name, this swaps ForgetPasswordFragment into container_login and adds it to the
     * back stack under its TAG, so Back returns to this login screen.
     */
    fun openRegisterFragment() {
        val fragment = (ForgetPasswordFragment.Companion as ForgetPasswordFragment.Companion).newInstance()
        val className = ForgetPasswordFragment.TAG
        val fm = activity?.supportFragmentManager
        val ft = fm?.beginTransaction()
        ft?.replace(R.id.container_login, fragment, className)?.also {
            it.addToBackStack(className)
            it.commit()
        }
    }

    /**
     * Replaces the login container with an OtpFragment built from position, and records the
     * transaction under OtpFragment.className so Back pops back here.
     */
    fun openDetailFragment(position: Int) {
        val optFragment = OtpFragment.newInstance(position)
        val optClassName = OtpFragment.className
        val fm = activity?.supportFragmentManager
        val frx = fm?.beginTransaction()
        frx?.replace(R.id.container_login, optFragment, optClassName)?.also {
            it.addToBackStack(optClassName)
            it.commit()
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)

    }


    /**
     * Every lateinit field is assigned here, and the rest of the class reads them, so nothing may
     * call login or the listener before the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        forgetPassword = view.findViewById(R.id.login_forget_password)
        submitLogin = view.findViewById(R.id.login_submit)
        mobileNumberInput = view.findViewById(R.id.etMobileNo)
        passwordInput = view.findViewById(R.id.etPassword)
        rememberCheckBox = view.findViewById(R.id.login_remember_check)

        // A new ApiService proxy is made each time the view is created; login() uses this one for
        // both the login and the OTP request.
        serviceInterface = RetrofitClient.instance.retrofit.create(ApiService::class.java)
        // One listener class serves both controls, and the integer picks the action: 0 opens the
        // password-recovery screen and 1 runs form validation.
        forgetPassword.setOnClickListener(LoginClickListener(0, this))
        submitLogin.setOnClickListener(LoginClickListener(1, this))

        // The fields are only filled in when the stored isRemember flag is true; a missing key
        // counts as false.
        if (PrefStore.pref.getBoolean("isRemember", false)) {
            Log.d(logTag, "isRemember true")

            mobileNumberInput.setText(PrefStore.pref.getString("loginMobile", ""))
            passwordInput.setText(PrefStore.pref.getString("loginPassword", ""))
            // The stored password is encrypted; the field shows it decrypted.
            passwordInput.setText(PrefStore.INSTANCE.loginPassword)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun login() {
        // The dialog is dismissed in both onFailure and onResponse, so it never outlives the
        // request.
        val dialog = ProgressDialog(context)
        dialog.setMessage("অপেক্ষা করুন")
        dialog.show()
        val mobile = mobileNumberInput.text.toString()
        val password = passwordInput.text.toString()
        serviceInterface.login(mobile, password)
            .enqueue(object : Callback<GenericResponse<LoginResponseBody>> {
                override
                fun onFailure(call: Call<GenericResponse<LoginResponseBody>>, t: Throwable) {
                    Log.e("loginTag fail", t.toString())
                    dialog.dismiss()
                }

                override
                fun onResponse(call: Call<GenericResponse<LoginResponseBody>>, response: Response<GenericResponse<LoginResponseBody>>) {
                    dialog.dismiss();
                    // A reply that arrives after the user has left the screen is dropped.
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        // A successful HTTP status with a missing body or missing data falls
                        // through to the problem toast below, just like a non-2xx reply.
                        val loginBody = response.body()?.data

                        if (loginBody != null) {

                            // A first-time login saves nothing. It disables the submit button to
                            // stop a second attempt and hands the OTP reply to OtpRequestCallback.
                            if (loginBody.firstLogin == 1) {
                                submitLogin.isEnabled = false
                                val otpCall = serviceInterface.sendOtp(mobile)
                                otpCall.enqueue(OtpRequestCallback(this@LoginFragment))
                            } else {
                                PrefStore.pref.edit {
                                    putBoolean("isLogIn", true)
                                }
                                // The checkbox state is stored before the password is saved,
                                // because the password line below reads it back through
                                // isRemember().
                                PrefStore.INSTANCE.setRemember(rememberCheckBox.isChecked)

                                PrefStore.pref.edit {
                                    putString("accessTokenKey", loginBody.token)
                                }
                                PrefStore.pref.edit {
                                    putString("userNameKey", loginBody.name)
                                }
                                PrefStore.INSTANCE.setUserPicKey(loginBody.profileImage)
                                PrefStore.pref.edit {
                                    putString("designation", loginBody.designation)
                                }
                                PrefStore.pref.edit {
                                    putString("base_url", loginBody.baseUrl)
                                }
                                PrefStore.INSTANCE.setLoginMobile(mobile)
                                // If the remember flag is off, an empty string replaces any
                                // password saved earlier. For example, unchecking the box and
                                // logging in clears the saved password.
                                PrefStore.INSTANCE.setLoginPassword(if (PrefStore.INSTANCE.isRemember()) password else "")



                                val successMessage = getString(R.string.login_success)
                                context?.let {
                                    Toast.makeText(it, successMessage, Toast.LENGTH_LONG).show()
                                }


                                // The host activity is finished and then HomeActivity is launched
                                // from this fragment, so the login screen is not left on the back
                                // stack.
                                val activity = activity
                                activity?.finish()
                                val intent = Intent(activity, HomeActivity::class.java)
                                startActivity(intent)

                            }
                            // Returning here skips the problem toast for both the OTP branch and
                            // the home branch.
                            return

                        }

                    }
                    val problemMessage = getString(R.string.login_problem)
                    context?.let {
                        Toast.makeText(it, problemMessage, Toast.LENGTH_LONG).show()
                    }


                }
            })
    }

    // index 0 opens the register screen, index 1 submits the login form
    class LoginClickListener constructor(private val index: Int,private val target: LoginFragment) :View.OnClickListener {

        /**
         * Any index other than 0 is treated as a submit.
         */
        override fun onClick(v: View?) {
            if (index == 0) {
                target.openRegisterFragment()
            } else {
                submitForm();
            }
        }


        /**
         * The checks run in order and stop at the first failure, which shows one toast and focuses
         * the field at fault. For example, an empty number is reported before an empty password.
         */
        private fun submitForm() {
            var isValidate = true
            val mobileText = target.mobileNumberInput.text.toString()
            if (mobileText.isEmpty()) {
                val message = target.getString(R.string.write_phone_number)
                target.context?.let {
                    Toast.makeText(
                        it,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                target.mobileNumberInput.requestFocus()
                isValidate = false
            } else if (!PhoneNumberValidator.isValidPhone(mobileText) || mobileText.length < 11) {
                val message = target.getString(R.string.write_proper_phone_number_recharge)
                target.context?.let {
                    Toast.makeText(
                        it,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                target.mobileNumberInput.requestFocus()
                isValidate = false
            } else if (target.passwordInput.text.toString().isEmpty()) {
                val message = target.getString(R.string.write_password)
                target.context?.let {
                    Toast.makeText(
                        it,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                target.passwordInput.requestFocus()
                isValidate = false
            }

            // The !! throws if the fragment is detached when the click arrives. The keyboard is
            // hidden whether or not validation passed.
            val activity = target.activity!!
            try {
                val imm: InputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0);
            } catch (e: Exception) {
                e.printStackTrace();
            }


            // login() runs only when every check has passed.
            if (isValidate) {
                target.login()
            }
        }
    }

}
