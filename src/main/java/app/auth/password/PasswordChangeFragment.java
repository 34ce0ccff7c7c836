/*
 * Final step of the reset flow: it takes a new password twice and sends it with the user id and
 * OTP code it was created with. Companion.newInstance stores both values in fields and in the
 * arguments Bundle. onCreate reads them back from that Bundle, so a recreated fragment keeps them.
 * On click the password is checked locally, then the resetPassword call is enqueued with a
 * LoginCallback that receives this fragment.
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

import java.util.HashMap;

/**
 * Fragment that sets a new password using the user id and the received OTP code.
 */
public final class PasswordChangeFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = PasswordChangeFragment.class.getName();

    /**
     * Static shortcut that gives the same result as Companion.newInstance.
     */
    public static PasswordChangeFragment getInstance(int userId, String otpCode) {
        return Companion.newInstance(userId, otpCode);
    }

    public TextInputEditText passwordEditText;
    public TextInputEditText confirmPasswordEditText;
    public MaterialButton submitButton;
    public ApiService serviceInterface;
    public int userId;
    public HashMap viewCache;
    /**
     * Holds the empty string until newInstance or onCreate sets it; a fragment built without
     * arguments sends that empty code.
     */
    public String otpCode = "";

    // A fragment that the system recreates gets userId and otpCode back from its arguments.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments take precedence over the fields newInstance set, which makes the Bundle
            // the lasting source of both values.
            userId = arguments.getInt("userId");
            // Bundle.getString returns null when the key is absent from a non-null Bundle, which
            // would replace the empty default.
            otpCode = arguments.getString("otpCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.a2i.apps.sangsadiotracker.R.layout.fragment_password_change, container, false);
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
        passwordEditText = (TextInputEditText) view.findViewById(com.a2i.apps.sangsadiotracker.R.id.reset_password_et);
        confirmPasswordEditText = (TextInputEditText) view.findViewById(com.a2i.apps.sangsadiotracker.R.id.reset_password_confirm_et);
        submitButton = (MaterialButton) view.findViewById(com.a2i.apps.sangsadiotracker.R.id.login_submit);

        serviceInterface = RetrofitClient.instance.getRetrofit().create(ApiService.class);

        submitButton.setOnClickListener(v -> {
            String password = String.valueOf(passwordEditText.getText());
            String confirmPassword = String.valueOf(confirmPasswordEditText.getText());

            // Length is checked before matching, so a short pair such as "abc12" and "abc13" shows
            // only the length warning; "abc123" and "abc124" passes this test and fails the next.
            if (password.length() < 6) {
                Context context = getContext();
                String warning = getString(com.a2i.apps.sangsadiotracker.R.string.password_warning);
                if (context != null) {
                    Toast.makeText(context, warning, Toast.LENGTH_LONG).show();
                }
                return;
            }

            // Matching uses exact, case-sensitive string equality.
            if (!password.equals(confirmPassword)) {
                Context context = getContext();
                if (context != null) {
                    Toast.makeText(context,
                            "\u09a8\u09a4\u09c1\u09a8 \u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u0993 \u09a8\u09bf\u09b6\u09cd\u099a\u09bf\u09a4\u0995\u09b0\u09a3 \u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09ae\u09bf\u09b2\u099b\u09c7 \u09a8\u09be",
                            Toast.LENGTH_LONG).show();
                }
                return;
            }

            // Disabled only once both local checks pass, so a rejected entry leaves the button
            // ready for another attempt.
            submitButton.setEnabled(false);

            // The user id is sent as decimal text, for example 42 becomes "42", and both the
            // password and its confirmation go to the server.
            serviceInterface.resetPassword(
                    String.valueOf(userId),
                    otpCode,
                    password,
                    confirmPassword
            ).enqueue(new LoginCallback(this));
        });
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        public final String getTag() {
            return PasswordChangeFragment.TAG;
        }

        /**
         * The only place userId and otpCode are given; they go onto the instance and its arguments,
         * a Bundle.
         */
        public final PasswordChangeFragment newInstance(int userId, String otpCode) {
            PasswordChangeFragment instance = new PasswordChangeFragment();
            instance.userId = userId;
            instance.otpCode = otpCode;
            // Mirroring the values into arguments lets onCreate restore them after the system
            // recreates the fragment, when the directly set fields would be lost.
            Bundle arguments = new Bundle();
            arguments.putInt("userId", userId);
            arguments.putString("otpCode", otpCode);
            instance.setArguments(arguments);
            return instance;
        }
    }
}
