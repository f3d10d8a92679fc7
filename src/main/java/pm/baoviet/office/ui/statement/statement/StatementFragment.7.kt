package pm.baoviet.office.ui.statement.statement

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.hide
import com.utils.ext.setBackgroundColorz
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.response.StatementCountResponse
import pm.baoviet.office.databinding.FragmentStatementBinding
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.statement.adapter.StatementAdapter
import pm.baoviet.office.widget.CommonToolbar

/**
 * Statement ("to trinh") screen: tab selection and loading of each tab's list
 * according to its status count.
 */
class StatementFragment : QuickSearchBaseFragment<FragmentStatementBinding, StatementFragViewModel>(),
    StatementFragNavigator, StatementAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
    StatementSection.Interactor, ContinueApprovalDialog.ContinueApprovalListener,
    ParallelSerialFragment.ApprovalStatementListener {

    /**
     * Zero-based page index for the current tab's list.
     */
    private var page = 0

    /**
     * Must be assigned before any process* method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var statementCountResponse: StatementCountResponse

    /**
     * Exactly one status tab is left selected; the selection flags are set before onRefresh so the
     * refresh can read which tab is active.
     */
    fun openToTrinhTraVeTuChoi() {
        showDefaultUIBeforeSearch()
        // Throws if called while the view binding is null, e.g. before the view is created or
        // after it is destroyed.
        binding!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = true
            tvToTrinhForward.isSelected = false
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = false
        }
        onRefresh()
    }

    fun openToTrinhForward() {
        Log.d("DEVLOG", "openToTrinhForward")
        showDefaultUIBeforeSearch()
        binding!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = true
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = false
        }
        onRefresh()
    }

    fun openAllToTrinh() {
        showDefaultUIBeforeSearch()
        binding!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = false
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = true
        }
        onRefresh()
    }

    fun onRefreshDataWaitingApprove() {
        showFullData()
    }

    /**
     * Only applies when hosted by MainActivity; in any other activity the toolbar is left
     * unchanged.
     */
    fun setUpToolBarMain() {
        val activity: FragmentActivity? = activity
        if (activity is MainActivity) {
            val toolbar = activity.findViewById<CommonToolbar>(R.id.toolbar)
            // The base toolbar setup runs first, then the title is set, so the setup does not
            // replace the title.
            activity.setUpToolBarBase()
            toolbar.setTitleText(R.string.ql_to_trinh)
        }
    }

    /**
     * Each tab switch restarts paging at 0 and clears sorting, so a list never resumes from
     * another tab's page or sort order.
     */
    private fun processToTrinhTamLuu() {
        page = 0
        resetSortLayout()
        binding!!.apply {
            tvToTrinhTamLuu.isSelected = true
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = false
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = false
            // Only the selected tab gets the highlight color; the rest are reset to white so a
            // previous highlight does not remain.
            tvToTrinhTamLuu.setBackgroundColorz(R.color.clr_select_status)
            tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            tvToTrinhForward.setBackgroundColorz(R.color.white)
            tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            tvAllToTrinh.setBackgroundColorz(R.color.white)
            // A null count is treated as 0, so the tab shows the empty state without loading; the
            // list is fetched only for a positive count.
            if ((statementCountResponse.countToTrinhTamLuu ?: 0) > 0) {
                getListToTrinhWithPage(page)
            }
            else {
                // The list is hidden and the empty view shown without a request when the count
                // says there is nothing to load.
                noItem.show()
                rcvToTrinh.hide()
            }

        }
    }

    /**
     * Same flow as processToTrinhTamLuu, keyed on the waiting-approval count instead.
     */
    private fun processToTrinhChoDuyet() {
        page = 0
        resetSortLayout()
        binding!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = true
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = false
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = false
            tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            tvToTrinhChoDuyet.setBackgroundColorz(R.color.clr_select_status)
            tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            tvToTrinhForward.setBackgroundColorz(R.color.white)
            tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            tvAllToTrinh.setBackgroundColorz(R.color.white)
            if ((statementCountResponse.countToTrinhChoDuyet ?: 0) > 0) {
                getListToTrinhWithPage(page)
            }
            else {
                noItem.show()
                rcvToTrinh.hide()
            }

        }
    }

}
