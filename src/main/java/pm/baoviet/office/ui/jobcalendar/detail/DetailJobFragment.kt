/*
 * Job detail screen; its view model forwards three layout clicks here. addTask posts a title
 * update and then a request to open AddTaskFragment with today's date under DATE_THEM_LICH_LV.
 * Whatever handles those events swaps the fragment. remind and save copy the note text between
 * tv_ghi_chu and edt_ghi_chu and show or hide the editor.
 */
package pm.baoviet.office.ui.jobcalendar.detail

import android.os.Bundle
import com.utils.ext.hide
import com.utils.ext.show
import java.util.Date
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentDetailJobBinding
import pm.baoviet.office.ui.jobcalendar.add.AddTaskFragment
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.event.EventNextFragmentCalendar
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal

/**
 * Detail of a job: adding a calendar entry from it, and a reminder note written in edt_ghi_chu and
 * shown in tv_ghi_chu once saved.
 */
class DetailJobFragment : BaseFragment<FragmentDetailJobBinding, DetailJobViewModel>(), DetailJobNavigator {
    private val detailJobViewModel by viewModel<DetailJobViewModel>()

    override fun getViewModel(): DetailJobViewModel = detailJobViewModel

    override fun getBindingVariable(): Int = 125

    override fun getLayoutId(): Int = R.layout.fragment_detail_job

    override fun updateUI(savedInstanceState: Bundle?) {
        detailJobViewModel.navigator = this
        // The editor starts hidden; only remind shows it, and save hides it again.
        binding!!.edtGhiChu.hide()
    }

    override fun addTask() {
        postNormal(EventUpdateTitle(getString(R.string.lich_lam_viec), true))
        val bundle = Bundle().apply { putString("DATE_THEM_LICH_LV", DateTimeUtil.getDateDDMMYYYY(Date())) }
        postNormal(EventNextFragmentCalendar(AddTaskFragment::class.java, bundle, true))
    }

    override fun remind() {
        // Starts from the saved text, so editing continues the last note instead of starting from
        // a blank one.
        binding!!.edtGhiChu.setText(binding!!.tvGhiChu.text)
        binding!!.edtGhiChu.show()
    }

    override fun save() {
        binding!!.tvGhiChu.text = binding!!.edtGhiChu.text
        binding!!.edtGhiChu.hide()
        hideKeyboard()
    }
}
