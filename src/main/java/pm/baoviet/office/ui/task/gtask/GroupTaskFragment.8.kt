package pm.baoviet.office.ui.task.gtask

import android.widget.RelativeLayout
import com.esafirm.imagepicker.model.Image
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorAdapter
import pm.baoviet.office.utils.formatDateFromServerToShow
import pm.baoviet.office.widget.CustomMultiExecutorSelect

class GroupTaskFragment
    : ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>(),
    GroupTaskNavigator {

    companion object {
        private val logger = Logger.getLogger()
    }

    // Set when the done action of the multiCanBoDauMoi picker fires.
    private var flagDoneCanBoDauMoi = false
    private lateinit var taskBv: TaskBv
    private var pathArrayList = arrayListOf<Image>()
    private var pathArrayServerList = arrayListOf<Image>()
    private lateinit var groupTaskDetail: GroupTaskDetail

    // Opens the shared contact search under the executor field. It reuses the current selection
    // when there is one and otherwise starts from a fresh selected-list adapter, and it reloads
    // page 0 when a search text is still pending.
    private fun focusChooseExecutor() {
        binding!!.multiNguoiThucHien.edtMulti.setText("")
        scrollToView(binding!!.multiNguoiThucHien)
        if (binding!!.multiNguoiThucHien.multiExecutorList.size > 0) {
            selectedExecutorAdapter.executorList = binding!!.multiNguoiThucHien.multiExecutorList
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorAdapter()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        changeSearchUserLayout(R.id.multi_nguoi_thuc_hien)
        binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
        if (textSearch.isNotEmpty()) {
            contactPage = 0
            loadContacts(textSearch)
        }
    }

    // Moves the single shared searchUser panel so it sits below the given view, which lets one
    // panel serve each picker field.
    private fun changeSearchUserLayout(relativeViewId: Int) {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.removeRule(RelativeLayout.BELOW)
        params.addRule(RelativeLayout.BELOW, relativeViewId)

        binding!!.searchUser.root.layoutParams = params

        binding!!.searchUser.root.show()
    }

    // Puts paging back to page 0, swaps in empty adapters for both lists and hides the panel, so
    // the next picker begins with no results and no selection.
    private fun resetContactList() {
        contactPage = 0
        executorAdapter = ExecutorAdapter()
        selectedExecutorAdapter = SelectedExecutorAdapter()
        binding!!.searchUser.rcvMulti.adapter = executorAdapter
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
        binding!!.searchUser.root.hide()
    }

    private fun fillTaskInfo() {
        taskBv.name?.let { binding!!.edtNameTask.setText(it) }
        taskBv.description?.let { binding!!.edtDescTask.setText(it) }
        // Same assignment as the line above.
        taskBv.description?.let { binding!!.edtDescTask.setText(it) }
        taskBv.finishDate?.let { binding!!.dateEnd.setDate(formatDateFromServerToShow(it)) }
        taskBv.startDate?.let { binding!!.dateStart.setDate(formatDateFromServerToShow(it)) }
    }

    private fun getDataSource() {
        if (isConnectedInternet())
            groupTaskViewModel.getDataSources()
        else
            toast(getString(R.string.no_internet_connection))
    }

    private fun setupMultiChoose() {
        // When crudTask is -1, the current user is preselected as the executor, using fullName if
        // it is set and name otherwise.
        if (crudTask == -1) {
            val list: ArrayList<Contact> = ArrayList()
            val contact = Contact()
            contact.id = groupTaskViewModel.userId
            if (groupTaskViewModel.userAccount.fullName != null) {
                contact.fullName = groupTaskViewModel.userAccount.fullName
            } else {
                contact.fullName = groupTaskViewModel.userAccount.name
            }
            list.add(contact)
            // Setting this before setMutiListItem lets the field's text reflect the preselected
            // contact.
            setTextAfterSelect = true
            binding!!.multiNguoiThucHien.setMutiListItem(list)
        }
        binding!!.multiNguoiThucHien.setMultiEnabled(true)
        binding!!.multiNguoiThucHien.setDepartmentType("EXECUTORS_USER")
        binding!!.multiNguoiThucHien.setOnSelectItemListener(object : CustomMultiExecutorSelect.OnSelectItemListener {
            override fun onDoneAction() {
                select()
            }
        })

        binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
        binding!!.multiDauMoiPhoiHop.setDepartmentType("EXECUTORS_USER")
        binding!!.multiDauMoiPhoiHop.setOnSelectItemListener(object : CustomMultiExecutorSelect.OnSelectItemListener {
            override fun onDoneAction() {
                select()
            }

            // Closing the coordinator dialog stops the text fields from taking focus again.
            override fun onDismissDialogListener() {
                disableAgainFocus()
            }

            override fun onSelectSingleItem(multiItem: Contact?) {
                // A null single selection clears the coordinator field back to its hint text.
                if (multiItem == null) {
                    binding!!.multiDauMoiPhoiHop.clearMultiSelected(getString(R.string.chon_ng_phoi_hop))
                }
            }
        })

        binding!!.multiCanBoDauMoi.setMultiEnabled(true)
        binding!!.multiCanBoDauMoi.setOnSelectItemListener(object : CustomMultiExecutorSelect.OnSelectItemListener {
            override fun onDoneAction() {
                flagDoneCanBoDauMoi = true
                hideListChoiceCanBoDauMoi()
                binding!!.multiCanBoDauMoi.setVisibilityDoneButton(false)
                // Copies the adapter's selection into the field so the field does not share the
                // adapter's list.
                binding!!.multiCanBoDauMoi.setMutiListItem(selectedCanBoDauMoiAdapter.executorList.toMutableList())
                binding!!.multiCanBoDauMoi.edtMulti.clearFocus()
                // Moves focus off the picker onto the date row.
                binding!!.llDateChoice.requestFocus()

            }
        })
    }

    private fun disableAgainFocus() {
        binding!!.apply {
            edtNameTask.disableAgainFocusEdt()
            edtAddress.disableAgainFocusEdt()
            edtNoteTask.disableAgainFocusEdt()
            edtDescTask.disableAgainFocusEdt()
        }
    }

    // Continues the save chain once executor contacts are saved. When crudTask is 1 the ids go
    // into groupTaskDetail and end in updateGroupTask; in any other case they go into groupTaskVM
    // and end in saveGroupTask. If coordinators are selected, saveContact runs for them next, and
    // saveAllContactCoworkerSuccess carries the chain on from there.
    override fun saveAllContactExecutorSuccess(executors: List<Int>) {
        if (crudTask == 1) {
            groupTaskDetail.executors = executors
            // With no coordinators the coworker step is skipped, so coWorkers is set to an empty
            // list here and the chain goes straight to the upload or save.
            if (binding!!.multiDauMoiPhoiHop.multiExecutorList.isEmpty()) {
                groupTaskDetail.coWorkers = emptyList()
                // Newly picked images in pathArrayList take precedence over pathArrayServerList,
                // and only one of the two lists is uploaded. The save happens directly only when
                // both lists are empty, and then with an empty image_link.
                if (pathArrayList.size > 0) {
                    groupTaskViewModel.uploadFile(pathArrayList)
                } else if (pathArrayServerList.size > 0) {
                    groupTaskViewModel.uploadFile(pathArrayServerList)
                } else {
                    groupTaskDetail.image_link = listOf()
                    logger.debug("groupTaskDetailUpdate : " + gson.toJson(groupTaskDetail))
                    groupTaskViewModel.updateGroupTask(groupTaskDetail)
                }
            } else {
                groupTaskViewModel.saveContact(binding!!.multiDauMoiPhoiHop.multiExecutorList, false)
            }
        } else {
            groupTaskVM.executors = executors
            if (binding!!.multiDauMoiPhoiHop.multiExecutorList.isEmpty()) {
                // When creating, the edit-message dialog comes before any upload or save if both
                // the SMS/email and show-edit flags are set. The update branch never shows it.
                if (groupTaskViewModel.isWriteSmsEmail && groupTaskViewModel.isShowEditMessage) {
                    showEditMessageDialog()
                } else if (pathArrayList.size > 0) {
                    groupTaskViewModel.uploadFile(pathArrayList)
                } else if (pathArrayServerList.size > 0) {
                    groupTaskViewModel.uploadFile(pathArrayServerList)
                } else {
                    groupTaskVM.image_link = listOf()
                    logger.debug("groupTaskVM : " + gson.toJson(groupTaskVM))
                    groupTaskViewModel.saveGroupTask(groupTaskVM)
                }
            } else {
                groupTaskViewModel.saveContact(binding!!.multiDauMoiPhoiHop.multiExecutorList, false)
            }
        }
    }

    // Last step of the save chain, reached after the coordinators are saved. It follows the same
    // order as the executor step (message dialog on create, then new images, then server images,
    // then a direct save with an empty image_link).
    override fun saveAllContactCoworkerSuccess(coworkerIdList: List<Int>) {
        if (crudTask == 1) {
            groupTaskDetail.coWorkers = coworkerIdList
            if (pathArrayList.size > 0) {
                groupTaskViewModel.uploadFile(pathArrayList)
            } else if (pathArrayServerList.size > 0) {
                groupTaskViewModel.uploadFile(pathArrayServerList)
            } else {
                groupTaskDetail.image_link = listOf()
                groupTaskViewModel.updateGroupTask(groupTaskDetail)
            }
        } else {
            groupTaskVM.coWorkers = coworkerIdList
            if (groupTaskViewModel.isWriteSmsEmail && groupTaskViewModel.isShowEditMessage) {
                showEditMessageDialog()
            } else if (pathArrayList.size > 0) {
                groupTaskViewModel.uploadFile(pathArrayList)
            } else if (pathArrayServerList.size > 0) {
                groupTaskViewModel.uploadFile(pathArrayServerList)
            } else {
                groupTaskVM.image_link = listOf()
                groupTaskViewModel.saveGroupTask(groupTaskVM)
            }
        }
    }
}
