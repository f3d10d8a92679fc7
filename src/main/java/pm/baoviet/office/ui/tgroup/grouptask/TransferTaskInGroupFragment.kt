/*
 * Lets the user hand over a group task to new executors and then send the handover request.
 * updateUI reads the fragment arguments and wires the executor picker. Text typed into the picker
 * is debounced and turned into a contact search. The view model answers through the navigator
 * callbacks here, and those fill the search and chip lists and drive paging through contactPage
 * and contactLoading. Saving runs in two steps: saveContact first, then
 * saveAllContactExecutorSuccess completes the shared tranferExecutionTaskVM and calls
 * groupTaskExecution, and success is reported through EventBus.
 */
package pm.baoviet.office.ui.tgroup.grouptask

import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import com.widget.Boast
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.request.TransferExecutionTaskVM
import pm.baoviet.office.databinding.FragmentTransferTaskInGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorAdapter
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventReloadFilterSplit
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber
import pm.baoviet.office.widget.CustomMultiExecutorSelect

/**
 * Acts both as the screen and as the navigator that its view model calls back into, so
 * setNavigator in updateUI must run before any view model result can reach these callbacks.
 */
class TransferTaskInGroupFragment :
    ContactBaseFragment<FragmentTransferTaskInGroupBinding, TransferTaskInGroupTaskViewModel>(),
    TransferTaskInGroupTaskNavigator {

    /**
     * Read from the arguments and used only on success: it decides whether EventReloadFilterSplit
     * is posted, and its negation is passed to EventBackFragment.
     */
    private var isFromFilterSplit: Boolean = false

    /**
     * Assigned only when a "TASK" argument is present; reading it without one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var taskBv: TaskBv
    val schedulerProvider: SchedulerProvider by inject()
    private val transferViewModel: TransferTaskInGroupTaskViewModel by viewModel()
    /**
     * One request object filled in stages: task_id in updateUI, executors_old and
     * emails_notification in save, and executors_new just before groupTaskExecution sends it.
     */
    private val tranferExecutionTaskVM by lazy { TransferExecutionTaskVM() }
    private val gson: Gson by inject()

    override fun getBindingVariable() = 3

    override fun getLayoutId() = R.layout.fragment_transfer_task_in_group

    override fun getViewModel() = transferViewModel

    /**
     * Stays -1 when no "taskId" argument is given, and that -1 is still passed to setTaskId and
     * never copied into the request.
     */
    private var taskId = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyBoardWhenClickOutSideText(view)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        transferViewModel.setNavigator(this)

        //dataExtras
        arguments?.apply {
            // taskId arrives as a string, so the toInt below throws NumberFormatException on
            // non-numeric text.
            val taskIdString = getString("taskId", null)
            val taskString: String? = getString("TASK", null)
            isFromFilterSplit = getBoolean("IS_FROM_FILTER_SPLIT", false)

            if (taskString != null) {
                val task = gson.fromJson(taskString, TaskBv::class.java)
                taskBv = task
            }
            if (taskIdString != null) {
                taskId = taskIdString.toInt()
                tranferExecutionTaskVM.task_id = taskId
            }
        }

        // The !! throws if the view model has no userName at this point.
        binding!!.edtNguoiBanGiao.setText(transferViewModel.userName!!) //Người bàn giao là chính user đang đăng nhập
        binding!!.multiNguoiThucHien.setDepartmentType("EXECUTORS_USER")
        binding!!.multiNguoiThucHien.setTaskId(taskId)
        binding!!.multiNguoiThucHien.setMultiEnabled(true)
        // An empty selection resets the picker to its placeholder text, and Done is routed through
        // select(), the same path as pressing the Done button.
        binding!!.multiNguoiThucHien.onSelectItemListener = object :
            CustomMultiExecutorSelect.OnSelectItemListener {

            override fun onSelectMultiItem(multiItemList: MutableList<Contact>) {
                if (multiItemList.isNotEmpty()) {
                    binding!!.multiNguoiThucHien.setMultiEnabled(true)
                } else {
                    binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                }
            }

            override fun onSelectSingleItem(multiItem: Contact?) {
                if (multiItem != null) {
                    binding!!.multiNguoiThucHien.setMultiEnabled(true)
                } else {
                    binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                }
            }

            override fun onDoneAction() {
                select()
            }
        }

        binding!!.searchUser.viewModel = transferViewModel
    }

    /**
     * Sets up the search result list with paging on scroll, and the horizontal row of
     * selected-executor chips below it.
     */
    override fun setupContactRcv() {
        binding!!.searchUser.rcvMulti.setHasFixedSize(true)
        binding!!.searchUser.rcvMulti.layoutManager = contactManager
        binding!!.searchUser.rcvMulti.adapter = executorAdapter

        // Each flag is its own mutable cell held in an AtomicReference, shared with the scroll
        // listener object; both start at false.
        val isScrolling = AtomicReference<Boolean?>(false)
        val isLastItemReached = AtomicReference<Boolean?>(false)
        binding!!.searchUser.rcvMulti?.addOnScrollListener(
            TransferTaskInGroupFragmentSetupContactRcvClosure(
                this,
                isScrolling,
                isLastItemReached,
                contactManager
            )
        )

        //Lưới hiển thị những người được chọn
        binding!!.searchUser.rcvMultiSelected.setHasFixedSize(true)
        binding!!.searchUser.rcvMultiSelected.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
    }

    /**
     * contactLoading works as a gate: it is cleared before the request so repeated scroll events
     * cannot ask for the same page twice, and getContactListSuccess sets it again only for a
     * non-empty page. Example: page 0 returns contacts and the user scrolls, so page 1 is
     * requested; if page 1 is empty, no further pages are requested.
     */
    fun loadMoreContact() {
        if (contactLoading) {
            contactLoading = false
            contactPage++
            binding!!.searchUser.loadMore.show()
            transferViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }

    override fun filterContact() {
        // With the 400 ms debounce, several quick keystrokes cause a single search for the final
        // text.
        RxTextView.textChanges(binding!!.multiNguoiThucHien.getEdtMulti())
            .map { it.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : Consumer<String> {
                override fun accept(s: String?) {
                    // selectExecutor sets this flag so that the text change caused by
                    // setMutiListItem is swallowed once instead of starting a search.
                    if (isSetTextAfterSelect) {
                        isSetTextAfterSelect = false
                    } else {
                        // Non-blank text restarts paging at page 0 and searches the trimmed text;
                        // blank text only empties the result list.
                        if (s!!.trim().isNotEmpty()) {
                            contactPage = 0
                            loadContacts(s.trim())
                        } else {
                            executorAdapter.clearContactList()
                        }

                        if (binding!!.searchUser.root.visibility == View.GONE) {
                            binding!!.searchUser.root.show()
                            binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                        }
                    }
                }
            })
    }

    /**
     * Switches between the "no item" view and the result list, based only on the adapter's current
     * item count.
     */
    override fun setShowHideContactList() {
        if (executorAdapter.itemCount == 0) {
            binding!!.searchUser.noItem.visibility = View.VISIBLE
            binding!!.searchUser.rcvMulti.visibility = View.GONE
        } else {
            binding!!.searchUser.noItem.visibility = View.GONE
            binding!!.searchUser.rcvMulti.visibility = View.VISIBLE
        }
    }

    /**
     * Commits the chips in selectedExecutorAdapter to the picker and closes the search panel; the
     * result list is cleared first so the panel reopens empty.
     */
    override fun selectExecutor() {
        executorAdapter.clearContactList()
        isSetTextAfterSelect = true
        binding!!.multiNguoiThucHien.setMutiListItem(
            selectedExecutorAdapter.executorList.toMutableList()
        )
        binding!!.searchUser.root.hide()
        binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
    }

    override fun listenExecutorTextFocusChange() {
        binding!!.multiNguoiThucHien.getEdtMulti().onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        onFocusExecutor()
                    } else {
                        binding!!.searchUser.root.hide()
                        binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                    }
                }
            }

        binding!!.multiNguoiThucHien.getEdtMulti().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onFocusExecutor()
            }
        })
    }

    /**
     * Clearing the text fires a text change, which after the debounce empties the result list. The
     * chip adapter is reseeded from the picker's committed list, so chips match what is already
     * selected.
     */
    private fun onFocusExecutor() {
        binding!!.multiNguoiThucHien.getEdtMulti().setText("")
        contactPage = 0
        executorAdapter.clearContactList()

        //Auto scroll to
        scrollTo(binding!!.multiNguoiThucHien)

        if (binding!!.multiNguoiThucHien.getMultiExecutorList().size > 0) {
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        selectedExecutorAdapter.executorList = binding!!.multiNguoiThucHien.getMultiExecutorList().toMutableList()

        binding!!.searchUser.root.show()
        binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
    }

    override fun getTextSearch(): String {
        return binding!!.multiNguoiThucHien.getTextSearch()
    }

    /**
     * Replaces the adapter content with the given list, marking entries already selected in the
     * picker, and then requests the view model search for the same text and current page.
     */
    override fun updateSearchContactList(contactList: List<Contact>) {
        if (context != null) {
            executorAdapter.apply {
                clearContactList()
                textSearch = this@TransferTaskInGroupFragment.getTextSearch()
                setContactList(contactList, binding!!.multiNguoiThucHien.getMultiListItem())
            }
            transferViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }

    private fun scrollTo(view: CustomMultiExecutorSelect) {
        // The scroll is posted 200 ms later on this thread's looper, and it uses view.top as it is
        // when the scroll runs.
        Handler().postDelayed({
            binding!!.nestScrollView.smoothScrollTo(0, view.top)
        }, 200)
    }

    private fun loadContacts(searchName: String?) {
        // On API 23 and above without READ_CONTACTS, the search goes straight to the view model
        // and GetContact is skipped. Otherwise, a GetContact still running is cancelled and a new
        // one is started on the thread pool, so only the latest search runs.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    android.Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                transferViewModel.getAllUserByName(searchName!!, contactPage)
                return
            }
        }

        getContact?.apply {
            if (status == AsyncTask.Status.RUNNING) {
                cancel(true)
            }
        }
        getContact = GetContact()
        getContact!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Validation runs first. Only when checkErr returns an empty string are executors_old and the
     * e-mail list stored, and the executors are then saved; the request itself is sent later from
     * saveAllContactExecutorSuccess.
     */
    override fun save() {
        if (checkErr().isEmpty()) {
            tranferExecutionTaskVM.executors_old = transferViewModel.userId
            tranferExecutionTaskVM.emails_notification = binding!!.cetEmailLanhDao.text

            if (isConnectedInternet()) {
                transferViewModel.saveContact(binding!!.multiNguoiThucHien.getMultiListItem(), true)
            } else {
                toast(getString(R.string.no_internet_connection))
            }
        } else {
            toast(checkErr())
        }
    }

    /**
     * The reload event is posted before the back event, so the filter-split screen is told to
     * reload before navigation happens.
     */
    override fun taskExecutionSuccess() {
        val successMessage = BvOfficeApplication.getInstance()
            .getString(R.string.msg_transfer_success)
        toast(successMessage)
        if (isFromFilterSplit) {
            EventBus.getDefault().post(EventReloadFilterSplit())
        }
        EventBus.getDefault()
            .post(EventBackFragment(EventConstant.TRANSFER_FRAG, !isFromFilterSplit, "PERSONAL_TASK"))
    }

    override fun taskExecutionFailed(msg: String) {
        toast(msg)
    }

    /**
     * An empty result means the input is valid. With no executor chosen, the builder holds the
     * message plus "\n"; since its length is over 2, the trailing newline is removed before the
     * message is shown.
     */
    private fun checkErr(): String {
        val err = StringBuilder()

        if (binding!!.multiNguoiThucHien.getMultiListItem().isNullOrEmpty()) {
            err.append(getString(R.string.chon_nguoi_thuc_hien) + "\n")
        }

        if (err.length > 2) err.delete(err.length - 1, err.length)
        return err.toString()
    }

    override fun onError(msg: String) {
        Boast.makeText(context!!, msg).show()
    }

    /**
     * The second save step: the executor ids from saveContact become executors_new, and only then
     * is the handover request sent.
     */
    override fun saveAllContactExecutorSuccess(coWorkers: MutableList<Int>) {
        tranferExecutionTaskVM.executors_new = coWorkers
        transferViewModel.groupTaskExecution(tranferExecutionTaskVM)
    }

    override fun saveAllContactCoworkerSuccess(coworkerIdList: MutableList<Int>) {
        TODO("not implemented")
    }

    /**
     * Typed text that matches no search result is offered as a new contact: an e-mail address
     * gives showCreateContactConfirm(text, true), a phone number gives false. Any other case just
     * commits the current chips.
     */
    override fun select() {
        binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
        val textSearch = getTextSearch()
        if (textSearch.isNotEmpty()) {
            //kiểm tra xem đã có trong list contact hiện tại chưa
            if (executorAdapter.getListData().isNullOrEmpty()) {
                if (textSearch.isValidEmail()) {
                    showCreateContactConfirm(textSearch, true)
                } else if (textSearch.isValidPhoneNumber()) {
                    showCreateContactConfirm(textSearch, false)
                } else {
                    selectExecutor()
                }
            } else {
                //Nếu trong danh sách tìm kiếm có
                selectExecutor()
            }
        } else {
            //Nếu đang trống
            selectExecutor()
        }
    }

    /**
     * Hides the panel without calling selectExecutor, so the result list is kept and
     * isSetTextAfterSelect is not set.
     */
    override fun cancel() {
        binding!!.searchUser.root.hide()
        binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
    }

    /**
     * msg is not shown. On page 0 the empty or list view is toggled from what the adapter already
     * holds; on later pages only the load-more spinner is hidden, and loaded items stay in place.
     */
    override fun getContactListFailed(msg: String) {
        if (contactPage == 0) {
            if (executorAdapter.itemCount == 0) {
                binding!!.searchUser.noItem.visibility = View.VISIBLE
                binding!!.searchUser.rcvMulti.visibility = View.GONE
            } else {
                binding!!.searchUser.noItem.visibility = View.GONE
                binding!!.searchUser.rcvMulti.visibility = View.VISIBLE
            }
        } else {
            binding!!.searchUser.loadMore.hide()
        }
    }

    /**
     * contact.fullName!! throws for a contact without a name. Entries found in the chip list are
     * passed along, so they can show as selected.
     */
    override fun getContactListSuccess(contacts: List<Contact>) {
        if (contacts.isNotEmpty()) {
            binding!!.searchUser.rcvMulti.show()
        }

        contacts.forEach { contact: Contact ->
            val nameArr = contact.fullName!!.split(" ")
            // Avatar initials are the first letter of the first word plus the first letter of the
            // last word, e.g. "Nguyen Van An" gives "NA". An empty word adds no letter.
            var avatarName = nameArr[0].firstOrNull()?.toString() ?: ""
            if (nameArr.size >= 2) {
                avatarName += nameArr[nameArr.size - 1].firstOrNull()?.toString() ?: ""
            }

            contact.avatarName = avatarName
        }

        executorAdapter.apply {
            textSearch = this@TransferTaskInGroupFragment.getTextSearch()
            setContactList(
                contacts,
                selectedExecutorAdapter.executorList
            )
        }

        // An empty page stops further loadMoreContact requests until a new search resets paging.
        contactLoading = contacts.isNotEmpty()
        setShowHideContactList()
        binding!!.searchUser.loadMore.hide()
    }

    /**
     * Removing a chip also unselects the contact in the result list and in the picker, and hides
     * the chip row once it is empty.
     */
    override fun processListenerForSelectContact() {
        selectedExecutorAdapter.onEventItemListener = object :
            SelectedExecutorAdapter.OnEventItemListener {
            override fun onEventUnSelectContact(contact: Contact) {
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                executorAdapter.unselect(contact)
                if (selectedExecutorAdapter.executorList.isEmpty())
                    binding!!.searchUser.rcvMultiSelected.hide()
                binding!!.multiNguoiThucHien.removeContactSelected(contact)
            }
        }
    }

    /**
     * contact.isSelected decides whether the contact is added to or removed from both the chip
     * adapter and the picker, which keeps the two in step; the chip row shows or hides to match.
     */
    override fun onSelectContact(contact: Contact) {
        binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
        if (contact.isSelected) {
            selectedExecutorAdapter.addExecutor(contact)
            binding!!.multiNguoiThucHien.addContactSelected(contact)
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter.removeExecutor(contact)
            binding!!.multiNguoiThucHien.removeContactSelected(contact)
            if (selectedExecutorAdapter.executorList.isEmpty())
                binding!!.searchUser.rcvMultiSelected.hide()
        }
    }

    /**
     * Commits the selection only while the search panel is visible; otherwise this does nothing.
     */
    override fun hideDoneButton() {
        if (binding!!.searchUser.root.visibility == View.VISIBLE)
            selectExecutor()
    }


}
