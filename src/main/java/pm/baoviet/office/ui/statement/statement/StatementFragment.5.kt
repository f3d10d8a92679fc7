package pm.baoviet.office.ui.statement.statement

import android.content.Intent
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.Logger
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentStatementBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.dialog.forward.ForwardFragment
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.payment.activity.PaymentActivity
import pm.baoviet.office.ui.statement.statement.adapter.StatementAdapter
import pm.baoviet.office.utils.AlertUtils

/**
 * Fragment for a list of statements; it acts as the listener for item clicks, pull-to-refresh,
 * continue-approval confirmation and parallel/serial approval results, and decides which
 * OptionDialog variant to open for the selected content.
 */
class StatementFragment : QuickSearchBaseFragment<FragmentStatementBinding, StatementFragViewModel>(), StatementFragNavigator,
    StatementAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
    StatementSection.Interactor, ContinueApprovalDialog.ContinueApprovalListener , ParallelSerialFragment.ApprovalStatementListener {

    private lateinit var binding: FragmentStatementBinding
    private lateinit var statementAdapter: StatementAdapter
    /**
     * Defaults to -1, so until a type is assigned, both statementReadyApprove and
     * statementApproval take their else branches.
     */
    private var typeStatement: Int? = -1
    private var content: Content? = null
    private var user: User? = null
    private var positionItemSelect = -1
    private var isOpenFromNotify = false
    private var isCreateOnItemClick = false

    companion object{
        val logger = Logger(StatementFragment::class.java.simpleName)
    }

    private fun statementAddApprove(){
        activity?.let {
            val bottomSheetFragment = ParallelSerialFragment()
            // Content is passed both as a property and in the arguments bundle under
            // "data_approval_statement"; only the bundle survives fragment recreation.
            bottomSheetFragment.content = content
            val bundle = Bundle()
            bundle.putParcelable("data_approval_statement", content)
            bottomSheetFragment.arguments = bundle
            // Nothing is shown when the fragment is not attached to an activity.
            bottomSheetFragment.show(it.supportFragmentManager, ParallelSerialFragment.TAG)
        }
    }

    private fun statementHandling(content: Content?) {
        logger.e("abc${user?.departmentRole?.first()?.role?.key}")
        // first() throws NoSuchElementException when departmentRole is an empty list; only a null
        // list is short-circuited by the safe calls.
        if (user?.departmentRole?.first()?.role?.key != Const.ROLE_KEY_CHUYEN_VIEN) {
            showOptionDialogTTDen()
        } else {
            toast(getString(R.string.message_not_handling))
        }
    }

    override fun statementReadyApprove(content: Content?) {
        // TT_DEN and TT_ALL share the incoming-statement dialog; every other type, including the
        // initial -1, gets the outgoing one.
        if (typeStatement == Const.TT_DEN || typeStatement == Const.TT_ALL) {
            showOptionDialogTTDen()
        } else {
            showOptionDialogTTDi()
        }
    }

    override fun statementApproval() {
        // Only TT_ALL opens a dialog here; other types load the detail by id instead, and nothing
        // happens when content or its id is null.
        if (typeStatement == Const.TT_ALL) {
            showOptionDialogTTAll()
        } else {
            val idTT = content?.id
            idTT?.let { viewModel.getDetailStatement(it) }
        }
    }

    private fun showOptionDialogTTDi() {
        // Nothing is shown when no content is selected, so callers must set content first.
        content?.let { content ->
            var role = user?.departmentRole?.first()?.role?.key
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putString("TYPE_ROLE", role)
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", content.checkLeaderNoApprove ?: false)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", content.checkSecretaryNoApprove ?: false)
            bundle.putBoolean(
                "PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO",
                content.checkSecretaryNoApprove == true && content.checkLeaderNoApprove == true
            )
            bundle.putBoolean(
                "PUT_USER_IS_LANH_DAO_OR_THU_KY",
                content.checkSecretaryNoApprove == true || content.checkLeaderNoApprove == true
            )
            // Defaults to false so the dialog always receives the key; it is only turned on for
            // related content whose status is outside 11, 13, 14 and 15.
            bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", false)
            if (content?.checkRelateTo ==true){
                // A null status is not in the list, so related content with no status still shows
                // this option.
                if (content.status !in listOf(
                        11,
                        13,
                        14,
                        15,
                    )
                ) {
                    bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", true)
                }
            }
            bundle.putInt("STATUS_TO_TRINH", content.status ?: -1)
            // TYPE_OPTION 6 is shared by every statement dialog here; TYPE_TO_TRINH tells them
            // apart (19, 22, 23, 24, 25).
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 19)
            bundle.putParcelable("CONTENT_TT", content)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")
            // The listener is attached after show(); show() only commits a transaction, so it is
            // set before the dialog can deliver any selection.
            dialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    /**
     * The approver dialog opens only after the user confirms in the alert.
     */
    private fun statementContinueApproval(content: Content) {
        AlertUtils.show(
            childFragmentManager,
            "Bạn có chắc muốn trình tiếp người duyệt khác",
            null,
            1,
            object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {
                    content.let {content ->
                        val dialog = ContinueApprovalDialog.getInstance(content)
                        dialog.show(childFragmentManager,dialog.tag)
                    }
                }
            })
    }

    override fun onClickConfirmContinueApproval(dataContentChange: ContentChange) {
        viewModel.statementForwardApprover(dataContentChange)
    }

    /**
     * Reloads the list in the view model, then refreshes this screen and posts a UI state, in that
     * order.
     */
    override fun updateRecordSuccess() {
        viewModel.getAllTT(true)
        refresh()
        viewModel.uiChange.postValue(AppUiChangeConfig(true, false, false))
    }


    private fun showOptionDialogTTDen(){
        content?.let { content ->
            val role = user?.departmentRole?.first()?.role?.key
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 23)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putString("TYPE_ROLE", role)
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", content.checkLeaderNoApprove ?: false)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", content.checkSecretaryNoApprove ?: false)
            bundle.putBoolean(
                "PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO",
                content.checkSecretaryNoApprove == true && content.checkLeaderNoApprove == true
            )
            bundle.putBoolean(
                "PUT_USER_IS_LANH_DAO_OR_THU_KY",
                content.checkSecretaryNoApprove == true || content.checkLeaderNoApprove == true
            )
            // Null checkLogin is sent as false here, whereas showOptionDialogTTDaDuyet leaves the
            // key absent when it is null.
            bundle.putBoolean("IS_SHOW_CHECK_IN", content.checkLogin ?: false)
            bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", false)
            if (content?.checkRelateTo ==true){
                if (content.status !in listOf(
                        11,
                        13,
                        14,
                        15,
                    )
                ) {
                    bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", true)
                }
            }
            bundle.putInt("STATUS_TO_TRINH", content.status ?: -1)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")
            dialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    private fun showOptionDialogTTDaDuyet() {
        content?.let { content ->
            val role = user?.departmentRole?.first()?.role?.key
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 22)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putString("TYPE_ROLE", role)
            val putUserIsOnlyLdo = content?.checkLeaderNoApprove ?: false
            val putUserIsOnlyThuKy = content?.checkSecretaryNoApprove ?: false
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", putUserIsOnlyLdo)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", putUserIsOnlyThuKy)
            // Built from the null-coalesced locals; for example, leader true and secretary null
            // gives OR true and AND false.
            val isLdoOrKyChung = putUserIsOnlyThuKy || putUserIsOnlyLdo
            val isLdoAndKyChung = putUserIsOnlyThuKy && putUserIsOnlyLdo
            bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO", isLdoAndKyChung)
            bundle.putBoolean("PUT_USER_IS_LANH_DAO_OR_THU_KY", isLdoOrKyChung)
            // The key is written only when checkLogin is non-null, so the dialog reads its own
            // default otherwise.
            content.checkLogin?.let {
                bundle.putBoolean("IS_SHOW_CHECK_IN", it)
            }
            bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", false)
            if (content?.checkRelateTo ==true){
                if (content.status !in listOf(
                        11,
                        13,
                        14,
                        15,
                    )
                ) {
                    bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", true)
                }
            }
            bundle.putInt("STATUS_TO_TRINH", content.status ?: -1)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")
            dialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    private fun showOptionDialogTTDenCheckIn() {
        content?.let { content ->
            val role = user?.departmentRole?.first()?.role?.key
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 25)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putString("TYPE_ROLE", role)
            val putUserIsOnlyLdo = content?.checkLeaderNoApprove ?: false
            val putUserIsOnlyThuKy = content?.checkSecretaryNoApprove ?: false
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", putUserIsOnlyLdo)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", putUserIsOnlyThuKy)
            val isLdoOrKyChung = putUserIsOnlyThuKy || putUserIsOnlyLdo
            val isLdoAndKyChung = putUserIsOnlyThuKy && putUserIsOnlyLdo
            bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO", isLdoAndKyChung)
            bundle.putBoolean("PUT_USER_IS_LANH_DAO_OR_THU_KY", isLdoOrKyChung)
            bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", false)
            if (content?.checkRelateTo ==true){
                if (content.status !in listOf(
                        11,
                        13,
                        14,
                        15,
                    )
                ) {
                    bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", true)
                }
            }
            bundle.putInt("STATUS_TO_TRINH", content.status ?: -1)
            // The three opinion flags are set to false explicitly only for the check-in variant
            // (type 25).
            bundle.putBoolean("TYPE_OPINION", false)
            bundle.putBoolean("TYPE_OPINION_HISTORY", false)
            bundle.putBoolean("TYPE_OPINION_REFER", false)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")
            dialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    private fun statementPrint() {

    }

    private fun statementForward(){
        showPopupForward()
    }

    private fun openViewDetailStatementDeXuatThanhToan(isOpenFromToTrinhDen: Boolean) {
        val idToTrinh = content?.id
        // The intent is launched only for a non-null id; 1010 is the request code the result comes
        // back with.
        if (idToTrinh != null) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("ACTION_STATEMENT", 1)
            intent.putExtra("IS_OPEN_FROM_TO_TRINH_DEN", isOpenFromToTrinhDen)
            intent.putExtra("ID_TO_TRINH", content?.id)
            // Uses the activity's startActivityFromFragment so the result is routed back to this
            // fragment.
            activity?.startActivityFromFragment(this, intent, 1010)
        }
    }

    internal fun showPopupForward() {
        val dialog = ForwardFragment()
        dialog.isCancelable = true
        val bundle = Bundle()
        bundle.putParcelable("CONTENT_TT", content)
        dialog.arguments = bundle
        // Shown on the activity's fragment manager rather than childFragmentManager; it is skipped
        // when the fragment is detached.
        activity?.supportFragmentManager?.let { dialog.show(it, "DIALOG_SET_PLAN") }
    }

    private fun showOptionDialogTTAll() {
        content?.let { content ->
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 24)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putParcelable("CURRENT_USER", user)
            // For type 24 only the secretary flag is passed, under the lanh-dao-or-thu-ky key, and
            // no role or per-role flags are sent.
            bundle.putBoolean(
                "PUT_USER_IS_LANH_DAO_OR_THU_KY",
                content.checkSecretaryNoApprove ?: false
            )
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")
            dialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    override fun statementReceiveResult() {
        //not support
    }

    override fun statementReturnClarification(content: Content?) {
        //not support
    }

    override fun statementReturnCutPaste(content: Content?) {
        //not support
    }

    override fun statementCutPasteContent(content: Content?) {
        //not support
    }

    override fun statementReadyCutPaste(content: Content?) {
        //not support
    }

    override fun statementTransferExpertiseDraftReply(content: Content?) {
        //not support
    }

}
