/*
 * Loads and shows the approval history of one statement inside a parent fragment. updateUI
 * registers this fragment as navigator and does nothing else when offline. When online, it asks
 * the view model for the history of the id read from the parent's arguments and attaches a new
 * HistoryAdapter. Results come back through the two navigator callbacks.
 */
package pm.baoviet.office.ui.statement.approval_opinion.approval_history

import android.os.Bundle

import com.utils.ext.isConnectedInternet

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.ProposalHistory
import pm.baoviet.office.databinding.FragmentHistoryApprovalBinding

class HistoryApprovalFragment :
    BaseFragment<FragmentHistoryApprovalBinding, HistoryApprovalViewModel>(),
    HistoryApprovalNavigator {

    private val mViewModel: HistoryApprovalViewModel by viewModel()

    private var adapter: HistoryAdapter? = null

    private var content: Content? = null


    override fun getBindingVariable(): Int = 38

    override fun getLayoutId(): Int = R.layout.fragment_history_approval

    override fun getViewModel(): HistoryApprovalViewModel = mViewModel


    override fun updateUI(savedInstanceState: Bundle?) {
        // Set before the request, since the view model reports through the navigator.
        mViewModel.setNavigator(this)
        if (isConnectedInternet()) {
            mViewModel.getListProposalHistory(getIdStatement())
            adapter = HistoryAdapter()
            binding?.rcvHistoriesApproveStatement?.adapter = adapter
        }
    }


    override fun getReportListFailed(msg: String) {
        toast(msg)
    }

    override fun getProposalHistorySuccess(listReport: List<ProposalHistory>) {
        adapter?.submitList(listReport)
    }

    /**
     * Prefers the id of the Content stored under "CONTENT_KEY". If that id is null or empty, it
     * falls back to the "ID_TO_TRINH" string, and to 0 when neither is present.
     */
    private fun getIdStatement(): Int {
        val data = parentFragment?.arguments?.getParcelable<Content>("CONTENT_KEY")
        val id =
            if (data?.id.isNullOrEmpty()) parentFragment?.arguments?.getString("ID_TO_TRINH")?.toInt()
                ?: 0 else data?.id?.toInt()
        return id ?: 0
    }
}
