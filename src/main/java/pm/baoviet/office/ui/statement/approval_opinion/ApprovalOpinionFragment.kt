/*
 * Hosts a tabbed pager for a statement whose set of tabs is chosen from boolean flags in the
 * fragment arguments. updateUI attaches itself as navigator, then initView fills the paired title
 * and fragment lists, posts an EventUpdateTitle with the screen heading, and picks
 * defaultPosition. Only after that are the lists handed to the pager adapter, the tab layout
 * linked to the pager, and the starting tab selected. History flags take precedence over opinion
 * flags, which take precedence over approval flags.
 */
package pm.baoviet.office.ui.statement.approval_opinion

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.utils.ext.argument

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.ViewPagerAdapter
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.databinding.FragmentApprovalOpinionBinding
import pm.baoviet.office.ui.statement.approval_opinion.approval_history.HistoryApprovalFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.approval_opinion.opinion.NewOpinionFragment
import pm.baoviet.office.ui.statement.approval_opinion.opinion_history.HistoryOpinionFragment
import pm.baoviet.office.ui.statement.approval_opinion.opinion_refer.ReferOpinionFragment
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal

@Suppress("PrivatePropertyName")
class ApprovalOpinionFragment: BaseFragment<FragmentApprovalOpinionBinding, ApprovalOpinionViewModel>(),ApprovalOpinionNavigator {
    private val mViewModel: ApprovalOpinionViewModel by viewModel()
    override fun getViewModel(): ApprovalOpinionViewModel = mViewModel
    private val content: Content by argument("CONTENT_KEY", Content())
    /**
     * Each flag is read from the arguments under its companion key and is false when absent;
     * callers set one or more to choose the tabs.
     */
    private val isViewHistoryApproval: Boolean by argument(HISTORY_APPROVAL, false)
    private val isViewApproval: Boolean by argument(APPROVAL, false)
    private val isViewApprovalpass: Boolean by argument(APPROVAL_PASS, false)
    private val isViewOpinion: Boolean by argument(OPINION, false)
    private val isViewOpinionRefer: Boolean by argument(OPINION_REFER, false)
    private val isViewOpinionHistory: Boolean by argument(HISTORY_OPINION, false)
    /**
     * Titles and fragments are paired by index, so entries must be added to both lists in the same
     * order.
     */
    private val listTitle = ArrayList<String>()
    private val listFragment = ArrayList<Fragment>()
    private var defaultPosition = 0
    override fun getLayoutId(): Int = R.layout.fragment_approval_opinion
    override fun getBindingVariable(): Int = 126

    override fun updateUI(savedInstanceState: Bundle?) {
        // Attached before the tabs are built, so the view model can reach this fragment through
        // its navigator.
        mViewModel.navigator = this
        // Nothing is built while binding is null, including the call to initView.
        binding?.run {
            initView()
            // The adapter receives the lists only after initView has filled them.
            vpContainerLayout.adapter = ViewPagerAdapter(childFragmentManager, listFragment, listTitle)
            tlContainerTabItem.setupWithViewPager(vpContainerLayout)
            // Selects the tab chosen in initView with a smooth scroll; this is 0 unless a branch
            // moved it.
            binding?.vpContainerLayout?.setCurrentItem(defaultPosition, true)
        }
    }

    private fun initView() {
        // The history fragments are created up front because more than one branch reuses them.
        val historyApprovalFragment = HistoryApprovalFragment()
        val historyOpinionFragment = HistoryOpinionFragment()

        // Either history flag sends control to the history-only branch, whatever the other flags
        // say.
        if (!isViewHistoryApproval && !isViewOpinionHistory) {
            if (isViewOpinion || isViewOpinionRefer) {
                val newOpinionFragment = NewOpinionFragment()
                val opinionReferFragment = ReferOpinionFragment()
                listTitle.clear()
                listFragment.clear()
                if (isViewOpinion) {
                    postNormal(EventUpdateTitle("Cho ý kiến"))
                    listTitle.addAll(listOf("Cho ý kiến", "Lịch sử ý kiến"))
                    listFragment.addAll(listOf(newOpinionFragment, historyOpinionFragment))
                    defaultPosition = listFragment.indexOf(newOpinionFragment)
                }
                // This block is checked after the opinion block, so with both flags set the lists
                // hold four entries and defaultPosition ends at 2, the refer tab. The refer title
                // event is also posted last.
                if (isViewOpinionRefer) {
                    postNormal(EventUpdateTitle("Tham khảo ý kiến"))
                    listTitle.addAll(listOf("Tham khảo ý kiến", "Lịch sử ý kiến"))
                    listFragment.addAll(listOf(opinionReferFragment, historyOpinionFragment))
                    defaultPosition = listFragment.indexOf(opinionReferFragment)
                }
            } else {
                postNormal(EventUpdateTitle("Phê duyệt tờ trình"))
                listTitle.clear()
                listFragment.clear()
                val parallelSerialFragment = ParallelSerialFragment()
                // The titles depend on the approval flags, but the fragment pair is always the
                // same, so defaultPosition is 0.
                if (isViewApproval) listTitle.addAll(listOf("Phê duyệt", "Lịch sử duyệt"))
                if (isViewApprovalpass) listTitle.addAll(listOf("Thông qua", "Lịch sử duyệt"))
                // The lists are cleared above, so a second call does not append two more
                // fragments.
                listFragment.addAll(listOf(parallelSerialFragment, historyApprovalFragment))
                defaultPosition = listFragment.indexOf(parallelSerialFragment)
            }
        } else {
            listTitle.clear()
            listFragment.clear()
            postNormal(EventUpdateTitle("Lịch sử tờ trình"))
            listTitle.addAll(listOf("Lịch sử duyệt", "Lịch sử ý kiến"))
            listFragment.addAll(listOf(historyApprovalFragment, historyOpinionFragment))
            // Approval history is checked last, so it wins when both history flags are set and
            // gives position 0; opinion history alone gives 1.
            if (isViewOpinionHistory) defaultPosition = listFragment.indexOf(historyOpinionFragment)
            if (isViewHistoryApproval) defaultPosition = listFragment.indexOf(historyApprovalFragment)
        }
    }

    companion object {
        /**
         * Argument keys that whoever creates this fragment fills in to choose which tabs appear.
         */
        const val HISTORY_APPROVAL = "HISTORY_APPROVAL"
        const val APPROVAL = "APPROVAL"
        const val APPROVAL_PASS = "APPROVAL_PASS"
        const val OPINION = "OPINION"
        const val OPINION_REFER = "OPINION_REFER"
        const val HISTORY_OPINION = "HISTORY_OPINION"
    }
}
