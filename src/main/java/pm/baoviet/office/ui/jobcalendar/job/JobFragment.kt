/*
 * First screen of the job calendar. The view model's navigator and the adapter's click listener
 * both point to this fragment, and the list gets a vertical LinearLayoutManager. A tap posts a
 * title change and then, in that order, a request to open DetailJobFragment for whatever handles
 * these events.
 */
package pm.baoviet.office.ui.jobcalendar.job

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.OnItemClick
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentJobBinding
import pm.baoviet.office.ui.jobcalendar.detail.DetailJobFragment
import pm.baoviet.office.ui.jobcalendar.job.adapter.JobAdapter
import pm.baoviet.office.utils.event.EventNextFragmentCalendar
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal

/**
 * The first screen of the job calendar: the list of jobs; a tap opens the job's detail.
 */
class JobFragment : BaseFragment<FragmentJobBinding, JobViewModel>(), JobNavigator, OnItemClick {
    private val jobViewModel by viewModel<JobViewModel>()
    private val adapter = JobAdapter()

    override fun getViewModel(): JobViewModel = jobViewModel

    override fun getBindingVariable(): Int = 124

    override fun getLayoutId(): Int = R.layout.fragment_job

    override fun updateUI(savedInstanceState: Bundle?) {
        jobViewModel.navigator = this
        adapter.onItemClick = this
        binding!!.rcvJob.layoutManager = LinearLayoutManager(context)
        binding!!.rcvJob.adapter = adapter
    }

    override fun onItemClickListener(view: View, position: Int) {
        postNormal(EventUpdateTitle(getString(R.string.chi_tiet), false))
        // DetailJobFragment reads no arguments, so an empty Bundle is passed and the tapped
        // position is not used.
        postNormal(EventNextFragmentCalendar(DetailJobFragment::class.java, Bundle(), true))
    }
}
