/*
 * Shows an opinion dialog for one Content record, which the caller must pass with a screen type
 * through setData before the view is built. setData copies the record into a ContentApprove. When
 * the view is built, updateUI hides the radio group and close icon, wires every button to onClick,
 * relabels the radios by screen type and stamps the logged-in user's department onto that copy.
 * Accept builds a ContentRequestCanBoChoYKien from the typed text and the copy and passes it to
 * the view model, whose outcome returns through approveReportSuccess or approveReportFail. The
 * history button instead dismisses and posts events that open HistoryReportFragment.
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
import pm.baoviet.office.data.model.request.ContentRequestCanBoChoYKien
import pm.baoviet.office.databinding.CanBoReportDialogBinding
import pm.baoviet.office.ui.report.report.adapter.CanBoReportViewModel
import pm.baoviet.office.ui.task.history.HistoryReportFragment
import pm.baoviet.office.utils.encode
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CustomEditTextMaterial

class CanBoChoYKienDialog : BaseDialogAndroidX<CanBoReportDialogBinding, CanBoReportViewModel>(),
    CanBoReportNavigator, View.OnClickListener {

    private val canBoReportViewModel: CanBoReportViewModel by viewModel()
    /**
     * Working copy built by setData. While it is null, every approve assignment and department
     * stamp is skipped by the safe calls.
     */
    private var contentApprove: ContentApprove? = null
    private var content: Content? = null
    /**
     * Only the values DIALOG_THONG_QUA and DIALOG_PHE_DUYET change the radio labels.
     */
    private var typeScreen: String? = null
    var listener: OnListener? = null
    val TAG = "CanBoChoYKienDialog"

    /**
     * Renaming the JVM method avoids a signature clash with the setter Kotlin generates for the
     * public listener property.
     */
    @JvmName("setListenerOf")
    fun setListener(listener: OnListener?) {
        this.listener = listener
    }

    override fun getViewModel(): CanBoReportViewModel = canBoReportViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        canBoReportViewModel.setNavigator(this)
        binding.rgr.visibility = View.GONE
        binding.imgClose.visibility = View.GONE
        binding.tvChoYKien.visibility = View.VISIBLE
        configView()
    }

    @SuppressLint("SetTextI18n")
    private fun configView() {
        // The accept branch looks this view up by R.id.edt_approve_report_his, so the id set here
        // must equal that value for the lookup to find it.
        binding.edtApproveReportHis.id = pm.baoviet.office.uat.R.id.edt_approve_report_his
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window pass to the windows behind
        // it instead of being consumed.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        binding.edtApproveReportHis.setText("")
        binding.imgClose.setOnClickListener(this)
        binding.radTraLaiReportHis.setOnClickListener(this)
        binding.radKhongPheDuyetReportHis.setOnClickListener(this)
        binding.radPheDuyetReportHis.setOnClickListener(this)
        binding.tvBoQuaHis.setOnClickListener(this)
        binding.tvChapNhanHis.setOnClickListener(this)
        binding.tvViewLichSuHis.setOnClickListener(this)
        binding.edtApproveReportHis.setTextHint("")

        // If setData has not run, the layout's default labels stay.
        typeScreen?.let { configUI(it) }
        // This writes into contentApprove, so it also depends on setData having run.
        getDataCurrentLogin()
    }

    fun setData(content: Content, typeScreen: String) {
        this.content = content
        contentApprove = convertToContentApprove(content)
        this.typeScreen = typeScreen
    }

    /**
     * Each user field is read in its own try block, so a failure on one still lets the other be
     * read. A failed read leaves that value null.
     */
    private fun getDataCurrentLogin() {
        var departmentId: String? = null
        var departmentName: String? = null
        try {
            departmentId = canBoReportViewModel.dataManager.user?.departmentId
        } catch (e: Exception) {
        }
        try {
            departmentName = canBoReportViewModel.dataManager.user?.departmentName
        } catch (e: Exception) {
        }

        // A null or empty id clears departmentIdNew; otherwise the text is parsed, so "12" becomes
        // 12.
        if (!departmentId.isNullOrEmpty() && departmentId.isNotEmpty()) {
            contentApprove?.departmentIdNew = departmentId.toInt()
        } else {
            contentApprove?.departmentIdNew = null
        }
        contentApprove?.departmentNameNew = departmentName
    }

    private fun configUI(typeScreen: String) {
        // Any other type leaves both labels unchanged.
        when (typeScreen) {
            "DIALOG_THONG_QUA" -> {
                binding.radPheDuyetReportHis.text = getString(R.string.txt_thong_qua)
                binding.radKhongPheDuyetReportHis.text = getString(R.string.txt_khong_thong_qua)
            }
            "DIALOG_PHE_DUYET" -> {
                binding.radPheDuyetReportHis.text = getString(R.string.txt_phe_duyet_his)
                binding.radKhongPheDuyetReportHis.text = getString(R.string.khong_phe_duyet)
            }
        }
    }

    override fun onClick(v: View?) {
        // The when branch picks the first view whose id matches the clicked view.
        when (v?.id) {
            binding.imgClose.id -> {
                dismissAllowingStateLoss()
            }
            // Each radio overwrites approve, which started as the record's value or 1; the last
            // radio clicked wins.
            binding.radTraLaiReportHis.id -> {
                contentApprove?.approve = 3
            }
            binding.radKhongPheDuyetReportHis.id -> {
                contentApprove?.approve = 2
            }
            binding.radPheDuyetReportHis.id -> {
                contentApprove?.approve = 1
            }
            binding.tvBoQuaHis.id -> {
                dismissAllowingStateLoss()
            }
            binding.tvChapNhanHis.id -> {
                val content = ContentRequestCanBoChoYKien()
                // The typed text is encoded before sending; view!! relies on the dialog's view
                // existing while its buttons can be clicked.
                content.about = encode(view!!.findViewById<CustomEditTextMaterial>(R.id.edt_approve_report_his).text)
                // The copy's id text must be a whole number for toInt.
                content.id = contentApprove?.id?.toInt()
                content.departmentId = contentApprove?.departmentId?.toDouble()?.toInt()
                content.departmentName = contentApprove?.departmentName
                content.proposalName = contentApprove?.proposalName
                Log.e(TAG, "content: ${Gson().toJson(content)}")
                // The dialog stays open until the view model answers through approveReportSuccess
                // or approveReportFail.
                canBoReportViewModel.updateReportRelatedTo(content)
            }
            binding.tvViewLichSuHis.id -> {
                // The dialog dismisses first, then posts a title update and a navigation event
                // whose bundle carries the proposal number, name and the whole record.
                dismissAllowingStateLoss()
                val bundle = Bundle()
                bundle.putString("TYPE_HIS_REPORT", "TYPE_PROPOSAL_REPOST_HISTORY")
                bundle.putString("ID_TO_TRINH_PRO", content?.proposalNumber)
                bundle.putString("CONTENT_TO_TRING_HIS", content?.proposalName)
                bundle.putParcelable("CONTENT_KEY", content)
                // The id entry is added only when the id is non-null, so the receiving screen must
                // cope with it being absent.
                content?.id?.let { bundle.putString("proposalHistoryReportId", it) }
                // context!! relies on the fragment still being attached when this runs right after
                // dismissal.
                postNormal(EventUpdateTitle(context!!.resources.getString(R.string.lich_su_phe_duyet), false))
                postNormal(EventNextFragmentTask(HistoryReportFragment::class.java, bundle, true))
            }
        }
    }

    /**
     * On success the dialog dismisses and then calls the listener's onDismiss; the returned record
     * is not read.
     */
    override fun approveReportSuccess(contentResult: Content) {
        toast(this.getString(R.string.txt_cap_nhat_thanh_cong))
        dismissAllowingStateLoss()
        listener?.onDismiss()
    }

    /**
     * On failure the dialog closes before showing the message, and the listener is not called.
     */
    override fun approveReportFail(msg: String) {
        dismissAllowingStateLoss()
        toast(msg)
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    /**
     * Null dates and detail stay null; present dates are formatted for the server and detail is
     * encoded. Authority and companyName fall back to empty text, approve falls back to 1, and the
     * new department fields start null for getDataCurrentLogin to fill.
     */
    private fun convertToContentApprove(content: Content): ContentApprove {
        return ContentApprove(
            id = content.id,
            authority = content.authority ?: "",
            proposalNumber = content.proposalNumber,
            chkOnline = content.chkOnline,
            type = content.type?.type,
            createDate = if (content.createDate == null) {
                null
            } else {
                formatDateSendServer(content.createDate!!)
            },
            priority = content.priority?.type,
            security = content.security?.type,
            proposalName = content.proposalName,
            summary = content.summary,
            detail = if (content.detail == null) null else encode(content.detail!!),
            regulationChk = content.regulationChk,
            fileAttachchk = content.fileAttachchk,
            fileattachDetail = content.fileattachDetail,
            departmentApprove = content.departmentApprove,
            departmentRel_chk = content.departmentRelChk,
            directorApprove_chk = content.directorApproveChk,
            personSubmit = content.personSubmit,
            departmentId = content.departmentId,
            departmentName = content.departmentName,
            departmentIdNew = null,
            departmentNameNew = null,
            staffId = content.staffId,
            staffName = content.staffName,
            companyId = content.companyId.toString(),
            companyName = content.companyName ?: "",
            bvsysDate = if (content.bvsysDate == null) {
                null
            } else {
                formatDateSendServer(content.bvsysDate!!)
            },
            status = content.status,
            approve = content.approve ?: 1,
            about = "",
            checkEnd = content.checkEnd,
            parentId = content.parentId
        )
    }

    override fun getBindingVariable(): Int = 33

    override fun getLayoutId(): Int {
        return R.layout.can_bo_report_dialog
    }

    /**
     * Of these, only onDismiss is called here, after a successful update.
     */
    interface OnListener {
        fun onShowPopupTrinhTiep(content: Content)
        fun onDismiss()
    }


}
