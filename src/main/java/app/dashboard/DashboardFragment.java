/*
 * Shows dashboard categories in a two-column grid and opens a category's details when one is
 * tapped. onViewCreated looks up the views, shows the progress bar and enqueues the category
 * request with a DashboardCallback. It then builds the adapter over the items list and wires up
 * the grid and the click handler. The callback later refills items and notifies dashboardAdapter,
 * so these fields are state shared by the two classes. A tap reads items by position and pushes
 * CategoryDetailsFragment onto the activity's back stack.
 */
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

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DashboardFragment extends Fragment {
    /**
     * Final and created once, so the callback can clear and refill this same list that the adapter
     * was built from.
     */
    public final List<DashboardModel> items = new ArrayList<>();
    /**
     * May be null because the lookup by id can find no bar, so every user checks for null first.
     */
    public ProgressBar progressBar;
    public RecyclerView dashboardRV;
    public DashboardAdapter dashboardAdapter;
    /**
     * Cleared when the view is destroyed, and left alone if it is still null.
     */
    public HashMap viewCache;
    /**
     * Set once, to the class name, in the static block.
     */
    public static final String TAG;
    public static final Companion Companion =  new Companion(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            // Inflated without attaching, because the fragment manager adds the view to the
            // container itself.
            return inflater.inflate(R.layout.fragment_main_dashboard, container, false);
        } else {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            // The grid view is required, so a missing view fails the not-null check right here.
            View rvView = view.findViewById(R.id.main_dashboard_rv);
            Intrinsics.checkExpressionValueIsNotNull(rvView, "view.findViewById(R.id.main_dashboard_rv)");
            this.dashboardRV = (RecyclerView)rvView;
            this.progressBar = (ProgressBar)view.findViewById(R.id.main_dashboard_progressBar);
            ProgressBar bar = this.progressBar;
            if (bar != null) {
                // 0 is View.VISIBLE; the callback hides the bar again on both success and failure.
                bar.setVisibility(0);
            }

            retrofit2.Call call = RetrofitClient.instance.getRetrofit().create(ApiService.class).getIndicatorCategories();
            DashboardCallback callback = new DashboardCallback(this);
            // The request is sent before the adapter exists, so dashboardAdapter must be assigned
            // before the callback's success path reads it.
            call.enqueue(callback);
            // Built over the still-empty items list; content appears once the callback fills that
            // list and notifies.
            this.dashboardAdapter = new DashboardAdapter(0, this.items);
            RecyclerView recyclerView = this.dashboardRV;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dashboardRV");
                throw null;
            } else {
                recyclerView.setHasFixedSize(true);
                // Two columns, laid out vertically: 5 items fill 3 rows, and the last row has one
                // cell.
                recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 2, GridLayoutManager.VERTICAL, false));
                DashboardAdapter adapter = this.dashboardAdapter;
                if (adapter != null) {
                    recyclerView.setAdapter(adapter);
                    DashboardAdapter clickAdapter = this.dashboardAdapter;
                    if (clickAdapter != null) {
                        // opens the category details of the tapped item
                        final class ItemClickHandler extends Lambda implements kotlin.jvm.functions.Function1 {
                            public ItemClickHandler() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object position) {
                                int index = ((Number) position).intValue();
                                // Reads the current items, so the position must come from the same
                                // list the adapter shows.
                                DashboardModel item = DashboardFragment.this.items.get(index);
                                // Passes the tapped item's id, the item itself and the full items
                                // list to the details screen.
                                CategoryDetailsFragment detailsFragment = CategoryDetailsFragment.Companion.newInstance(item.getId(), item, DashboardFragment.this.items);
                                String tag = CategoryDetailsFragment.Companion.getTag();
                                FragmentActivity activity = DashboardFragment.this.getActivity();
                                FragmentManager fragmentManager;
                                FragmentTransaction transaction;
                                // When the fragment has no activity, no transaction is made and
                                // the tap does nothing.
                                if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
                                    transaction = fragmentManager.beginTransaction();
                                } else {
                                    transaction = null;
                                }
                                if (transaction != null) {
                                    // Added over the home container rather than replacing it, so
                                    // this dashboard stays underneath.
                                    transaction.add(R.id.container_home, detailsFragment, tag);
                                }
                                if (transaction != null) {
                                    // A back-stack entry under the same tag lets the back button
                                    // remove the details screen.
                                    transaction.addToBackStack(tag);
                                }
                                if (transaction != null) {
                                    transaction.commit();
                                }
                                // Returns Unit because the listener is a one-argument function
                                // that expects a result.
                                return Unit.INSTANCE;
                            }
                        }
                        clickAdapter.onItemClickListener = new ItemClickHandler();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dashboardAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dashboardAdapter");
                    throw null;
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
    }

    static {
        // TAG becomes the fully qualified class name, fixed when the class loads.
        String name = DashboardFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "MainDashboardFragment::class.java.name");
        TAG = name;
    }

    public static final class Companion {
        /**
         * Creates a fresh fragment with no arguments.
         */
        public final DashboardFragment newInstance() {
            return new DashboardFragment();
        }

        /**
         * The marker argument is ignored; it only selects this constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
