/*
 * Screen that lists the opinion history for the `Content` stored in the parent fragment's
 * arguments. `updateUI` registers this fragment as navigator and starts the request when the
 * content has an id. It then attaches a new adapter with an empty list. The view model later calls
 * `getHistorySuccess`, which fills the adapter.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion_history

import android.os.Bundle

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.OpinionHistoryModel
import pm.baoviet.office.databinding.FragmentHistoryOpinionBinding

class HistoryOpinionFragment : BaseFragment<FragmentHistoryOpinionBinding, HistoryOpinionViewModel>(),
    HistoryOpinionNavigator {

    companion object {
        const val KEY_ID = "KEY ID"
    }

    private val mViewModel: HistoryOpinionViewModel by viewModel()
    private var adapter: HistoryOpinionAdapter? = null

    /**
     * Read from the parent fragment's arguments, not this fragment's. It is null when there is no
     * parent, no arguments or no entry under that key.
     */
    private val content: Content?
        get() = (parentFragment?.arguments?.getParcelable("CONTENT_KEY") as Content?)

    override fun getBindingVariable(): Int {
        return 62
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_history_opinion
    }

    override fun getViewModel(): HistoryOpinionViewModel {
        return mViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before `getHistory`, which calls `navigator.showDialog` at
        // once.
        mViewModel.setNavigator(this)
        val item = content
        item?.run {
            // With no content or no id no request is made, and the list stays empty.
            if (id != null)
                mViewModel.getHistory(id!!)
        }
        // A new adapter is created on each `updateUI` and starts with no rows.
        adapter = HistoryOpinionAdapter()
        binding?.rcvHistory?.adapter = adapter
        adapter!!.setListData(listOf())
    }

    override fun getHistorySuccess(data: List<OpinionHistoryModel>) {
        adapter?.setListData(data)
    }

    /**
     * The view model has already hidden the dialog, so a failure leaves the current list
     * unchanged.
     */
    override fun getHistoryFailed(msg: String?) {

    }
}
