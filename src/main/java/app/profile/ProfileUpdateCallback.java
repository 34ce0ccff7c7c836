/*
 * Handles the reply to a profile update request for ProfileFragment. A successful reply with a
 * body, while the fragment is still added, switches from the edit form back to the profile view,
 * reloads the profile and toasts the server's message if one was sent. A failed call shows a fixed
 * toast.
 */
package app.profile;

import android.view.View;

import app.chart.ui.AppUtils;
import app.model.response.GenericResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileUpdateCallback implements Callback {
  public final ProfileFragment fragment;

  public ProfileUpdateCallback(ProfileFragment profileFragment) {
    this.fragment = profileFragment;
  }

  @Override
  public void onResponse(Call call, Response response) {
    // The isAdded check keeps a late reply from touching the views of a fragment that has been
    // removed.
    if (response.isSuccessful() && response.body() != null && this.fragment.isAdded()) {
      this.fragment.editProfileLayout.setVisibility(View.GONE);
      this.fragment.profileLayout.setVisibility(View.VISIBLE);
      this.fragment.editProfileButton.setVisibility(View.VISIBLE);
      this.fragment.loadProfile();
      GenericResponse genericResponse = (GenericResponse) response.body();
      String message = genericResponse.getMessage();
      if (message != null) {
        AppUtils.showToast(this.fragment, message);
      }
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // The failure is shown to the user by toast.
    StringBuilder message = new StringBuilder("updateProfile onFailure ");
    message.append(t.getMessage());
    // The toast text is fixed and does not include the error detail.
    AppUtils.showToast(this.fragment, "প্রোফাইল হালনাগাদ করা যায়নি");
  }
}
