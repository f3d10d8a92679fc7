/*
 * Lets the user approve or reject a plan with a required comment, or shows an earlier decision
 * read-only. When IS_APPROVED is true, updateUI locks the radio buttons and the comment field,
 * hides the button and requests the stored decision, which returns through
 * getDetailApproveSuccess. Otherwise the approve option is preselected. save checks the comment
 * and the connection, fills one lazily created PlanApproveVM and calls approvePlan, whose result
 * comes back through approveSuccess or approveFailed. On success it posts events that close this
 * screen, refresh the approve button and reload the task list that opened it.
 */
package pm.baoviet.office.ui.task.approve

import android.os.Bundle
import android.view.View

import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.request.PlanApproveVM
import pm.baoviet.office.databinding.FragmentApproveBinding
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventReloadChildTask
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventUpdateBtnPheDuyet
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.postSticky

class ApproveFragment : BaseFragment<FragmentApproveBinding, ApproveViewModel>(), ApproveNavigator {

    private val approveViewModel: ApproveViewModel by viewModel()

    private val taskType by argument("taskType", "PERSONAL_TASK")

    private val currentScreen by argument(
        "CURRENT_SCREEN",
        "HOME_SCREEN"
    )

    /**
     * Falls back to -1 when the caller passes no planId.
     */
    private val planId by argument("planId", -1)

    private val isApprove by argument("IS_APPROVED", false)

    private val planApproveVM by lazy {
        PlanApproveVM()
    }

    override fun getViewModel(): ApproveViewModel {
        return approveViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.approveModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_approve
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set first so that the result of getApproveDetail reaches this fragment.
        approveViewModel.setNavigator(this)

        if (isApprove) {
            binding!!.radPheDuyet.apply {
                isClickable = false
                isFocusable = false
            }
            binding!!.radKhongPheDuyet.apply {
                isClickable = false
                isFocusable = false
            }
            binding!!.edtApprove.apply {
                setEditTextEnabled(false)
                setRequired(false)
            }
            binding!!.btnApprove.hide()

            approveViewModel.getApproveDetail(planId)
        } else {
            binding!!.radPheDuyet.isChecked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboardOutSide(view)
    }

    override fun save() {
        if (checkErr().isEmpty()) {
            if (isConnectedInternet()) {
                planApproveVM.comment = binding!!.edtApprove.text
                // The status follows the radio choice, so an unchecked approve option sends
                // UNAPPROVED.
                planApproveVM.status = if (binding!!.radPheDuyet.isChecked)
                    "APPROVED" else "UNAPPROVED"
                hideKeyboard()
                approveViewModel.approvePlan(planId, planApproveVM)
            } else {
                toast(getString(R.string.no_internet_connection))
            }
        } else {
            toast(checkErr())
        }
    }

    override fun approveSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.phe_duyet_thanh_cong))
        postNormal(EventBackFragment(EventConstant.PHE_DUYET_FRAG))
        postNormal(EventUpdateBtnPheDuyet())
        // Only HOME_SCREEN and SPLIT_SCREEN trigger a sticky reload, and any other currentScreen
        // value reloads nothing.
        when (currentScreen) {
            "HOME_SCREEN" -> {
                postSticky(EventReloadTask(taskType, true))
            }
            "SPLIT_SCREEN" -> {
                postSticky(EventReloadChildTask(true))
            }
        }
    }

    override fun getDetailApproveSuccess(planApproveVM: PlanApproveVM) {
        // Any status other than UNAPPROVED, null included, checks the approve option.
        binding!!.radPheDuyet.isChecked = !(planApproveVM.status == "UNAPPROVED")
        binding!!.radKhongPheDuyet.isChecked = planApproveVM.status == "UNAPPROVED"
        planApproveVM.comment?.let {
            binding!!.edtApprove.setText(it)
        }
    }

    override fun approveFailed(msg: String) {
        toast(msg)
    }

    /**
     * Each message ends in a newline and the final one is trimmed, so a missing comment gives
     * "msg\n" and then "msg". An empty result means the input passed.
     */
    private fun checkErr(): String {
        val sb = StringBuilder()
        with(binding!!) {
            // check nội dung
            if (edtApprove.text.isEmpty()) {
                sb.append(getString(R.string.nhap_y_kien_chi_dao) + "\n")
            }
        }
        if (sb.length > 2) {
            sb.delete(sb.length - 1, sb.length)
        }
        return sb.toString()
    }
}
