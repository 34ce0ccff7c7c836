/*
 * Click handler for a ProfileFragment, with the branch chosen by mode. Mode 0 calls
 * ProfileFragment.openBirthdayPicker. Mode 1 checks the form in a fixed order, and the first
 * failure sets a field error and scrolls to that field, or shows a toast. Only when every check
 * passes does it send the profile update through the fragment's ApiService, handing the reply to a
 * ProfileUpdateCallback. Both fields are set once, in the constructor.
 */
package unnamed;

import android.view.View;

import app.chart.ui.AppUtils;
import app.network.api.ApiService;
import app.profile.ProfileFragment;
import app.profile.ProfileUpdateCallback;
import app.ui.spinner.PhoneNumberValidator.PhoneValidator;

/** Mode 0 opens the picker, mode 1 validates and submits the profile form. */
public final class FormSubmitListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: only 0 and 1 are handled, and any other value throws.
     */
    public final int mode;
    /**
     * Cast to ProfileFragment in both branches, so an owner of any other type fails with a
     * ClassCastException on click.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ProfileFragment.openBirthdayPicker((ProfileFragment) owner);
                break;
            case 1:
                // String.valueOf turns each field's text into a String, so the casts to
                // CharSequence and String below hold.
                Object nameTemp, nameEngTemp, emailTemp, email2Temp, eduTemp;
                nameTemp = String.valueOf(((ProfileFragment) owner).nameET.getText());
                nameEngTemp = String.valueOf(((ProfileFragment) owner).nameEngET.getText());
                emailTemp = String.valueOf(((ProfileFragment) owner).emailET.getText());
                email2Temp = String.valueOf(((ProfileFragment) owner).email2ET.getText());
                eduTemp = String.valueOf(((ProfileFragment) owner).educationET.getText());
                // Each check clears the error of a field that passed before moving on. A field
                // that comes after a failing one keeps whatever error it showed before.
                if (((CharSequence) nameTemp).length() == 0) {
                    ((ProfileFragment)owner).nameETLayout.setError("নাম লিখুন");
                    ((ProfileFragment)owner).scrollToView(((ProfileFragment)owner).nameETLayout);
                }
                else {
                    ((ProfileFragment)owner).nameETLayout.setError((CharSequence)null);
                    if (((CharSequence) nameEngTemp).length() == 0) {
                        ((ProfileFragment)owner).nameEngETLayout.setError("ইংরেজিতে নাম লিখুন");
                        ((ProfileFragment)owner).scrollToView(((ProfileFragment)owner).nameEngETLayout);
                    }
                    else {
                        ((ProfileFragment)owner).nameEngETLayout.setError((CharSequence)null);
                        // An empty email fails before PhoneValidator.isValid is reached. A failure
                        // here leaves the switch at once instead of reaching the break at the end.
                        if (((CharSequence) emailTemp).length() == 0 || !PhoneValidator.isValid((String) emailTemp)) {
                            ((ProfileFragment)owner).emailETLayout.setError("সঠিক ইমেইল লিখুন");
                            ((ProfileFragment)owner).scrollToView(((ProfileFragment)owner).emailETLayout);
                            break;
                        } else {
                            ((ProfileFragment)owner).emailETLayout.setError(null);
                        }
                        // The second email is required in the same way as the first and gets the
                        // same check.
                        if (((CharSequence) email2Temp).length() == 0 || !PhoneValidator.isValid((String) email2Temp)) {
                            ((ProfileFragment)owner).email2ETLayout.setError("সঠিক ইমেইল লিখুন");
                            ((ProfileFragment)owner).scrollToView(((ProfileFragment)owner).email2ETLayout);
                            break;
                        } else {
                            ((ProfileFragment)owner).email2ETLayout.setError(null);
                        }
                        if (((CharSequence) eduTemp).length() == 0) {
                            ((ProfileFragment)owner).educationETLayout.setError("সর্বশেষ শিক্ষাগত যোগ্যতা");
                            ((ProfileFragment)owner).scrollToView(((ProfileFragment)owner).educationETLayout);
                        }
                        else {
                            ((ProfileFragment)owner).educationETLayout.setError((CharSequence)null);
                            // Selections are checked only after all the text fields pass. The
                            // first of birthday (empty) or the four selections (zero) that fails
                            // shows a single toast and stops, with no field error set.
                            if (((ProfileFragment)owner).birthday.length() == 0) {
                                AppUtils.showToast(((ProfileFragment)owner), "জন্ম তারিখ নির্বাচন করুন");
                            } else if (((ProfileFragment)owner).selectedYear == 0){
                                AppUtils.showToast(((ProfileFragment)owner), "পেশা নির্বাচন করুন");
                            } else if (((ProfileFragment)owner).selectedMonth == 0){
                                AppUtils.showToast(((ProfileFragment)owner), "টার্ম নির্বাচন করুন");
                            } else if (((ProfileFragment)owner).selectedDay == 0){
                                AppUtils.showToast(((ProfileFragment)owner), "সংসদ নির্বাচন করুন");
                            } else if (((ProfileFragment)owner).selectedIndex == 0) {
                                AppUtils.showToast(((ProfileFragment)owner), "পার্টি নির্বাচন করুন");
                            } else {
                                // The values sent are read again from the fields rather than taken
                                // from the snapshot used for validation.
                                String name = String.valueOf(((ProfileFragment) owner).nameET.getText());
                                String name_en = String.valueOf(((ProfileFragment) owner).nameEngET.getText());
                                String email = String.valueOf(((ProfileFragment) owner).emailET.getText());
                                String email2 = String.valueOf(((ProfileFragment) owner).email2ET.getText());
                                String education = String.valueOf(((ProfileFragment) owner).educationET.getText());
                                ApiService service = ((ProfileFragment) owner).serviceInterface;
                                // The four selections are sent as decimal strings, so a
                                // selectedYear of 3 becomes "3". The call is enqueued with a
                                // ProfileUpdateCallback bound to the same fragment.
                                service.updateProfile(name, name_en, email, email2, ((ProfileFragment) owner).birthday, education, String.valueOf(((ProfileFragment) owner).selectedYear), String.valueOf(((ProfileFragment) owner).selectedMonth), String.valueOf(((ProfileFragment) owner).selectedDay), String.valueOf(((ProfileFragment) owner).selectedIndex)).enqueue(new ProfileUpdateCallback((ProfileFragment) owner));
                            }
                        }
                    }
                }
                break;
            default:
                // throw null raises a NullPointerException, so any mode other than 0 or 1 fails
                // when the view is clicked.
                throw null;
        }
    }

    /**
     * The mode is not checked here; an unsupported value only surfaces when the view is clicked.
     */
    public FormSubmitListener(int i, Object viewOwner) {
        mode = i;
        owner = viewOwner;
    }
}
