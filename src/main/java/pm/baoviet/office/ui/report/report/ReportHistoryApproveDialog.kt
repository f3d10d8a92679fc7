/*
 * Shows an approval dialog for a report. setData should run before the view is built, because
 * configView reads typeScreen and getDataCurrentLogin writes into the ContentApprove that setData
 * derives from the Content. The radio buttons set the approval code on that request, and the
 * accept button adds the encoded comment and sends it through the view model. The view model
 * answers through the navigator callbacks, which close the dialog and hand the result to the
 * listener. The history button instead posts events that open the approval history fragment.
 */
package pm.baoviet.office.ui.report.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.google.gson.Gson
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.databinding.ApproveReportHistoryDialogBinding
import pm.baoviet.office.ui.report.report.adapter.ReportApproveViewModel
import pm.baoviet.office.ui.task.history.HistoryReportFragment
import pm.baoviet.office.utils.encode
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.widget.CustomEditTextMaterial

class ReportHistoryApproveDialog :
    BaseDialogAndroidX<ApproveReportHistoryDialogBinding, ReportApproveViewModel>(),
    ReportHistoryApproveNavigator, View.OnClickListener {
    /**
     * Koin supplies this instance lazily, and getViewModel returns the same one, so the base class
     * and this dialog share it.
     */
    private val reportApproveViewModel: ReportApproveViewModel by viewModel()
    /**
     * Gets the outcome after a successful approval; if it is null, the dialog only closes.
     */
    private var listener: OnListener? = null
    val TAG = "ReportHistoryApprove"
    /**
     * Built in setData and changed by clicks; while it is null, the radio and accept clicks do
     * nothing.
     */
    private var contentApprove: ContentApprove? = null
    private var content: Content? = null
    /**
     * Picks the radio labels in configUI; any other value keeps the layout's own text.
     */
    private var typeScreen: String? = null

    fun getListener(): OnListener? {
        return listener
    }

    fun setListener(listener: OnListener?) {
        this.listener = listener
    }

    override fun getViewModel(): ReportApproveViewModel {
        return reportApproveViewModel
    }


    /**
     * The navigator is registered first so the view model's results reach approveReportSuccess and
     * approveReportFail.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        reportApproveViewModel.setNavigator(this)
        configView()

    }


    @SuppressLint("UseRequireInsteadOfGet", "ResourceType")
    private fun configView() {
        // The accept handler finds this field with findViewById instead of through the binding, so
        // the id set here is the one that lookup relies on.
        this.binding?.edtApproveReportHis?.setId(pm.baoviet.office.uat.R.id.edt_approve_report_his)
        val window = dialog?.window
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window go on to the windows
        // behind it.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        // Clears any earlier comment each time the view is set up.
        binding!!.edtApproveReportHis.setText("")

        binding!!.imgClose.setOnClickListener(this)
        binding!!.radTraLaiReportHis.setOnClickListener(this)
        binding!!.radKhongPheDuyetReportHis.setOnClickListener(this)
        binding!!.radPheDuyetReportHis.setOnClickListener(this)
        binding!!.tvBoQuaHis.setOnClickListener(this)
        binding!!.tvChapNhanHis.setOnClickListener(this)
        binding!!.tvViewLichSuHis.setOnClickListener(this)

        // The labels change only if setData supplied a screen type.
        typeScreen?.let { configUI(it) }

        // Runs after setData's conversion and overwrites the new-department fields with the
        // logged-in user's values.
        this.getDataCurrentLogin()
    }

    /**
     * Keeps the original content for the history screen and converts a copy into the request that
     * is sent.
     */
    fun setData(content: Content, typeScreen: String) {
        this.content = content
        this.contentApprove = convertToContentApprove(content)
        this.typeScreen = typeScreen
    }


    private fun getDataCurrentLogin() {
        // Each user lookup is wrapped in try, so an exception gives null instead of ending the
        // dialog.
        val departmentId: String? = try {
            reportApproveViewModel.dataManager.user?.departmentId
        } catch (e: Exception) {
            null
        }
        val departmentName: String? = try {
            reportApproveViewModel.dataManager.user?.departmentName
        } catch (e: Exception) {
            null
        }
        // A department id of "12" becomes 12, and a missing or empty id clears departmentIdNew;
        // toInt throws on text that is not numeric.
        if (!departmentId.isNullOrEmpty()) {
            contentApprove?.departmentIdNew = departmentId.toInt()
        } else {
            contentApprove?.departmentIdNew = null
        }
        contentApprove?.departmentNameNew = departmentName
    }

    @SuppressLint("LongLogTag")
    private fun configUI(it: String) {
        // "DIALOG_THONG_QUA" and "DIALOG_PHE_DUYET" each load their own pair of string resources
        // for the two radio buttons.
        when (it) {
            "DIALOG_THONG_QUA" -> {
                binding!!.radPheDuyetReportHis.setText(getString(R.string.txt_thong_qua))
                binding!!.radKhongPheDuyetReportHis.setText(getString(R.string.txt_khong_thong_qua))
            }
            "DIALOG_PHE_DUYET" -> {
                binding!!.radPheDuyetReportHis.setText(getString(R.string.txt_phe_duyet_his))
                binding!!.radKhongPheDuyetReportHis.setText(getString(R.string.khong_phe_duyet))
            }
            else -> {
            }
        }
    }

    @SuppressLint("LongLogTag")
    override fun onClick(v: View?) {
        // Clicks are matched by view id. radTraLaiReportHis sets approve to 3,
        // radKhongPheDuyetReportHis to 2 and radPheDuyetReportHis to 1; with no choice, approve
        // keeps the value copied from content, or 1.
        when (v?.id) {
            binding!!.imgClose.id -> {
                dismissAllowingStateLoss()
            }
            binding!!.radTraLaiReportHis.id -> {
                contentApprove?.approve = 3
            }
            binding!!.radKhongPheDuyetReportHis.id -> {
                contentApprove?.approve = 2
            }
            binding!!.radPheDuyetReportHis.id -> {
                contentApprove?.approve = 1
            }
            binding!!.tvBoQuaHis.id -> dismissAllowingStateLoss()
            binding!!.tvChapNhanHis.id -> {
                // If the field is not found or has no text, about is set to null.
                contentApprove?.about = view?.findViewById<CustomEditTextMaterial>(R.id.edt_approve_report_his)?.text?.let { encode(it) }
                // The request is sent only if setData ran; the result comes back through the
                // navigator callbacks.
                contentApprove?.let {
                    Log.e(TAG, "contentApprove: ${Gson().toJson(contentApprove)}")
                    reportApproveViewModel.approve(it)
                }
            }

            binding!!.tvViewLichSuHis.id -> {
                // The dialog closes first, then the title and navigation events are posted; the
                // bundle carries the content and its id for the history fragment.
                dismissAllowingStateLoss()
                val bundle = Bundle()
                bundle.putString("TYPE_HIS_REPORT", "TYPE_PROPOSAL_REPOST_HISTORY")
                bundle.putParcelable("CONTENT_KEY", this@ReportHistoryApproveDialog.content)
                this@ReportHistoryApproveDialog.content?.id?.let { bundle.putString("proposalHistoryReportId", it) }
                val title = context!!.resources.getString(R.string.lich_su_phe_duyet)
                postNormal(EventUpdateTitle(title, false))
                postNormal(EventNextFragmentTask(HistoryReportFragment::class.java, bundle, true))
            }
            else -> {
            }
        }
    }

    override fun approveReportSuccess(contentResult: Content) {
        toast(getString(R.string.txt_cap_nhat_thanh_cong))
        // If checkEnd is true, the listener's onDismiss runs. If it is false, onShowPopupTrinhTiep
        // gets the result. If it is null, the dialog stays open and shows an error toast.
        if (contentResult.checkEnd == true) {
            dismissAllowingStateLoss()
            listener?.onDismiss()
        } else if (contentResult.checkEnd == false) {
            dismissAllowingStateLoss()
            listener?.onShowPopupTrinhTiep(contentResult)
        } else {
            Log.e(TAG, "Lỗi contentResult.checkEnd = null")
            toast("Lỗi không xác định")
        }

    }

    /**
     * On failure the dialog closes and shows the server's message.
     */
    override fun approveReportFail(msg: String) {
        dismissAllowingStateLoss()
        toast(msg)
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    interface OnListener {
        fun onDismiss()
        fun onShowPopupTrinhTiep(content: Content)
    }

    override fun getBindingVariable(): Int {
        return 33
    }

    override fun getLayoutId(): Int {
        return R.layout.approve_report_history_dialog
    }

    /**
     * Maps fields by position. Missing strings become "", dates pass through formatDateSendServer,
     * detail is encoded, and approve defaults to 1.
     */
    private fun convertToContentApprove(content: Content): ContentApprove {
        return ContentApprove(
            content.id,
            content.authority,
            content.proposalNumber,
            content.chkOnline,
            content.type?.type,
            content.createDate?.let { formatDateSendServer(it) },
            content.priority?.type,
            content.security?.type,
            content.proposalName ?: "",
            content.summary ?: "",
            content.detail?.let { encode(it) } ?: "",
            content.regulationChk,
            content.fileAttachchk,
            content.fileattachDetail ?: "",
            content.departmentApprove,
            content.departmentRelChk,
            content.directorApproveChk,
            content.personSubmit,
            content.departmentId ?: "",
            content.departmentName ?: "",
            content.staffId,
            content.staffName ?: "",
            content.companyId.toString(),
            content.companyName ?: "",
            content.bvsysDate?.let { formatDateSendServer(it) },
            content.status,
            content.approve ?: 1,
            "",
            null,
            null,
            content.checkEnd,
            content.parentId
        )
    }

}
