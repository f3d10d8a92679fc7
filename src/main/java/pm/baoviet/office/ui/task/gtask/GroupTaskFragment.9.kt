package pm.baoviet.office.ui.task.gtask

import android.os.Bundle
import com.esafirm.imagepicker.model.Image
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.databinding.FragmentTaskGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.ui.dialog.editmessage.EditMessageDialog
import pm.baoviet.office.utils.formatDDMMYYYYHHMMDateSendServer
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber

class GroupTaskFragment : ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>(),
    GroupTaskNavigator {

    private var pathArrayList: ArrayList<Image> = ArrayList()

    private var groupTaskDetail: GroupTaskDetail? = null

    private var isSetCoworkerTextAfterSelect = false

    private fun showEditMessageDialog() {
        val editMessageDialog = EditMessageDialog()
        editMessageDialog.isCancelable = false
        // userInfo must be loaded before this dialog opens, or the `!!` throws.
        val content = String.format(getString(R.string.message_content), groupTaskViewModel.userInfo!!.fullName)
        val bundle = Bundle()
        bundle.putString("KEY_MESSAGE_CONTENT", content)
        editMessageDialog.arguments = bundle
        activity?.supportFragmentManager?.let { editMessageDialog.show(it, "") }
        // The listener is attached after show(); the message only arrives on user confirmation, so
        // it is in place before it can fire.
        editMessageDialog.setEditMessageListener(object : EditMessageDialog.EditMessageListener {
            override fun editMessageListener(message: String) {
                groupTaskVM.changeSmsEmail = message
                // When attachments exist, they are uploaded first instead of saving directly; the
                // save itself is then left to the upload path.
                if (pathArrayList.size > 0) {
                    groupTaskViewModel.uploadFile(pathArrayList)
                } else {
                    groupTaskViewModel.saveGroupTask(groupTaskVM)
                }
            }

        })
    }

    override fun save() {
        // An empty result from checkErr means every required field passed, so any text here is
        // shown to the user as the error.
        if (checkErr().isNotEmpty()) {
            toast(checkErr())
        } else {
            if (isConnectedInternet()) {
                // Mode 1 edits the loaded groupTaskDetail in place; any other mode fills
                // groupTaskVM from scratch. Mode 1 also assumes groupTaskDetail is already set, or
                // the first `!!` throws.
                if (getCrudTask() == 1) {
                    groupTaskDetail!!.taskType = "GROUP_TASK"
                    groupTaskDetail!!.name = binding!!.edtNameTask.text
                    // In edit mode, blank dates, description, note and address leave the
                    // previously loaded values untouched instead of clearing them.
                    if (binding!!.dateStart.dateTime.isNotEmpty()) {
                        groupTaskDetail!!.startDate = binding!!.dateStart.dateTime.formatDDMMYYYYHHMMDateSendServer()
                    }
                    if (binding!!.dateEnd.dateTime.isNotEmpty()) {
                        groupTaskDetail!!.finishDate = binding!!.dateEnd.dateTime.formatDDMMYYYYHHMMDateSendServer()
                    }
                    if (binding!!.edtDescTask.text.isNotEmpty()) {
                        groupTaskDetail!!.description = binding!!.edtDescTask.text
                    }
                    if (binding!!.edtNoteTask.text.isNotEmpty()) {
                        groupTaskDetail!!.note = binding!!.edtNoteTask.text
                    }
                    if (binding!!.edtAddress.text.isNotEmpty()) {
                        groupTaskDetail!!.address = binding!!.edtAddress.text
                    }
                    // Only the first selected focal officer is kept. When the id is null, the old
                    // focalOfficersId stays while the name is still overwritten.
                    val executorList = selectedCanBoDauMoiAdapter.executorList
                    if (executorList.isNotEmpty()) {
                        val contact = executorList[0]
                        if (contact.id != null) {
                            groupTaskDetail!!.focalOfficersId = contact.id.toString()
                        }
                        groupTaskDetail!!.focalOfficersName = contact.fullName
                    } else {
                        groupTaskDetail!!.focalOfficersId = null
                        groupTaskDetail!!.focalOfficersName = null
                    }

                    groupTaskViewModel.saveContact(
                        binding!!.multiNguoiThucHien.multiExecutorList, true)
                } else {
                    groupTaskVM.taskType = "GROUP_TASK"
                    groupTaskVM.name = binding!!.edtNameTask.text
                    // Unlike edit mode, the start date is formatted even when empty, so an empty
                    // input is passed to the formatter as is.
                    groupTaskVM.startDate = binding!!.dateStart.dateTime.formatDDMMYYYYHHMMDateSendServer()
                    if (binding!!.dateEnd.dateTime.isNotEmpty()) {
                        groupTaskVM.finishDate = binding!!.dateEnd.dateTime.formatDDMMYYYYHHMMDateSendServer()
                    }
                    groupTaskVM.executors = binding!!.multiNguoiThucHien.listMultiSelectedId

                    // Coworkers are assigned only when at least one is selected; otherwise
                    // whatever groupTaskVM already held is kept.
                    if (binding!!.multiDauMoiPhoiHop.listMultiSelectedId?.isNotEmpty() == true) {
                        groupTaskVM.coWorkers = binding!!.multiDauMoiPhoiHop.listMultiSelectedId
                    }
                    val executorList = selectedCanBoDauMoiAdapter.executorList
                    if (executorList.isNotEmpty()) {
                        val contact = executorList[0]
                        if (contact.id != null) {
                            groupTaskVM.focalOfficersId = contact.id.toString()
                        }
                        groupTaskVM.focalOfficersName = contact.fullName
                    } else {
                        groupTaskVM.focalOfficersId = null
                        groupTaskVM.focalOfficersName = null
                    }

                    if (binding!!.edtDescTask.text.isNotEmpty()) {
                        groupTaskVM.description = binding!!.edtDescTask.text
                    }
                    if (binding!!.edtNoteTask.text.isNotEmpty()) {
                        groupTaskVM.note = binding!!.edtNoteTask.text
                    }
                    if (binding!!.edtAddress.text.isNotEmpty()) {
                    }

                    groupTaskViewModel.saveContact(
                        binding!!.multiNguoiThucHien.multiExecutorList, true)
                }
            } else
                toast(BvOfficeApplication.instance.getString(R.string.no_internet_connection))
        }
    }

    private fun checkErr(): String {
        val error = StringBuilder()
        if (binding!!.edtNameTask.text.isEmpty()) error.append(getString(R.string.ten_cv_not_empty) + "\n")
        if (binding!!.spinnerPriority.value == "-1") error.append(getString(R.string.chon_loai_muc_do_uu_tien) + "\n")
        if (binding!!.spinnerType.value == "-1") error.append(getString(R.string.chon_loai_cv) + "\n")
        // Drops the trailing newline only from the first three messages; the executor message
        // appended afterwards keeps its own newline.
        if (error.length > 2) error.delete(error.length - 1, error.length)
        if (binding!!.multiNguoiThucHien.multiExecutorList.isNullOrEmpty()) error.append(
            getString(R.string.chon_ng_thuc_hien) + "\n")
        return error.toString()
    }

    override fun select() {
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
        }
        // A search with no contact matches offers to create a contact: email is checked before
        // phone number, and anything else falls back to plain selection.
        if (getTextSearch().isNotEmpty() && executorAdapter.listData.isNullOrEmpty()) {
            val textSearch = getTextSearch()
            if (textSearch.isValidEmail()) {
                showCreateContactConfirm(textSearch, true)
            } else if (textSearch.isValidPhoneNumber()) {
                showCreateContactConfirm(textSearch, false)
            } else selectExecutor()
        } else {
            selectExecutor()
        }
    }

    override fun selectExecutor() {
        executorAdapter.clearContactList()
        // The focused input decides which multi-select receives the chosen contacts; without focus
        // on the executor field, they go to the coworker field.
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            // These flags mark that the field text is being set programmatically after a
            // selection, for each field separately.
            isSetTextAfterSelect = true
            binding!!.multiNguoiThucHien.setMutiListItem(selectedExecutorAdapter.executorList.toMutableList())
            binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            isSetCoworkerTextAfterSelect = true
            binding!!.multiDauMoiPhoiHop.setMutiListItem(selectedExecutorAdapter.executorList.toMutableList())
            binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
        }
        binding!!.searchUser.root.hide()
    }

    override fun cancel() = binding!!.searchUser.root.hide()
}
