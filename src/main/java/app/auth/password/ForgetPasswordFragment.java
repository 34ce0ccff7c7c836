/*
 * Screen that takes a mobile number and asks the server to send a reset code for it. The click
 * listener checks the number, disables the button and enqueues the sendOtp call with a
 * ForgetPasswordCallback that points back at this fragment. That callback reads submitButton
 * directly to re-enable it, and calls showOtpFragment with the returned user id. The button and
 * service fields are only set in onViewCreated, so they are null until the view exists.
 */
package app.auth.password;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.network.api.ApiService;
import app.network.api.RetrofitClient;
import app.ui.spinner.PhoneNumberValidator;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

/**
 * Fragment that asks for the mobile number and requests a password reset code for it.
 */
public final class ForgetPasswordFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * The fully qualified class name, exposed through Companion.getTag for use as a fragment or
     * back-stack tag.
     */
    public static final String TAG = ForgetPasswordFragment.class.getName();

    public TextInputEditText mobileEditText;
    public MaterialButton submitButton;
    public ApiService serviceInterface;
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.a2i.apps.sangsadiotracker.R.layout.fragment_forget_password, container, false);
    }

    // Opens the OTP screen for the given user and puts it on the back stack.
    public final void showOtpFragment(int userId) {
        OtpFragment otpFragment = OtpFragment.Companion.newInstance(userId);
        String tag = OtpFragment.Companion.getTag();
        FragmentActivity activity = getActivity();
        FragmentManager manager;
        FragmentTransaction transaction;
        // With no activity, for example after detaching, the transaction stays null and every
        // later step is skipped, so nothing changes on screen.
        if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
            transaction = manager.beginTransaction();
        } else {
            transaction = null;
        }
        if (transaction != null) {
            // The OTP screen takes this fragment's place in the login container.
            transaction.replace(com.a2i.apps.sangsadiotracker.R.id.container_login, otpFragment, tag);
        }
        if (transaction != null) {
            // Pushing the transaction under the OTP tag means Back pops it and brings this
            // number-entry screen back.
            transaction.addToBackStack(tag);
        }
        if (transaction != null) {
            transaction.commit();
        }
    }

    // Clears the cached view lookups when the view goes away.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mobileEditText = (TextInputEditText) view.findViewById(com.a2i.apps.sangsadiotracker.R.id.forget_password_mobile_et);

        submitButton = (MaterialButton) view.findViewById(com.a2i.apps.sangsadiotracker.R.id.login_submit);

        // A new ApiService proxy is built from the shared Retrofit instance each time the view is
        // created.
        serviceInterface = RetrofitClient.instance.getRetrofit().create(ApiService.class);

        submitButton.setOnClickListener(v -> {
            // String.valueOf turns a null Editable into the text "null", which then fails the
            // checks below instead of throwing.
            String mobileNumber = String.valueOf(mobileEditText.getText());
            // Both tests must pass: a 10-character number is rejected by the length test even if
            // the validator accepts it, and an 11-character one still needs the validator's
            // approval.
            if (PhoneNumberValidator.isValidPhone(mobileNumber) && mobileNumber.length() >= 11) {
                // Disabling the button blocks duplicate requests until the callback re-enables it.
                submitButton.setEnabled(false);
                serviceInterface.sendOtp(mobileNumber).enqueue(
                        new ForgetPasswordCallback(
                                this
                        )
                );
            } else {
                // For an invalid number no request is sent, and only a toast is shown if the
                // fragment still has a context.
                Context context = getContext();
                if (context != null) {
                    Toast.makeText(context,
                            "\u09b8\u09a0\u09bf\u0995 \u09ab\u09cb\u09a8 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        public final String getTag() {
            return ForgetPasswordFragment.TAG;
        }

        /**
         * Takes no arguments, since this screen needs no user id or code up front.
         */
        public final ForgetPasswordFragment newInstance() {
            return new ForgetPasswordFragment();
        }
    }
}
