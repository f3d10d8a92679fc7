package pm.baoviet.office.ui.statement.create.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.event.EventNextFragment
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.UserSignature
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.preview.all.PreviewAllFragment
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.utils.AlertUtils
import pm.baoviet.office.utils.FileUtils
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal

open class CreateStatementFagFragment :
    BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator, OnSetUpToolBar, ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {

    private var attfileSelected: AttachFile? = null

    private var documentAdapter: DocumentAdapter? = null

    private var positionSelected = 0

    val handler = Handler(Looper.getMainLooper())

    private lateinit var content: Content

    private fun setUpAttachDocument() {

        // Tapping a document opens one of two previews: when the screen is not in action mode 1
        // and the file name ends in "pdf", it opens the signing preview; otherwise it opens the
        // read-only viewer.
        documentAdapter = DocumentAdapter { file, position ->

            val action = getAction()
            // A null action counts as editable, the same rule used for setEditable and
            // onChooseAttachFile.
            if ((action == null || action != 1)
                && file.name?.substringAfterLast('.') == "pdf"
            ) {
                // The tapped position and file are kept so a later signature result can be matched
                // to the file.
                positionSelected = position
                attfileSelected = file
                val fragment = PreviewPdfFragment()
                val args = Bundle()
                args.putString(
                    "PDF_FILE_URL",
                    file.url
                )
                // If listUserSignature is not an ArrayList, the cast yields null and no approvers
                // are passed.
                args.putParcelableArrayList("PDF_APPROVER", file.listUserSignature as? java.util.ArrayList<UserSignature>)
                args.putString("PDF_RESULT", "NORMAL")
                disableMenu()
                postNormal(EventUpdateTitle("Chỉ định ký"))
                postNormal(EventNextFragment(fragment::class.java, args, true))
            } else {
                disableMenu()
                val bundle = Bundle()
                postNormal(EventUpdateTitle("Tờ trình số ${content.id}"))

                // Relative paths are resolved against the server root before previewing
                if (file.url?.startsWith("/") == true) {
                    val urlFull = "https://intranet.example/" + file.url?.removeRange(0, 1).toString()
                    bundle.putString(
                        "URL_FILE",
                        "http://docs.google.com/gview?embedded=true&url=${urlFull}"
                    )
                } else {
                    bundle.putString(
                        "URL_FILE",
                        "http://docs.google.com/gview?embedded=true&url=${"https://intranet.example/" + file.url}"
                    )
                }
                postNormal(EventNextFragment(PreviewAllFragment::class.java, bundle, true))
            }

        }

        getBinding()?.rcvDocument?.adapter = documentAdapter
        val action = getAction()
        // Documents can be edited in every mode except action 1.
        documentAdapter?.setEditable(action == null || action != 1)
        documentAdapter?.setOnAdapterListener(AttachDocumentListener(this))
        getBinding()?.imgAddAttackFile?.setOnClickListener {
            checkPermission(1005)
        }
    }

    /**
     * The 400 ms delay lets layout settle so scrollViewParent.top has its final value before
     * scrolling.
     */
    private fun scrollToView(scrollViewParent: View) {
        val runnable = Runnable {
            // Runs on the main looper after the delay; if the view is destroyed first,
            // getBinding() may be null and this throws.
            getBinding()!!.nsvCreateGroupTask.smoothScrollTo(0, scrollViewParent.top)
        }
        handler.postDelayed(runnable, 400)
    }

    override fun getListPhongBanPhoiHopDaFailure(message: String?) {
        if (message != null) {
            Log.e("===>", "Get list phong ban: $message")
        } else {
            Log.e("===>", "Get list phong ban: Lỗi không xác định")
        }
    }

    /**
     * A single chosen file comes back in data.data and several come back in clipData; data is
     * checked first, so clipData is ignored when both are set. Files whose path cannot be resolved
     * are skipped, so the list may be empty.
     */
    private fun handlerDataResponse(data: Intent?): List<AttachFile> {
        val attachFileList = ArrayList<AttachFile>()
        if (data?.data != null) {
            val fileUri = data.data
            fileUri?.let {
                val fileSelect = FileUtils.getFilePath(requireContext(), it)
                if (fileSelect != null) {
                    val atfileSelected = AttachFile()
                    atfileSelected.name = fileSelect.name
                    atfileSelected.url = fileSelect.absolutePath
                    attachFileList.add(atfileSelected)
                }
            }

        } else if (data != null) {
            val clipData = data.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val fileSelect =
                        FileUtils.getFilePath(requireContext(), data.clipData!!.getItemAt(i)!!.uri!!)
                    if (fileSelect != null) {
                        val atfileSelected = AttachFile()
                        atfileSelected.name = fileSelect.name
                        atfileSelected.url = fileSelect.absolutePath
                        attachFileList.add(atfileSelected)
                    }
                }
            }
        }

        return attachFileList
    }

    override fun onChooseAttachFile() {
        val action = getAction()
        // In mode 1, attaching is still allowed when isViewDaDuyetCoTheAttachFile() returns true.
        if (action == null || action != 1 || isViewDaDuyetCoTheAttachFile()) {
            checkPermission(1005)
        }
    }

    /**
     * Modes 2 and 5 create a new statement and mode 3 edits an existing one. actionClick 1 and 4
     * save a draft, while 2 submits only after the user confirms. Any other combination does
     * nothing.
     */
    private fun onExecuteAction() {
        when (getAction()) {
            2, 5 -> {
                when(actionClick) {
                    1 -> {
                        getCreateStatementFagViewModel().luuTamToTrinh(
                            content
                        )
                    }
                    2 -> {
                        AlertUtils.show(childFragmentManager, getMessageAlertApprove(), null, 1,
                            object : ConfirmDialog.ConfirmListener {
                                override fun onYesClick() {
                                    getCreateStatementFagViewModel().taoMoiOrGhiNhanToTrinh(content)
                                }
                            }, null)
                    }
                    4 -> {
                        getCreateStatementFagViewModel().luuTamToTrinh(
                            content
                        )
                    }
                }
            }
            3 -> {
                when(actionClick) {
                    1 -> {
                        getCreateStatementFagViewModel().editLuuTamToTrinh(
                            content
                        )
                    }
                    2 -> {
                        AlertUtils.show(childFragmentManager, getMessageAlertApprove(), null, 1,
                            object : ConfirmDialog.ConfirmListener {
                                override fun onYesClick() {
                                    getCreateStatementFagViewModel().editTaoMoiOrGhiNhanToTrinh(content)
                                }
                            }, null)
                    }
                    4 -> {
                        getCreateStatementFagViewModel().editLuuTamToTrinh(
                            content
                        )
                    }
                }
            }

        }
    }

    override fun onError(msg: String?) {
        // A null message falls back to the generic error string.
        AlertUtils.show(childFragmentManager, msg ?: getString(R.string.error), null, 0, null, null)
    }

    /**
     * Holds the button last pressed and is read by onExecuteAction; it starts at 0, which triggers
     * nothing.
     */
    private var actionClick = 0
}
