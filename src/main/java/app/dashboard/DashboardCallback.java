/*
 * Handles the reply to the dashboard category request that DashboardFragment starts, and hides the
 * fragment's progress bar whatever the outcome. On a usable reply it replaces the contents of the
 * fragment's items list with the returned entries, then notifies the fragment's adapter so the
 * grid redraws. The fragment must have set dashboardAdapter before such a reply arrives.
 */
package app.dashboard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.model.dashboard.DashboardModel;
import app.model.response.GenericResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashboardCallback implements Callback<GenericResponse<List<DashboardModel>>> {
    /**
     * Fragment whose progress bar, items list and adapter this callback reads and changes.
     */
    public final DashboardFragment fragment;

    public DashboardCallback(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<GenericResponse<List<DashboardModel>>> call, Throwable t) {
        // A null argument makes the Intrinsics check throw, so the method stops here.
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }

        if (t == null) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }

        // A failure only hides the spinner, and the grid keeps whatever items it already had.
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Call<GenericResponse<List<DashboardModel>>> call,
                  Response<GenericResponse<List<DashboardModel>>> response) {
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

        // The list is touched only for a 2xx reply with a body while the fragment is still
        // attached, so a reply that arrives after the user left only hides the spinner.
        if (response.isSuccessful() && response.body() != null && fragment.isAdded()) {
            GenericResponse body = response.body();
            // An empty data list leaves the previous items in place instead of blanking the grid.
            if (body != null && !((Collection)body.getData()).isEmpty()) {
                // Clearing before adding makes the list hold exactly the new entries: with 4 old
                // and 6 new entries the result is 6, not 10.
                fragment.items.clear();
                List items = fragment.items;
                GenericResponse currentBody = response.body();
                if (currentBody != null) {
                    List data = (List)currentBody.getData();
                    items.addAll((Collection)data);
                    RecyclerView.Adapter adapter = fragment.dashboardAdapter;
                    if (adapter != null) {
                        // tells the adapter that its data changed
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        // Reached when no adapter is set; it throws instead of leaving the list
                        // changed but undrawn.
                        Intrinsics.throwUninitializedPropertyAccessException("dashboardAdapter");
                        throw null;
                    }
                }
            }
        }
    }
}
