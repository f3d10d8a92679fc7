package pm.baoviet.office.ui.statement.create.fragment

import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.event.EventNextFragment
import com.utils.ext.hide
import com.utils.ext.setBackgroundColorz
import jp.wasabeef.richeditor.RichEditor
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DataSourceItem2
import pm.baoviet.office.data.model.UserSignature
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.preview.all.PreviewAllFragment
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal

class CreateStatementFagFragment : BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator, OnSetUpToolBar, ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {

    private var adapterCollaborate: CollaborateAdapter? = null
    private var adapterFileNeedApprove: DocumentAdapter? = null
    var adapterUserApprove: ApproveAdapter? = null
    private lateinit var mEditor: RichEditor
    lateinit var content: Content

    /**
     * Shows the other-information section before locking so the disabled fields are still visible,
     * then hides the bottom buttons so nothing can be submitted.
     */
    private fun disableAllView() {
        expandView(binding?.tvOtherInformation, binding?.lnOther)
        // Disabling the container alone does not stop the rich editor from taking input, so input
        // is turned off on it separately and it is greyed.
        AppUtils.setViewAndChildrenEnabled(binding!!.rlContain, false)
        binding!!.llBottomButton.hide()
        val edtContentDetail = binding!!.edtContentDetail
        edtContentDetail.setInputEnabled(false)
        edtContentDetail.setBackgroundColor(
            ContextCompat.getColor(
                edtContentDetail.context, R.color.light_gray
            )
        )
        binding!!.flContentDetail.setBackgroundColorz(R.color.light_gray)

        disableDiaDiemCongTac()
        disableThoiGianCongTac()
        disablePhuongTienDiChuyen()
        disableTamUngChiPhiCongTac()
        disableListGroup()
        disableApproval()
        disableVacation()
    }

    /**
     * The collaborator adapter is locked too, because its rows sit outside the disabled
     * container's direct fields.
     */
    private fun disableDiaDiemCongTac() {
        binding?.imgAddCollaborate?.isVisible = false
        binding?.edtSearchCollaborate?.isEnabled = false
        adapterCollaborate?.setEnable(false)
    }

    private fun disableThoiGianCongTac() {
        binding!!.edtContainerBusinessStartDate.isEnabled = false
        binding?.edtContainerBusinessEndDate?.isEnabled = false
    }

    private fun disablePhuongTienDiChuyen() {
        binding!!.spnChieuDi.isEnabled = false
        binding!!.spnChieuVe.isEnabled = false
    }

    private fun disableTamUngChiPhiCongTac() {
        binding!!.editContainerMoney.isEnabled = false
        binding!!.editContainerReceiver.isEnabled = false
        binding!!.editContainerBankNumber.isEnabled = false
    }


    override fun getDanhSachPhuongTienDiChuyenSuccess(listCataTranpost: List<DataSourceItem2>) {
        // Both directions share one name list; the click position indexes back into the catalogue
        // list, so both must keep the same order.
        var listSpinner = ArrayList<String?>(listCataTranpost.size)
        for (user in listCataTranpost) {
            listSpinner.add(user.name)
        }
        binding?.spnChieuDiList?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                listSpinner
            )
        )

        binding?.spnChieuDiList?.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                content.transportFrom = listCataTranpost[position].id
            }

        binding?.spnChieuVeList?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                listSpinner
            )
        )

        binding?.spnChieuVeList?.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                content.transportTo = listCataTranpost[position].id
            }
    }

    private fun getMessageAlertApprove(): String {
        var content = ""
        // A flag of 0 means sequential approval, so the list order is the signing order; any other
        // value means all approvers receive it at once.
        if (this.content.parallelBrowserChk == 0) {
            // With no leader list the message stays empty.
            this.content.leaderRoom?.let {
                content += "Tờ trình theo thứ tự cán bộ:\n"
                for (index in 0 until it.size) {
                    content += "${index + 1}.${it[index].name}\n"
                }
            }
        } else {
            this.content.leaderRoom?.let {
                content += "Trình duyệt cùng một lúc tới ${it.size} cán bộ:\n"
                for (index in 0 until it.size) {
                    content += "${index + 1}.${it[index].name}\n"
                }
            }
        }
        return content
    }

    private fun setupListFileNeedApprove(action: Int?) {
        adapterFileNeedApprove = DocumentAdapter({ data, _ ->
            if (action != 1) {
                val fragment = PreviewPdfFragment()
                val bundle = Bundle()
                bundle.putString("PDF_RESULT", "PDF")
                bundle.putString("PDF_FILE_URL", data.url ?: "")
                val listUserSignature = ArrayList<UserSignature>()
                // When the file has no signatures yet, it takes the current approvers as signature
                // slots, and does nothing if the list itself is null.
                if (data.listUserSignature.isNullOrEmpty()) {
                    data.listUserSignature?.addAll(adapterUserApprove?.currentList?.map { it.convertToUserSignature() }
                        ?: emptyList())
                } else {
                    // Keep already existing signatures of approvers, matched by id
                    val listUpload: MutableList<UserSignature>? =
                        adapterUserApprove?.currentList?.map { it.convertToUserSignature() }?.toMutableList()
                    // Approver order comes from the approve adapter; a saved signature with a
                    // matching id replaces the fresh one, so the ids and their placements survive
                    // reopening.
                    listUpload?.let { list ->
                        if (list.isNotEmpty()) {
                            for (index in 0 until list.size) {
                                val item = list[index]
                                data.listUserSignature?.let {
                                    if (it.isNotEmpty()) {
                                        for (sign in it) {
                                            if (sign.id == item.id) {
                                                list[index] = sign
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Approvers no longer in the adapter drop out here, and an adapter with no
                    // list makes this null, which then sends an empty approver list.
                    data.listUserSignature = listUpload
                }
                listUserSignature.addAll(data.listUserSignature ?: emptyList())
                bundle.putParcelableArrayList("PDF_APPROVER", listUserSignature)
                disableMenu()
                postNormal(EventUpdateTitle("Chỉ định ký"))
                postNormal(EventNextFragment(fragment.javaClass, bundle, true))
            } else {
                disableMenu()
                postNormal(EventUpdateTitle(content.proposalNumber.toString()))
                val bundle = Bundle()
                // A leading slash is stripped so the viewer gets a relative path appended without
                // a doubled slash, e.g. "/a.pdf" becomes "url=a.pdf".
                val url = if (data.url?.startsWith('/') == true) {
                    "http://docs.google.com/gview?embedded=true&url=${data.url?.removeRange(0, 1)}"
                } else {
                    "http://docs.google.com/gview?embedded=true&url=${data.url}"
                }
                bundle.putString("URL_FILE", url)
                postNormal(
                    EventNextFragment(
                        PreviewAllFragment::class.java, bundle, true
                    )
                )
            }

        }).apply {
            fullSignature = true
            isEditable = action != 1
            // A null file list is replaced by an empty one so the adapter always has data.
            data = content.fileNeedApproval ?: arrayListOf()
        }
        binding?.rcvFileStatement?.adapter = adapterFileNeedApprove
        binding?.imgAddAttackStatementFile?.setOnClickListener {
            // 1013 is the request code handed to checkPermission for adding a file.
            checkPermission(1013)
        }

    }

    private fun settingEditor() {
        mEditor = binding!!.edtContentDetail
        // The trailing asterisk marks the detail content as required.
        mEditor.setPlaceholder("${getResources().getString(R.string.noi_dung_chi_tiet)}*")
        binding!!.flContentDetail.setBackgroundColorz(R.color.white)
    }


}
