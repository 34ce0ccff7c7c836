package app.dashboard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.model.dashboard.DashboardModel;
import app.model.response.GenericResponse;

import i.n.b.e_2;

import java.util.Collection;
import java.util.List;

import l.b;
import l.d;
import l.d0;

/**
 * Loads the dashboard categories into the fragment's list and refreshes its adapter.
 */
public final class DashboardCallback implements d<GenericResponse<List<DashboardModel>>> {
    public final DashboardFragment fragment;

    public DashboardCallback(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On failure only the progress bar is hidden; the existing items stay shown.
     */
    @Override
    public void a(b<GenericResponse<List<DashboardModel>>> call, Throwable t) {
        if (call == null) {
            i.n.b.e_2.a("call");
            throw null;
        }

        if (t == null) {
            i.n.b.e_2.a("t");
            throw null;
        }

        ProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(b<GenericResponse<List<DashboardModel>>> call,
                  d0<GenericResponse<List<DashboardModel>>> response) {
        if (call == null) {
            i.n.b.e_2.a("call");
            throw null;
        }

        if (response == null) {
            i.n.b.e_2.a("response");
            throw null;
        }

        // Hidden first, so it clears even when the response is ignored below.
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // Items are replaced only when response.a() holds, the body exists and fragment.u() is
        // true.
        if (response.a() && response.b != null && fragment.u()) {
            GenericResponse body = (GenericResponse)response.b;
            // An empty data list keeps the old items instead of clearing them. A null data list
            // makes the isEmpty call throw.
            if (body != null && !((Collection)body.getData()).isEmpty()) {
                // Cleared before adding, so a repeated response does not double the rows.
                fragment.items.clear();
                List items = fragment.items;
                GenericResponse currentBody = (GenericResponse)response.b;
                if (currentBody != null) {
                    List data = (List)currentBody.getData();
                    items.addAll((Collection)data);
                    RecyclerView.g_2 adapter = fragment.dashboardAdapter;
                    if (adapter != null) {
                        // tells the adapter that its data changed
                        adapter.a_4.b();
                        return;
                    } else {
                        e_2.b("dashboardAdapter");
                        throw null;
                    }
                }
            }
        }
    }
}
