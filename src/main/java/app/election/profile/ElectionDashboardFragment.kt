/*
 * Shows constituency profile data as a vertical list on the home screen. When the view is created,
 * it applies a branding colour through HomeActivity, binds an ElectionProfileAdapter to
 * electionItems and starts the getConstituencyProfile request with the progress bar visible. The
 * reply goes to ElectionInfoCallback, which is given this fragment, whose list, adapter and
 * progress bar are public.
 */
package app.election.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a2i.apps.sangsadiotracker.R
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity
import app.model.constituency.ProfileData
import app.network.api.ApiService
import app.network.api.RetrofitClient

class ElectionDashboardFragment : Fragment() {

    companion object {
        @JvmField val tag: String = ElectionDashboardFragment::class.java.name
        fun newInstance(): ElectionDashboardFragment {
            return ElectionDashboardFragment()
        }
    }


    private lateinit var electionRecyclerView: RecyclerView
    private lateinit var serviceInterface: ApiService
    @JvmField var progressBar: ProgressBar? = null
    lateinit var electionInfoMainAdapter: ElectionProfileAdapter
    /**
     * Created with the fragment rather than with its view, so entries outlive onDestroyView and
     * the same list goes to each adapter built in onViewCreated.
     */
    @JvmField val electionItems: MutableList<ProfileData> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_election_info_dashboard, container, false)
    }

    private var savedViews: HashMap<Int, View>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        savedViews?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as HomeActivity).applyBranding("#863DD9", "")

        electionRecyclerView = view.findViewById(R.id.rvMainElectionInfo)
        progressBar = view.findViewById(R.id.category_progressBar)

        // A new ApiService proxy is built from RetrofitClient.instance's Retrofit each time the
        // view is created.
        serviceInterface = RetrofitClient.instance.retrofit.create(ApiService::class.java)

        electionInfoMainAdapter = ElectionProfileAdapter(electionItems)


        // This tells RecyclerView that adapter content changes do not change its own size.
        electionRecyclerView.setHasFixedSize(true)
        electionRecyclerView.layoutManager = LinearLayoutManager(
                electionRecyclerView.context,
                LinearLayoutManager.VERTICAL, false)

        electionRecyclerView.adapter = electionInfoMainAdapter
        // The bar is made visible just before the asynchronous request; nothing in this fragment
        // hides it again.
        progressBar?.visibility = View.VISIBLE
        // enqueue returns at once. On Android, Retrofit delivers the reply or failure later to
        // ElectionInfoCallback on the main thread.
        serviceInterface.getConstituencyProfile().enqueue(ElectionInfoCallback(this))

    }




}
