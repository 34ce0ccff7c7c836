/*
 * Collects a four-part one-time code from four inputs and passes it, with the otpType chosen in
 * newInstance, to a PasswordChangeFragment added over the login container. Each input's text
 * watcher stores that input's text in the matching digit field and moves focus to the next input;
 * the last one hides the keyboard instead. The submit button joins the four stored texts and
 * navigates only when the joined code has at least four characters. Instances are meant to come
 * from newInstance, so that otpType survives recreation through the arguments bundle.
 */
package app.auth.password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.a2i.apps.sangsadiotracker.R
import com.google.android.material.button.MaterialButton

class OtpFragment : Fragment() {
    private var savedViews: HashMap<Int, View>? = null

    /**
     * Set only through newInstance; an instance made any other way keeps 0.
     * A recreated instance reads back the value that newInstance put into its arguments.
     */
    private var otpType = 0
    private lateinit var otpEditText1: EditText
    private lateinit var otpEditText2: EditText
    private lateinit var otpEditText3: EditText
    private lateinit var otpEditText4: EditText
    private lateinit var submitLogin: MaterialButton
    /**
     * The last text each watcher saw in its input. Each starts empty until the user types and can
     * hold more than one character if the input accepts it.
     */
    private var digit1 = ""
    private var digit2 = ""
    private var digit3 = ""
    private var digit4 = ""
    private var otpCode = ""

    override fun onDestroyView() {
        super.onDestroyView()
        savedViews?.clear()
    }

    // A fragment that the system recreates gets otpType back from the arguments newInstance wrote.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { otpType = it.getInt("otpType") }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_otp, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        otpEditText1 = view.findViewById(R.id.otp_editText_1)
        otpEditText2 = view.findViewById(R.id.otp_editText_2)
        otpEditText3 = view.findViewById(R.id.otp_editText_3)
        otpEditText4 = view.findViewById(R.id.otp_editText_4)
        submitLogin = view.findViewById(R.id.login_submit)
        otpEditText1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            // This runs on every change, deletion included, so clearing this input stores an empty
            // string but still moves focus forward to the second input.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                digit1 = charSequence.toString()
                otpEditText2.requestFocus()
            }
        })
        otpEditText2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                digit2 = charSequence.toString()
                otpEditText3.requestFocus()
            }
        })
        otpEditText3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                digit3 = charSequence.toString()
                otpEditText4.requestFocus()
            }
        })
        otpEditText4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                digit4 = charSequence.toString()
                // No input follows the fourth, so the keyboard is dismissed rather than focus
                // moved.
                hideKeyboard()
            }
        })
        submitLogin.setOnClickListener {
            otpCode = digit1 + digit2 + digit3 + digit4
            // For example, texts "1", "2", "", "4" join to "124", which has length 3, so the user
            // is asked for the code and nothing navigates. Texts "1", "2", "3", "4" join to "1234"
            // and pass. Both short-code branches return; the toast appears only while a context
            // exists.
            if (otpCode.length < 4) {
                if (context != null) {
                    Toast.makeText(context, "সনাক্তকরণ কোডটি লিখুন", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                return@setOnClickListener
            }
            navigateToResult(otpType, otpCode)
        }
    }

    /**
     * Uses the window token of the activity's focused view. Any exception from a missing activity
     * or focused view is caught and printed, so the text watcher that calls this does not throw.
     */
    fun hideKeyboard() {
        try {
            (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The PasswordChangeFragment is added, not swapped in, so this fragment stays beneath it, and
     * the step is recorded on the back stack under PasswordChangeFragment.TAG. With no activity
     * attached, the safe calls skip every step.
     */
    fun navigateToResult(i: Int, str: String?) {
        val passwordChangeFragment = PasswordChangeFragment.getInstance(i, str)
        val tag = PasswordChangeFragment.TAG
        val beginTransaction = activity?.supportFragmentManager?.beginTransaction()
        beginTransaction?.add(R.id.container_login, passwordChangeFragment, tag)
        beginTransaction?.addToBackStack(tag)
        beginTransaction?.commit()
    }

    companion object {
        /**
         * The fragment's class name, returned by both tag and className.
         */
        private val TAG = OtpFragment::class.java.name
        val tag: String
            get() = TAG
        val className: String
            get() = TAG

        /**
         * otpType is written twice: once directly on this instance and once under the key
         * "otpType" in the arguments, where onCreate reads it back. Both copies hold the same
         * value.
         */
        fun newInstance(i: Int): OtpFragment {
            val otpFragment = OtpFragment()
            otpFragment.otpType = i
            otpFragment.arguments = Bundle().apply { putInt("otpType", i) }
            return otpFragment
        }
    }
}
