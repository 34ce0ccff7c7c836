package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.category.details.CategoryDetailsFragment;
import app.category.details.DashboardAdapter;
import app.model.dashboard.DashboardModel;
import app.network.api.ApiService;
import app.network.api.RetrofitClient;

import com.a2i.apps.sangsadiotracker.R;

import h.l.a.j_2;
import h.l.a.k_2;
import h.l.a.r;

import i.g_2;
import i.n.b.e_2;
import i.n.b.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Main dashboard: a two-column grid of indicator categories loaded from the API. Tapping one opens
 * its details.
 */
public final class DashboardFragment extends Fragment {
    /**
     * Never reassigned. The adapter and DashboardCallback share this list, and the callback
     * refills it in place.
     */
    public final List<DashboardModel> items = new ArrayList<>();
    public ProgressBar progressBar;
    public RecyclerView dashboardRV;
    public DashboardAdapter dashboardAdapter;
    public HashMap viewCache;
    public static final String TAG;
    public static final Companion Companion =  new Companion(null);

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            return inflater.inflate(R.layout.fragment_main_dashboard, container, false);
        } else {
            i.n.b.e_2.a("inflater");
            throw null;
        }
    }

    @Override
    public void z() {
        this.F = true;
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (view != null) {
            View rvView = view.findViewById(R.id.main_dashboard_rv);
            i.n.b.e_2.a(rvView, "view.findViewById(R.id.main_dashboard_rv)");
            this.dashboardRV = (RecyclerView)rvView;
            this.progressBar = (ProgressBar)view.findViewById(R.id.main_dashboard_progressBar);
            // Shown before the request starts; both callback paths hide it again.
            ProgressBar bar = this.progressBar;
            if (bar != null) {
                bar.setVisibility(0);
            }

            // The request starts before the adapter is created. If the response arrives while
            // dashboardAdapter is still null, the callback ends in an exception.
            l.b call = RetrofitClient.instance.getRetrofit().a(ApiService.class).getIndicatorCategories();
            DashboardCallback callback = new DashboardCallback(this);
            call.a(callback);
            // The adapter reads the same items list that the callback fills.
            this.dashboardAdapter = new DashboardAdapter(0, this.items);
            RecyclerView recyclerView = this.dashboardRV;
            if (recyclerView == null) {
                i.n.b.e_2.b("dashboardRV");
                throw null;
            } else {
                recyclerView.setHasFixedSize(true);
                // Two columns, vertical orientation (1), not reversed.
                recyclerView.setLayoutManager(new GridLayoutManager(this.F(), 2, 1, false));
                DashboardAdapter adapter = this.dashboardAdapter;
                if (adapter != null) {
                    recyclerView.setAdapter(adapter);
                    DashboardAdapter clickAdapter = this.dashboardAdapter;
                    if (clickAdapter != null) {
                        // opens the category details of the tapped item
                        final class ItemClickHandler extends f implements i.n.a.b {
                            public ItemClickHandler() {
                                super(1);
                            }

                            @Override
                            public Object a(Object position) {
                                // position is the index of the tapped item in items. The details
                                // fragment gets that item along with the whole list.
                                int index = ((Number) position).intValue();
                                DashboardModel item = DashboardFragment.this.items.get(index);
                                CategoryDetailsFragment detailsFragment = CategoryDetailsFragment.Companion.newInstance(item.getTitle(), item, DashboardFragment.this.items);
                                String tag = CategoryDetailsFragment.Companion.getTag();
                                h.l.a.e_2 activity = DashboardFragment.this.g();
                                j_2 fragmentManager;
                                r transaction;
                                // With no activity or fragment manager there is no transaction, so
                                // every step below is skipped and the tap does nothing.
                                if (activity != null && (fragmentManager = activity.g()) != null) {
                                    k_2 manager = (k_2) fragmentManager;
                                    transaction = new h.l.a.a(manager);
                                } else {
                                    transaction = null;
                                }
                                if (transaction != null) {
                                    transaction.a(R.id.container_home, detailsFragment, tag, 1);
                                }
                                if (transaction != null) {
                                    transaction.a(tag);
                                }
                                if (transaction != null) {
                                    transaction.a();
                                }
                                return g_2.a;
                            }
                        }
                        clickAdapter.onItemClickListener = new ItemClickHandler();
                    } else {
                        i.n.b.e_2.b("dashboardAdapter");
                        throw null;
                    }
                } else {
                    i.n.b.e_2.b("dashboardAdapter");
                    throw null;
                }
            }
        } else {
            i.n.b.e_2.a("view");
            throw null;
        }
    }

    static {
        // TAG is the fully qualified class name, set once when the class loads.
        String name = DashboardFragment.class.getName();
        e_2.a(name, "MainDashboardFragment::class.java.name");
        TAG = name;
    }

    public static final class Companion {
        public final DashboardFragment newInstance() {
            return new DashboardFragment();
        }

        /**
         * The parameter is never read.
         */
        public Companion(i.n.b.c marker) {
        }
    }
}
