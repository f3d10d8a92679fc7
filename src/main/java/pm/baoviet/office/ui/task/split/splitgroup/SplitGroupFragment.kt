/*
 * Shows the child parts a group task has been split into, and a form that creates, copies or edits
 * one part. The parent task comes in as JSON under the TASK argument. The view model loads the
 * child list, the weight and update-frequency choices and, for some modes, a part's detail, and
 * answers through the navigator callbacks below, which fill the list, spinners and form. Saving
 * goes in a fixed order: save checks and fills groupTaskDetail, then saveContact turns the chosen
 * executors into ids. saveAllContactExecutorSuccess then creates or updates the part, picked by
 * crudTask and isEditFromSplit, and the success callbacks reload the list. EventBus is registered
 * only between onStart and onStop, so sticky reload events posted while stopped arrive on the next
 * start.
 */
package pm.baoviet.office.ui.task.split.splitgroup

import android.Manifest
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import com.utils.ext.startActivityForResult
import com.widget.Boast
import com.widget.NestScrollListener
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ChildTaskBVGroup
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.databinding.FragmentGroupSplitBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorAdapter
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.ui.task.split.SplitFragment
import pm.baoviet.office.ui.task.split.adapter.SplitGroupAdapter
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.compareWithToday
import pm.baoviet.office.utils.convertDateToCalendar
import pm.baoviet.office.utils.formatDDMMYYYYHHMMDateSendServer
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventReloadChildTask
import pm.baoviet.office.utils.event.firebase.EventReloadChildTaskFromService
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.widget.CustomMultiExecutorSelect
import pm.baoviet.office.widget.CustomSpinner
import pm.baoviet.office.widget.DateChooser

class SplitGroupFragment : ContactBaseFragment<FragmentGroupSplitBinding, SplitGroupViewModel>(),SplitGroupNavigator, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kept as a field so a reload event from the service can dismiss the dialog, since its
     * position may no longer match the reloaded list.
     */
    private var optionDialog: OptionDialog? = null

    val schedulerProvider: SchedulerProvider by inject()

    private val splitGroupViewModel by viewModel<SplitGroupViewModel>()

    private val dataManager : DataManager by inject()

    /**
     * Created lazily on first use in setupRcv, with the injected DataManager.
     */
    private val splitGroupAdapter : SplitGroupAdapter by lazy { SplitGroupAdapter(dataManager) }

    /**
     * True while the form holds a child part opened through the long-press Edit option. It makes
     * save skip the new-part defaults and makes saveAllContactExecutorSuccess update instead of
     * create. The flag is cleared by onCopyClick and after a successful update.
     */
    internal var isEditFromSplit:Boolean = false

    private val gson : Gson by inject()

    private val manager : LinearLayoutManager by lazy { LinearLayoutManager(context) }

    /**
     * Position of the row last long-pressed.
     */
    internal var currPos : Int = -1

    /**
     * Set from the TASK argument in updateUI. Any read of taskBv.id before that, or with no TASK
     * argument, throws UninitializedPropertyAccessException.
     */
    internal lateinit var taskBv : TaskBv

    /**
     * Defaults to -1 when the argument is absent. 1 means editing a part of an existing group
     * task: no child list is loaded, refresh stops at once and every save is an update. 2 loads
     * the child list and the group detail. Any other value loads the child list and leaves the
     * form empty for a new part.
     */
    private val crudTask by argument("CRUD_TASK",-1)

    /**
     * Model behind the form. The spinner listeners write priority and update frequency into it,
     * and getGroupTaskDetailSuccess replaces it wholesale.
     */
    internal var groupTaskDetail : GroupTaskDetail = GroupTaskDetail()

    /**
     * Page index for the child list; reset to 0 on refresh and reload.
     */
    private var page : Int = 0

    /**
     * Gate read by loadMore; it is cleared there so one scroll to the bottom acts once.
     */
    private var loading : Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_split
    }

    override fun getBindingVariable(): Int {
        return BR.splitGroupModel
    }

    override fun getViewModel(): SplitGroupViewModel {
        return splitGroupViewModel
    }

    /**
     * Registering here, with the matching unregister in onStop, keeps events away from a stopped
     * fragment. Sticky events posted in between are delivered on the next registration.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Keeps the order of groupTaskDetail.executors and skips any id with no matching user.
     * isSetTextAfterSelect is set first so the text change caused by setMutiListItem is not taken
     * as a search by filterContact.
     */
    override fun onGetUserList(userList: MutableList<User>) {
        val listContact = mutableListOf<Contact>()
        groupTaskDetail.executors?.forEach {
            val executor = userList.firstOrNull { e -> e.id == it }
            if(executor!=null){
                val contact = Contact()
                contact.copyFromUser(executor)
                listContact.add(contact)
            }
        }
        isSetTextAfterSelect = true
        binding!!.multiChonNguoiThucHien.setMutiListItem(listContact)
    }

    /**
     * The navigator is set before any request so the callbacks have a target. TASK is parsed
     * before the network calls because getChildTask reads taskBv.id. Offline, no request is made
     * and both spinners stay empty.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)

        splitGroupViewModel.setNavigator(this)
        setupRcv()
        arguments?.apply {
            this.getString("TASK", null)?.let {
                taskBv = gson.fromJson(it, TaskBv::class.java)
            }
        }

        if(isConnectedInternet()){
            if(crudTask != 1){
                // The second argument shows the loading indicator on this first load; refresh
                // passes false because the swipe indicator is already shown.
                taskBv.id?.let { splitGroupViewModel.getChildTask(it.toInt(),true) }
            }
            // Both choice lists are fetched here. When a group detail also arrives,
            // getGroupTaskDetailSuccess fetches them again so the spinners re-select the values it
            // carries.
            splitGroupViewModel.getTaskUpdateProgress()
            splitGroupViewModel.getChildTaskListWeight()
        }
        initSpinner()
        initDateRange()
        setTextNoItem()
        setupMultiExecutor()
        binding!!.lnContentSplit.show()
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)

        // Modes 1 and 2 both parse TASK again and load the group detail into the form. Any other
        // mode leaves the form blank for a new part.
        if (crudTask != 1) {
            when(crudTask){
                2 ->{
                    arguments?.apply {
                        this.getString("TASK", null)?.let {
                            taskBv = gson.fromJson(it, TaskBv::class.java)
                            taskBv.id?.let { id -> splitGroupViewModel.getGroupTaskDetail(id) }
                        }
                    }
                }
            }
        } else {
            arguments?.apply {
                this.getString("TASK", null)?.let {
                    taskBv = gson.fromJson(it, TaskBv::class.java)
                    taskBv.id?.let { id -> splitGroupViewModel.getGroupTaskDetail(id) }
                }
            }
        }
        binding!!.searchUser.setViewModel(splitGroupViewModel)
    }


    private fun setupMultiExecutor() {
        // Turns the executor field into a multi-select before the contact search uses it.
        binding!!.multiChonNguoiThucHien.isEnabled = true
        binding!!.multiChonNguoiThucHien.setMultiSelect("1")
    }
    /**
     * The result list's paging state lives in two AtomicReference holders created here and shared
     * with the scroll closure. They are separate from the fragment's page and loading fields.
     */
    override fun setupContactRcv() {
        binding!!.searchUser.rcvMulti.layoutManager = contactManager
        binding!!.searchUser.rcvMulti.adapter = executorAdapter
        binding!!.searchUser.rcvMulti.setItemViewCacheSize(0)

        val loading = AtomicReference<Boolean?>(false)
        val isFullPage = AtomicReference<Boolean?>(false)

        binding!!.searchUser.rcvMulti?.addOnScrollListener(SplitGroupFragmentSetupContactRcvClosure(this,loading,isFullPage, contactManager))
        // The chosen executors appear as a horizontal row above the search results.
        binding!!.searchUser.rcvMultiSelected.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
        binding!!.searchUser.rcvMultiSelected.setItemViewCacheSize(0)
    }

    /**
     * contactLoading works as a one-shot gate: it is cleared before the request and set again by
     * getContactListSuccess only when the page had items. For example, a scroll at page 0 requests
     * page 1, and further scrolls do nothing until that page arrives non-empty.
     */
    fun loadMoreContact() {
        if (contactLoading) {
            contactLoading = false
            contactPage++
            binding!!.searchUser.loadMore.show()
            splitGroupViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }

    /**
     * Each text change is mapped to a string, debounced to one value per 400 ms pause, and
     * delivered on the main thread.
     */
    override fun filterContact() {
        RxTextView.textChanges(binding!!.multiChonNguoiThucHien.getEdtMulti())
            .map(SplitGroupFragmentFilterContactClosure).debounce(400, TimeUnit.MILLISECONDS).compose(schedulerProvider.ioToMainObservableScheduler()).subscribe(
                object : Consumer<String> {
                    @Throws(Exception::class)
                    override fun accept(name:String) {
                        // Skips exactly one emission after the field's text was set by code: after
                        // a selection, a detail load or a form clear.
                        if(isSetTextAfterSelect) {
                            isSetTextAfterSelect = false
                            return
                        }
                        // New non-blank text restarts paging from page 0. Blank text just empties
                        // the result list.
                        if (name.trim().isNotEmpty()) {
                            contactPage = 0
                            loadContacts(name.trim())
                        } else {
                            executorAdapter.clearContactList()
                        }
                        // Typing opens the search panel and the done button if the panel was
                        // closed.
                        if(binding!!.searchUser.root.visibility == View.GONE){
                            binding!!.searchUser.root.show()
                            binding!!.multiChonNguoiThucHien.setVisibilityDoneButton(true)
                        }
                    }
                }
            )
    }

    private fun loadContacts(searchName:String){
        // 0 is PackageManager.PERMISSION_GRANTED. Without the READ_CONTACTS grant on API 23 and
        // above, the search goes straight to the server for contactPage. Below API 23, and with
        // the grant, GetContact runs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) if (ContextCompat.checkSelfPermission(context!!,Manifest.permission.READ_CONTACTS) != 0) {
            splitGroupViewModel.getAllUserByName(searchName, contactPage)
            return
        }
        // A still-running earlier GetContact is cancelled before a new one starts, so two searches
        // never run side by side.
        getContact?.apply {
            if(status == AsyncTask.Status.RUNNING) cancel(true)
        }
        getContact = GetContact()
        getContact!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyBoardWhenClickOutSideText(view)
    }

    /**
     * Only modes other than 1 have a child list to refresh. Offline, or in mode 1, the swipe
     * indicator is stopped at once so it does not spin forever.
     */
    override fun onRefresh() {
        if(crudTask != 1){
            if(isConnectedInternet()){
                page =0
                taskBv.id?.let { splitGroupViewModel.getChildTask(it.toInt(),false) }
            }else{
                cancelRefresh()
            }

        }else{
            cancelRefresh()
        }

    }

    /**
     * Any exception while clearing the indicator, such as a NullPointerException from a null
     * binding, is printed and swallowed.
     */
    private fun cancelRefresh(){
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        }catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Nested scrolling is off because the list sits inside nestScrollView, whose scroll listener
     * drives load-more.
     */
    private fun setupRcv() {
        binding!!.rcvSplit.setHasFixedSize(true)
        binding!!.rcvSplit.layoutManager = manager
        binding!!.rcvSplit.isFocusable = false
        binding!!.rcvSplit.isNestedScrollingEnabled = false
        binding!!.rcvSplit.adapter = splitGroupAdapter

        splitGroupAdapter.setOnItemClick(object :
            TaskAdapter.OnTaskClickListener {
            override fun onItemClickListener(view: View, pos: Int) {
                // Logs the tapped row as JSON before the detail screen opens.
                SplitFragment.logger.error(gson.toJson(splitGroupAdapter.getTask(pos)))
                // A copy of the fragment's arguments bundle is filled and passed on, so the
                // fragment's own TASK stays the parent task.
                val bundle = Bundle(arguments!!)
                val childTaskBv = TaskBv()
                // The detail screen gets the child in two forms: converted into a TaskBv under
                // TASK, and as the raw row under CHILD_TASK_BV.
                childTaskBv.copyChildGroupTaskToTask(splitGroupAdapter.getTask(pos))
                bundle.putString("TASK",gson.toJson(childTaskBv))
                bundle.putString("CHILD_TASK_BV",gson.toJson(splitGroupAdapter.getTask(pos)))
                bundle.putString("SPLIT_FOR_SOMEONE",splitGroupAdapter.getSpiltForSomeone(pos))
                bundle.putBoolean("IS_FROM_FILTER_SPLIT",false)
                bundle.putString("CURRENT_SCREEN","SPLIT_SCREEN")
                bundle.putBoolean("isGroupTask",true)
                bundle.putBoolean("isGroupPersonalTask",true)
                startActivityForResult<DetailTaskActivity>(RequestCode.REQ_DETAIL_TASK,bundle)
            }

            // A long press remembers the row and opens the option sheet for it.
            override fun onItemLongClickListener(view: View, pos: Int) {
                currPos = pos
                showOptionDialog(pos)
            }
        })

        binding!!.nestScrollView.setOnScrollChangeListener (object : NestScrollListener(){
            override fun onLoadMore() {
                // Offline, reaching the bottom does nothing.
                if(this@SplitGroupFragment.isConnectedInternet()){
                    loadMore()
                }
            }
        })
    }

    /**
     * Gaining focus opens the search panel, and losing it closes the panel and the done button
     * without committing. The click listener covers taps on a field that already has focus, where
     * no focus change fires.
     */
    override fun listenExecutorTextFocusChange() {
        binding!!.multiChonNguoiThucHien.getEdtMulti().onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus){
                    onExecutorFocus()
                }else{
                    binding!!.multiChonNguoiThucHien.setVisibilityDoneButton(false)
                    binding!!.searchUser.root.hide()
                }
            }
        }
        binding!!.multiChonNguoiThucHien.getEdtMulti().setOnClickListener {
            onExecutorFocus()
        }
    }

    /**
     * Each time the field is entered, search starts over from page 0 with an empty result list.
     */
    private fun onExecutorFocus(){
        // Xóa các kết quả tìm kiếm
        binding!!.multiChonNguoiThucHien.getEdtMulti().setText("")
        contactPage = 0
        executorAdapter.clearContactList()
        scrollToView(binding!!.multiChonNguoiThucHien)
        // The chosen-executor row is shown only when the field already holds executors.
        if (binding!!.multiChonNguoiThucHien.getMultiExecutorList().size > 0) {
            binding!!.searchUser.rcvMultiSelected.show()
        } else binding!!.searchUser.rcvMultiSelected.hide()
        // The panel edits a copy of the field's list, so its changes reach the field only through
        // selectExecutor or the per-item add and remove calls.
        selectedExecutorAdapter.executorList = binding!!.multiChonNguoiThucHien.getMultiExecutorList().toMutableList()
        binding!!.searchUser.root.show()
        binding!!.multiChonNguoiThucHien.setVisibilityDoneButton(true)
        if (getTextSearch().isNotEmpty()) {
            contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    /**
     * pos is captured by the listener, so the actions below act on the row that was long-pressed
     * even if currPos changes later.
     */
    private fun showOptionDialog(pos : Int){
        optionDialog = OptionDialog()
        val bundle = Bundle()
        bundle.putInt("TYPE_OPTION",8);
        bundle.putBoolean("IS_CAN_SPLIT",false)
        bundle.putBoolean("IS_CAN_UPDATE",true)
        optionDialog?.arguments = bundle
        optionDialog!!.show(childFragmentManager,"OPTION_SPLIT")
        optionDialog?.setOnOptionSplitLister(object : OptionDialog.OnOptionSplitLister{
            override fun onSplitClick() {
                TODO("not implemented")
            }
            override fun onLuuTru() {}
            override fun onListSplitClick() {
                TODO("not implemented")
            }

            override fun onTransferClick() {
                TODO("not implemented")
            }

            // Loads the child's detail into the form with isEditFromSplit false, so the next save
            // creates a new part from those values.
            override fun onCopyClick() {
                isEditFromSplit = false
                splitGroupViewModel.getGroupTaskDetail(splitGroupAdapter.getChildTaskId(pos).toLong())
            }

            override fun onUpdateProgress() {
                TODO("not implemented")
            }
            override fun onUpdateProcessCompletionTask() {}

            override fun onViewProgressHistory() {
                TODO("not implemented")
            }
            override fun onViewTask() {}
            override fun onChat() {}
            override fun onRejectTask() {
                TODO("not implemented")
            }
            override fun thuHoiTraLai() {
                TODO("not implemented")
            }
            override fun onDeleteClick() {
                showDeleteDialog(pos)
            }
            override fun onBoLuuTru() {}
            // Loads the child's detail and marks the form as editing that part, so the next save
            // updates it.
            override fun onEditClick() {
                isEditFromSplit = true
                splitGroupViewModel.getGroupTaskDetail(splitGroupAdapter.getChildTaskId(pos).toLong())
            }
        })
    }

    /**
     * The row is read by position when Yes is pressed, not when the dialog opens. Offline, only a
     * toast is shown.
     */
    private fun showDeleteDialog(position : Int){
        val deleteDialog = ConfirmDialog()
        deleteDialog.show(childFragmentManager,"DELETE_DIALOG")
        deleteDialog?.setConfirmListener(object : ConfirmDialog.ConfirmListener{
            override fun onYesClick() {
                if(this@SplitGroupFragment.isConnectedInternet()){
                    val task = splitGroupAdapter.getTask(position)
                    splitGroupViewModel.deleteTask(task)
                }else{
                    toast(getString(R.string.no_internet_connection))
                }
            }
        })
    }

    /**
     * The outer scroll is posted so it runs after the loader has been laid out, which keeps it in
     * view at the bottom.
     */
    private fun loadMore() {
        if(loading){
            loading = false
            page += 1
            binding!!.loadMore.show()
            binding!!.nestScrollView.post(Runnable {
                binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN)
            })
        }
    }

    /**
     * Returns "" when the form is valid. An empty name, or a weight left on the placeholder id 0,
     * gives the general valid_field message whatever the executors are. A null taskPriorityId
     * passes. For example, a filled name, a chosen weight and no executors give chon_ng_thuc_hien.
     */
    private fun checkErr(): String {
        var err = ""
        var temp = ""
        if(binding!!.edtTenCongViec.text.isEmpty()){
            temp += getString(R.string.ten_cv_not_empty)+"\n"
        }

        if(groupTaskDetail.taskPriorityId != null && groupTaskDetail.taskPriorityId == 0){
            temp += getString(R.string.chon_trong_so_cong_viec)
        }

        if(temp.trim().isNotEmpty()){
            err = getString(R.string.valid_field)
            return err
        }

        err = if(binding!!.multiChonNguoiThucHien.getMultiExecutorList().isNullOrEmpty()){
            getString(R.string.chon_ng_thuc_hien)
        }else{
            temp
        }
        return err
    }

    /**
     * Choosing a start date becomes the end picker's minimum, and choosing an end date becomes the
     * start picker's maximum, so the start can never be after the end.
     */
    private fun initDateRange(){
        binding!!.tvEndDate.setIsShowUnselectedDate(true)

        binding!!.tvStartDate.setOnChooseDateTimneListener(object : DateChooser.OnChooseDateTimneListener{
            override fun onChooseDateTime(day: Int, month: Int, year: Int, hour: Int, minius: Int) {
                binding!!.tvEndDate.setMinDate(year, month,day, hour, minius)
            }
        })

        binding!!.tvEndDate.setOnChooseDateTimneListener(object : DateChooser.OnChooseDateTimneListener{
            override fun onChooseDateTime(day: Int, month: Int, year: Int, hour: Int, minius: Int) {
                binding!!.tvStartDate.setMaxDate(year, month, day, hour, minius)
            }
        })

        // Clearing the end date drops the start limit, then sets new limits from the parent task's
        // dates. Each branch keys on the value compareWithToday returns for the parent's finish
        // date. A null finish date matches no branch and sets nothing more.
        binding!!.tvEndDate.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener{
            override fun onUnselectedDate() {
                binding!!.tvStartDate.clearMaxDate()
                binding!!.tvEndDate.clearTextInChooseDate()
                when(taskBv.finishDate?.compareWithToday()){
                    -1 ->{
                        if(taskBv.startDate?.compareWithToday() == -1){
                            binding!!.tvStartDate.setEnableChooseDate(false)
                            binding!!.tvEndDate.setEnableChooseDate(false)
                        }else{
                            binding!!.tvStartDate.setMaxDate(Calendar.getInstance())
                            binding!!.tvEndDate.setMaxDate(Calendar.getInstance())
                        }
                    }
                    0 ->{
                        // Both pickers are capped at the parent's finish date.
                        binding!!.tvStartDate.setMaxDate(taskBv.finishDate!!.convertDateToCalendar())
                        binding!!.tvEndDate.setMaxDate(taskBv.finishDate!!.convertDateToCalendar())
                    }
                    1 ->{
                        if(taskBv.startDate?.compareWithToday() == -1){
                            binding!!.tvStartDate.setEnableChooseDate(false)
                            binding!!.tvEndDate.setEnableChooseDate(false)
                        }else{
                            binding!!.tvStartDate.setMaxDate(taskBv.finishDate!!.convertDateToCalendar())
                            binding!!.tvEndDate.setMaxDate(taskBv.finishDate!!.convertDateToCalendar())
                        }
                    }
                }
            }
        })
    }

    /**
     * Called when the executor dialog closes, so the text fields do not grab focus again.
     */
    private fun disableAgainFocus(){
        binding!!.edtTenCongViec.disableAgainFocusEdt()
        binding!!.edtNoiDungCongViec.disableAgainFocusEdt()
    }

    /**
     * Any exception thrown while wiring the executor field is printed and swallowed, leaving the
     * rest of updateUI to run.
     */
    private fun initSpinner(){
        try {
            binding!!.multiChonNguoiThucHien.setMultiEnabled(true)
            binding!!.multiChonNguoiThucHien.setDepartmentType("EXECUTORS_USER")
            binding!!.multiChonNguoiThucHien.onSelectItemListener = object : CustomMultiExecutorSelect.OnSelectItemListener {
                override fun onDismissDialogListener() {
                    disableAgainFocus()
                }
                override fun onSelectSingleItem(multiItem: Contact?) {
                    // A null pick clears the field back to its placeholder text.
                    if(multiItem == null){
                        binding!!.multiChonNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                    }
                }
                // The done action goes through select, which may offer to create a contact before
                // committing.
                override fun onDoneAction() {
                    select()
                }
            }

        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    private fun setTextNoItem(){
        // Fills the empty-state view's text with the no_data string.
        binding!!.noItem.findViewById<TextView>(R.id.tv_no_item).text = BvOfficeApplication.instance.getString(R.string.no_data)
    }

    /**
     * The sticky event is removed so it is handled once and not replayed on the next registration.
     * Without a thread mode it runs on the posting thread.
     */
    @Subscribe(sticky = true)
    fun onEventReloadChildTask(eventReloadChildTask: EventReloadChildTask){
        SplitFragment.logger.error("onEventReloadChildTask post sticky")
        EventBus.getDefault().removeStickyEvent(eventReloadChildTask)
        reloadTask(eventReloadChildTask.isShowLoading)

    }

    /**
     * Delivered on the main thread. The option dialog is closed because the row it was opened for
     * may be gone after the reload.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onEventReloadChildTask(eventReloadChildTaskFromService: EventReloadChildTaskFromService){
        SplitFragment.logger.error("eventReloadChildTaskFromService")
        EventBus.getDefault().removeStickyEvent(eventReloadChildTaskFromService)
        reloadTask(eventReloadChildTaskFromService.isShowDialog)
        optionDialog?.dismissAllowingStateLoss()
    }

    /**
     * The adapter is emptied before the fetch, so rows from the old list never mix with the new
     * one.
     */
    private fun reloadTask(isShowLoading:Boolean){
        page = 0
        splitGroupAdapter.clearTaskList()
        taskBv.id?.let { splitGroupViewModel.getChildTask(it.toInt(),isShowLoading) }
    }

    /**
     * Names and ids go into parallel arrays at the same index. Picking an entry stores its id in
     * taskProgressUpdateId. A loaded part re-selects its stored id, and a new form falls back to
     * position 1.
     */
    override fun getTaskUpdateProgressSuccess(data: MutableList<TaskStatus>) {
        val listTaskUpdateProgressName = mutableListOf<String>()
        val listTaskUpdateProgressValue = mutableListOf<String>()
        for (update in data) {
            listTaskUpdateProgressName.add(update.name)
            listTaskUpdateProgressValue.add(update.id)
        }
        binding!!.spnTanSuatCapNhat.setupSpinner(
                listTaskUpdateProgressName.toTypedArray(), listTaskUpdateProgressValue.toTypedArray(), false,
                object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        groupTaskDetail.taskProgressUpdateId = value
                    }
                })
        if (groupTaskDetail.taskProgressUpdateId != null) {
            binding!!.spnTanSuatCapNhat.setPositionByValue(groupTaskDetail.taskProgressUpdateId.toString())
        } else {
            binding!!.spnTanSuatCapNhat.setPosition(1)
        }
    }

    /**
     * executorsName is a semicolon-joined list of names, matched by index to executors. For
     * example, "A;B;" splits into A, B and "", the trailing empty entry is dropped, and A and B
     * take executors[0] and executors[1]. A name past the end of executors is skipped through the
     * caught IndexOutOfBoundsException, and a null executors list gives null ids.
     */
    override fun getGroupTaskDetailSuccess(groupTask: GroupTaskDetail?) {
        if(groupTask != null){
            groupTaskDetail = groupTask

            groupTaskDetail.executorsName?.apply {
                val listExecutorName = this.split(";").toMutableList()

                val executorCharacter = listExecutorName[listExecutorName.size -1]
                if(executorCharacter.isEmpty()){
                    listExecutorName.removeAt(listExecutorName.size -1)
                }
                val executorList = mutableListOf<Contact>()
                for((index,executor) in listExecutorName.withIndex()){
                    try {
                        executorList.add(Contact().apply {
                            this.id = groupTaskDetail.executors?.get(index)
                            this.fullName = executor
                        })
                    }catch (e :IndexOutOfBoundsException){
                        e.printStackTrace()
                    }

                }
                isSetTextAfterSelect = true
                binding!!.multiChonNguoiThucHien.setMutiListItem(executorList)
            }
            // A null name throws here.
            binding!!.edtTenCongViec.setText(groupTask.name!!)
            groupTask.startDate?.formatToShowDDMMYYYYHHMM()?.let {
                binding!!.tvStartDate.setDate(it )
            }
            groupTask.finishDate?.formatToShowDDMMYYYYHHMM()?.let {
                binding!!.tvEndDate.setDate(it)
            }
            binding!!.edtNoiDungCongViec.setText(groupTask.description ?: "")

            // The form is scrolled back to the top. The choice lists are fetched again in both
            // branches so each spinner is rebuilt and re-selects the value now in groupTaskDetail.
            binding!!.nestScrollView.scrollTo(0, 0)
            splitGroupViewModel.getTaskUpdateProgress()
            splitGroupViewModel.getChildTaskListWeight()
        }else{
            splitGroupViewModel.getTaskUpdateProgress()
            splitGroupViewModel.getChildTaskListWeight()
        }
    }

    /**
     * After a new part is saved, the list is reloaded without the loading indicator and the form
     * is emptied for the next part.
     */
    override fun onSplitTaskSuccess() {
        toast(BvOfficeApplication.instance.getString(R.string.msg_chia_nho_cong_viec_thanh_cong))
        reloadTask(false)
        clearDataInput()
    }

    override fun getSplitGroupListChildSuccess(childTaskBVGroupList: MutableList<ChildTaskBVGroup>) {
        // The swipe indicator stops whatever the list contains.
        binding!!.swipeRefreshLayout.isRefreshing = false
        // a load that failed before left the empty view up and the list hidden
        binding!!.noItem.hide()
        binding!!.rcvSplit.show()
        // The list is read through index 0 only, and an empty list shows nothing. The first group
        // is shown when it is this task itself; otherwise its first child is tried, so the task
        // may sit one level down in the tree.
        if (childTaskBVGroupList != null && childTaskBVGroupList.getOrNull(0) != null) {
            if(taskBv.id?.toInt()==childTaskBVGroupList[0].id){
               if(childTaskBVGroupList[0].child_task != null){
                   splitGroupAdapter.setTaskList(childTaskBVGroupList[0].child_task!!)
               }
            }
            else if(!childTaskBVGroupList[0].child_task.isNullOrEmpty()){
                // For example, with taskBv.id 10 and a list of [group 5 holding child 10], the
                // rows shown are the children of 10.
                if(taskBv.id?.toInt()==childTaskBVGroupList[0].child_task!![0].id){
                    if(childTaskBVGroupList[0].child_task!![0].child_task != null){
                        splitGroupAdapter.setTaskList(childTaskBVGroupList[0].child_task!![0].child_task!!)
                    }
                }
            }
        }
    }

    /**
     * The empty view is shown and the list hidden. getSplitGroupListChildSuccess reverses this on
     * the next good load.
     */
    override fun getSplitGroupListChildFail() {
        binding!!.noItem.show()
        binding!!.rcvSplit.hide()
    }

    override fun onSaveTaskInGroupTaskSuccess() {
        toast(BvOfficeApplication.instance.getString(R.string.edit_cv_thanh_cong))
        // An edit started from the list stays on this screen. Any other update posts
        // EventBackFragment, which carries the PERSONAL_TASK tag.
        if(isEditFromSplit){
            // The edit is done: the form's next save creates a new part again.
            isEditFromSplit = false
            reloadTask(false)
            clearDataInput()
        }else{
            EventBus.getDefault().post(EventBackFragment(EventConstant.EDIT_FRAG,true,"PERSONAL_TASK"))
        }
    }

    override fun deleteTaskFailed(messageError: String?) {
        toast(messageError)
    }

    /**
     * Only the deleted row is removed; nothing is refetched.
     */
    override fun deleteTaskSuccess(childTaskBVGroup: ChildTaskBVGroup) {
        splitGroupAdapter.deleteChildTask(childTaskBVGroup)
    }

    /**
     * isSetTextAfterSelect is set so clearing the executor field is not taken as a search. The
     * weight goes back to its placeholder at position 0 and the frequency to position 1, the same
     * default that getTaskUpdateProgressSuccess uses.
     */
    private fun clearDataInput(){
        isSetTextAfterSelect = true
        binding!!.edtTenCongViec.clearText()
        binding!!.tvStartDate.setDate("")
        binding!!.tvEndDate.setDate("")
        binding!!.spnTrongSoCongViec.setPosition(0)
        binding!!.edtNoiDungCongViec.clearText()
        binding!!.multiChonNguoiThucHien.clearMultiSelected("")
        binding!!.spnTanSuatCapNhat.setPosition(1)
        selectedExecutorAdapter.clearExecutorSelected()
    }

    /**
     * Second half of save, reached once the executors are resolved to ids. Mode 1 always updates.
     * Other modes update when editing a listed part and otherwise create a new part under the
     * parent's id.
     */
    override fun saveAllContactExecutorSuccess(executorIdList: MutableList<Int>) {
        groupTaskDetail.executors = executorIdList
        if(crudTask != 1){
            if (isEditFromSplit) {
                splitGroupViewModel.updateTaskInGroupTask(groupTaskDetail)
            } else {
                taskBv.id?.let { splitGroupViewModel.saveSplitTask(it.toInt(),groupTaskDetail) }
            }
        }else{
            splitGroupViewModel.updateTaskInGroupTask(groupTaskDetail)
        }
    }

    override fun saveAllContactCoworkerSuccess(coworkerIdList: MutableList<Int>) {
        TODO("not implemented")
    }

    /**
     * checkErr is evaluated once for the test and again for the message. A date is written only
     * when its picker holds a value, so an edited part keeps its stored dates when a picker is
     * left empty.
     */
    override fun save(){
        if (checkErr().isNotEmpty()) {
            toast(checkErr())
        } else {
            groupTaskDetail.name = binding!!.edtTenCongViec.getText()
            groupTaskDetail.description = binding!!.edtNoiDungCongViec.getText()
            if (binding!!.tvStartDate.getDateTime().isNotEmpty()) {
                groupTaskDetail.startDate = formatDDMMYYYYHHMMDateSendServer(binding!!.tvStartDate.getDateTime())
            }
            if (binding!!.tvEndDate.getDateTime().isNotEmpty()) {
                groupTaskDetail.finishDate = formatDDMMYYYYHHMMDateSendServer(binding!!.tvEndDate.getDateTime())
            }
            // A new part in modes other than 1 gets these fixed values and is assigned by the
            // current user. Edits and mode 1 keep whatever the loaded detail carried.
            if(crudTask!=1 && !isEditFromSplit){
                groupTaskDetail.assignedByUserId = splitGroupViewModel.userId.toString()
                groupTaskDetail.attachmentFile = ""
                groupTaskDetail.coWorkers = listOf()
                groupTaskDetail.coWorkingDepartments = listOf()
                groupTaskDetail.needApprovePlan = true
                groupTaskDetail.needPlan = true
                groupTaskDetail.publish = true
                groupTaskDetail.remind = true
                groupTaskDetail.status = 1
                groupTaskDetail.taskFromId = 5
                groupTaskDetail.taskType = "GROUP_TASK"
                groupTaskDetail.note = "note"
                groupTaskDetail.address = "Địa điểm công việc"
                groupTaskDetail.taskCatalogId = 1
            }

            // Executors are saved first; their ids come back through
            // saveAllContactExecutorSuccess, which sends the part.
            splitGroupViewModel.saveContact(binding!!.multiChonNguoiThucHien.getMultiExecutorList().toMutableList(), isExecution = true)
        }
    }

    /**
     * Index 0 is a placeholder with id "0", which checkErr rejects. For example, one weight with
     * id "2" gives the names [placeholder, its name] and the values ["0", "2"]. Selection stores
     * value.toInt(), which throws on an id that is not a number. Without a stored priority the
     * spinner keeps its own default position.
     */
    override fun getChildTaskListWeighSuccess(data: List<TaskStatus>?) {
        val listTaskPriorityName : MutableList<String> = mutableListOf()
        listTaskPriorityName.add(0, BvOfficeApplication.instance.getString(R.string.chon_trong_so_cong_viec))
        val listTaskPriorityValue : MutableList<String> = mutableListOf()
        listTaskPriorityValue.add(0,"0")
        for (priority in data.orEmpty()) {
            listTaskPriorityName.add(priority.name)
            listTaskPriorityValue.add(priority.id)
        }
        binding!!.spnTrongSoCongViec.setupSpinner(listTaskPriorityName.toTypedArray(),listTaskPriorityValue.toTypedArray(),true,object : CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                groupTaskDetail.taskPriorityId = value.toInt()
            }
        })
        if (groupTaskDetail.taskPriorityId != null) {
            binding!!.spnTrongSoCongViec.setPositionByValue(groupTaskDetail.taskPriorityId.toString())
        }
    }

    override fun getTextSearch(): String {
        // The search text is read from the executor field.
        return binding!!.multiChonNguoiThucHien.getTextSearch()
    }

    /**
     * Replaces the result list and passes the field's current executors so those rows show as
     * chosen. It then also asks the server for contactPage with the same text.
     */
    override fun updateSearchContactList(contactList: List<Contact>) {
        if (context != null) {
            executorAdapter.clearContactList()
            executorAdapter.setTextSearch(getTextSearch())
            executorAdapter.setContactList(contactList, binding!!.multiChonNguoiThucHien.getMultiListItem())
            splitGroupViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }

    /**
     * Switches between the empty view and the result list by the adapter's item count.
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
     * When the text found nothing and is a valid email or phone number, the user is asked to
     * create a contact from it and nothing is committed yet. Anything else commits the panel's
     * selection.
     */
    override fun select() {
        binding!!.multiChonNguoiThucHien.setVisibilityDoneButton(false)
        val textSearch = getTextSearch()
        if (textSearch.isNotEmpty() && (executorAdapter.getListData().isNullOrEmpty())) {
            if(textSearch.isValidEmail()){
                showCreateContactConfirm(textSearch,true)
                return
            }else if(textSearch.isValidPhoneNumber()){
                showCreateContactConfirm(textSearch,false)
                return
            }
        }
        selectExecutor()
    }

    /**
     * Commits the panel's chosen executors into the field, with isSetTextAfterSelect guarding the
     * text change, then empties the results and closes the panel.
     */
    override fun selectExecutor() {
        executorAdapter.clearContactList()
        isSetTextAfterSelect = true
        binding!!.multiChonNguoiThucHien.setMutiListItem(selectedExecutorAdapter.executorList.toMutableList())
        binding!!.multiChonNguoiThucHien.setVisibilityDoneButton(false)
        binding!!.searchUser.root.hide()
    }

    /**
     * Closes the panel without committing, so the field keeps its previous executors.
     */
    override fun cancel() {
        binding!!.multiChonNguoiThucHien.setVisibilityDoneButton(false)
        binding!!.searchUser.root.hide()
    }

    override fun getContactListFailed(msg: String) {
        // A failed first page decides between the empty view and the list. A failed later page
        // only hides the loader and keeps the rows already shown.
        if (contactPage == 0) {
            if (executorAdapter.itemCount == 0){
                binding!!.searchUser.noItem.visibility = View.VISIBLE
                binding!!.searchUser.rcvMulti.visibility = View.GONE
            }
            else {
                binding!!.searchUser.noItem.visibility = View.GONE
                binding!!.searchUser.rcvMulti.visibility = View.VISIBLE
            }
        } else {
            binding!!.searchUser.loadMore.hide()
        }
    }

    override fun getContactListSuccess(contacts: MutableList<Contact>) {
        if(contacts.isNotEmpty()){
            binding!!.searchUser.rcvMulti.show()
        }
        contacts?.forEach {
            // Builds initials from the first and last words, e.g. "Nguyen Van An" gives "NA"; a
            // single word gives one letter. A null name throws here; empty parts from extra
            // spaces are skipped.
            val name= it.fullName!!.split(" ").filter { it.isNotEmpty() }
            var avatarTen= name.firstOrNull()?.first()?.toString().orEmpty()
            if(name.size>=2){
                avatarTen += name[name.size-1].first().toString()
            }
            it.avatarName=avatarTen
        }
        // The chosen executors are passed so rows already picked show as selected.
        executorAdapter.setTextSearch(getTextSearch())
        executorAdapter.setContactList(contacts, selectedExecutorAdapter.executorList)
        contactLoading = contacts.isNotEmpty() // nếu trang này bằng 0 thì sẽ k load thêm
        setShowHideContactList()
        binding!!.searchUser.loadMore.hide()
    }

    /**
     * Removing a chip also unselects the contact in the results and in the field. The chip row
     * hides when nothing is left.
     */
    override fun processListenerForSelectContact() {
        selectedExecutorAdapter.onEventItemListener = object :
            SelectedExecutorAdapter.OnEventItemListener {
            override fun onEventUnSelectContact(contact: Contact) {
                binding!!.multiChonNguoiThucHien.setVisibilityDoneButton(true)
                executorAdapter.unselect(contact)
                if (selectedExecutorAdapter.executorList.isEmpty()) binding!!.searchUser.rcvMultiSelected.hide()
                binding!!.multiChonNguoiThucHien.removeContactSelected(contact)
            }
        }
    }

    /**
     * view.top is read only when the runnable runs 400 ms later, and it is relative to the view's
     * parent.
     */
    private fun scrollToView(view: View) {
        Handler().postDelayed({
            binding!!.nestScrollView.smoothScrollTo(0, view.top)
        }, 400)
    }

    /**
     * If the search panel is open, it commits the current selection before the done button goes
     * away.
     */
    override fun hideDoneButton() {
        if (binding!!.searchUser.root.visibility == View.VISIBLE) {
            selectExecutor()
        }
    }

    /**
     * Each toggle in the result list is mirrored at once into the chip row and the field. The chip
     * row hides when the last contact is unselected.
     */
    override fun onSelectContact(contact: Contact) {
        binding!!.multiChonNguoiThucHien.setVisibilityDoneButton(true)

        if (contact.isSelected) {
            selectedExecutorAdapter.addExecutor(contact)
            binding!!.multiChonNguoiThucHien.addContactSelected(contact)

            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter.removeExecutor(contact)
            binding!!.multiChonNguoiThucHien.removeContactSelected(contact)
            if (selectedExecutorAdapter.executorList.isEmpty()) binding!!.searchUser.rcvMultiSelected.hide()
        }
    }

    override fun onError(msg: String) {
        // Errors from the view model are shown as a short message; context!! throws if the
        // fragment is detached.
        Boast.makeText(context!!,msg).show()
    }

    companion object {
        /**
         * Logger for this class.
         */
        val logger = Logger.getLogger(SplitGroupFragment::class.java)
    }

}
