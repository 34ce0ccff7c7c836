/*
 * Handles the constituency profile reply for ElectionDashboardFragment and hides its progress bar
 * whatever the outcome. On success it rebuilds the fragment's electionItems list as one leading
 * row made from the profile's name, followed by the profile's own data entries. It then notifies
 * electionInfoMainAdapter to redraw.
 */
package app.election.profile;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.model.constituency.ConstituencyProfileModel;
import app.model.constituency.ProfileData;
import app.model.response.GenericResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// fills the election info list from the constituency profile response
public final class ElectionInfoCallback implements Callback<GenericResponse<ConstituencyProfileModel>> {
    /**
     * Fragment whose progress bar, electionItems list and adapter this callback reads and changes.
     */
    public final ElectionDashboardFragment fragment;

    public ElectionInfoCallback(ElectionDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<GenericResponse<ConstituencyProfileModel>> call, Throwable t) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }

        if (t == null) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }

        // A failure only hides the spinner, and the rows already shown stay as they were.
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        String message = t.getMessage();
        String throwable = String.valueOf(message);
    }

    @Override
    public void onResponse(Call<GenericResponse<ConstituencyProfileModel>> call,
                  Response<GenericResponse<ConstituencyProfileModel>> response) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }

        if (response == null) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            throw null;
        }

        ProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (response.isSuccessful()) {
            GenericResponse<ConstituencyProfileModel> body = response.body();
            // Needs both a body with non-null data and an attached fragment; otherwise the list is
            // left as it was.
            if ((body != null ? body.getData() : null) != null && fragment.isAdded()) {
                // Cleared first so that repeated replies do not pile up rows.
                fragment.electionItems.clear();
                List items = fragment.electionItems;
                String name = response.body().getData().getName();
                String title = "\u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8\u09c0 \u098f\u09b2\u09be\u0995\u09be";
                // Row 0 is built here from a fixed title and the profile name, with zeros, an
                // empty string and an empty list for its other arguments; a profile with 3 data
                // entries therefore yields 4 rows.
                items.add(new ProfileData(0, 0, title, name, "", (List)(new ArrayList())));
                // The entries follow the built row in the order the response lists them.
                fragment.electionItems.addAll(response.body().getData().getData());
                RecyclerView.Adapter adapter = fragment.electionInfoMainAdapter;
                if (adapter != null) {
                    // tells the adapter that its data changed
                    adapter.notifyDataSetChanged();
                } else {
                    // Throws when the adapter was never set, after the list has already been
                    // rebuilt.
                    Intrinsics.throwUninitializedPropertyAccessException("electionInfoMainAdapter");
                    throw null;
                }
            }
        }
    }
}
