/*
 * Shows a department-and-user picker dialog that loads its tree from the view model according to a
 * type string passed in the arguments and reports the user's choice through
 * OnMultiSelectedItemListener. updateUI reads the arguments, builds the ParentAdapter, sizes the
 * list and starts the load. The view model answers through the MultiSelectNavigator callbacks,
 * which fill the adapter and toggle the empty view, the search box and the bottom bar together. In
 * single-select mode, a selection arriving on the EventBus ends the dialog at once. In
 * multi-select mode, the result is collected when select() runs.
 */
package pm.baoviet.office.ui.dialog.multiselect

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.CommonUtils
import com.utils.ListOfSomething
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.UIHelper
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.databinding.MultiselectDialogBinding
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventFilter
import pm.baoviet.office.utils.event.EventMultiItemSelected
import pm.baoviet.office.widget.ParentAdapter
import java.util.concurrent.TimeUnit

class MultiSelectDialog : BaseDialogAndroidX<MultiselectDialogBinding, MultiSelectViewModel>(),
    MultiSelectNavigator {

    companion object {

        val logger = Logger.getLogger(MultiSelectDialog::class.java)

    }

    private val multiSelectViewModel: MultiSelectViewModel by viewModel()
    private lateinit var parentAdapter: ParentAdapter
    private val gson: Gson by inject()
    private val schedulerProvider: SchedulerProvider by inject()
    private val dataManager: DataManager by inject()
    private lateinit var manager: LinearLayoutManager
    private var isMultiSelect = true
    private var isCheckSelectable = false
    private var isShowEmail = false
    private var totalLevel = -1
    /**
     * Items chosen earlier, parsed from the MULTI_LIST_ITEM JSON argument and passed to the
     * adapter alongside every loaded list.
     */
    private var multiItemList: MutableList<MultiItem> = ArrayList()
    /**
     * If the dialog has no arguments this stays "COMPANY", which matches no branch in
     * initMultiSelect, so nothing is requested.
     */
    private var departType = "COMPANY"
    private var departmentId = -1
    private var listDepartmentId = ""
    private var taskId = -1
    var taskType = ""
    var assignedByUserId = ""
    private var fromDate: String? = null
    private var toDate: String? = null

    var onMultiSelectedItemListener: OnMultiSelectedItemListener? = null

    /**
     * The property already compiles to a JVM setter named setOnMultiSelectedItemListener, so this
     * function needs another JVM name to avoid a clashing signature.
     */
    @JvmName("setOnMultiSelectedItemListenerOf")
    fun setOnMultiSelectedItemListener(listener: OnMultiSelectedItemListener?) {
        onMultiSelectedItemListener = listener
    }

    interface OnMultiSelectedItemListener {
        fun onMultiSelectedItem(multiItemList: List<MultiItem>)

        fun onCancel()

        fun onSelect()
    }

    override fun getBindingVariable() = 4

    override fun getLayoutId() = R.layout.multiselect_dialog

    override fun getViewModel() = multiSelectViewModel

    /**
     * Order matters: the navigator is set before any request, and manager and parentAdapter exist
     * before setupRcv uses them. initMultiSelect runs last because its offline branch reads the
     * adapter.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        multiSelectViewModel.setNavigator(this)
        manager = LinearLayoutManager(context)
        if (arguments != null) {
            isMultiSelect = arguments?.getBoolean("MULTI_SELECT", true)!!
            isCheckSelectable = arguments?.getBoolean("IS_SHOW_CHECK", false)!!
            // With arguments present but no departmentType key, the type falls back to
            // "TYPE_DEPART".
            departType = arguments?.getString("departmentType", "TYPE_DEPART")!!
            departmentId = arguments?.getInt("DEPARTMENT_ID", -1)!!
            taskId = arguments?.getInt("taskId", -1)!!
            isShowEmail = arguments?.getBoolean("IS_SHOW_EMAIL", false)!!
            totalLevel =
                arguments?.getInt("TOTAL_LEVEL", -1)!!
            listDepartmentId = arguments?.getString("LIST_DEPARTMENT_ID", "")!!
            fromDate = arguments?.getString("fromDate", "")
            toDate = arguments?.getString("toDate", "")
            taskType = arguments?.getString("taskType", "")!!
            assignedByUserId = arguments?.getString("assignedByUserId", "")!!
            val listItem = arguments?.getString("MULTI_LIST_ITEM")
            if (!listItem.isNullOrEmpty()) {
                multiItemList = gson.fromJson(listItem, ListOfSomething<MultiItem>(MultiItem::class.java))
            }
        }

        parentAdapter = ParentAdapter(
            departType,
            dataManager,
            schedulerProvider,
            gson
        )
        // When assignedByUserId is not numeric, for example the default "", the
        // NumberFormatException is swallowed and the adapter keeps its own value.
        try {
            parentAdapter.assignByUserId = assignedByUserId.toInt()
        } catch (ignored: Exception) {

        }
        setupRcv()
        setHeightRcv()
        initMultiSelect()
    }

    // Loads sample departments from assets and filters them locally by the search text.
    private fun demoDataTest() {
        binding.loadMore.hide()
        val json: String = CommonUtils.loadJSONFromAsset(context, "tst.json")
        val departmentList: List<DepartmentBv> =
            gson.fromJson(json, ListOfSomething<DepartmentBv>(DepartmentBv::class.java))
        parentAdapter.setDepartment(departmentList.toMutableList(), multiItemList)

        RxTextView.textChanges(binding.edtSearch).map { it.toString() }
            .debounce(600, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { s ->
                logger.error(gson.toJson(departmentList))
                if (s.isNullOrEmpty()) {
                    parentAdapter.setDepartment(departmentList.toMutableList())
                } else {
                    parentAdapter.setDepartment(
                        AppUtils.filter(
                            departmentList,
                            s.toString()
                        ).toMutableList()
                    )
                }
            }
    }

    /**
     * Each text change waits 400 ms of quiet before being passed to the adapter's Filter; typing
     * "ab" quickly yields one filter call with "ab".
     */
    private fun filterUser() {
        //filter
        RxTextView.textChanges(binding.edtSearch).map { it.toString() }.debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler()).subscribe { s ->
                logger.error(s)
                filterParentList(s)
            }
    }

    private fun filterParentList(s: String) {
        parentAdapter.filter.filter(s)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * A failed filter shows the no-item view and hides the list and bottom bar. A successful one
     * shows the list again, with the bottom bar only in multi-select mode.
     */
    @Subscribe
    fun onEventFilterSuccess(eventFilter: EventFilter) {

        binding.noItem.setVisibility(!eventFilter.isSuccess)
        binding.rcvMulti.setVisibility(eventFilter.isSuccess)
        if (!eventFilter.isSuccess) {
            binding.lnBottomMulti.hide()
        } else {
            binding.lnBottomMulti.setVisibility(isMultiSelect)
        }
    }

    /**
     * Only single-select mode acts here: a checked item is reported as a one-element list and an
     * unchecked one as an empty list, and the dialog closes either way. Multi-select choices are
     * gathered by select() instead.
     */
    @Subscribe
    fun onEventMultiItemSelected(eventMultiItemSelected: EventMultiItemSelected) {
        if (!isMultiSelect) {
            val department = eventMultiItemSelected.departmentBv
            if (department.isSelected) {
                parentAdapter.setSelected(department)
                val text: String
                // Without email mode the label is name, or fullName when name is null or empty.
                // With email mode only an authority of "GENERAL_DIRECTOR" or "DIRECTOR" gets the
                // email; any other gets "".
                if (!isShowEmail) {
                    text = if (department.name.isNullOrEmpty()) department.fullName!! else department.name!!
                } else {
                    if (department.authority == "GENERAL_DIRECTOR" || department.authority == "DIRECTOR") {
                        text = department.email
                    } else {
                        text = ""
                    }
                }
                val multiItem = MultiItem(
                    department.id,
                    text,
                    eventMultiItemSelected.parentIds
                )
                val multiItemList: MutableList<MultiItem> = ArrayList()
                multiItemList.add(multiItem)
                onMultiSelectedItemListener?.onMultiSelectedItem(multiItemList)
            } else {
                onMultiSelectedItemListener?.onMultiSelectedItem(ArrayList())
            }
            dismiss()
        }
    }

    /**
     * Chooses the view model request from departType. Some branches need a guard value:
     * "DEPARTMENT" skips the call when departmentId is -1, and "EXECUTORS_USER" falls back to
     * getAllUser when listDepartmentId is empty. A type matching no branch starts no request.
     */
    private fun initMultiSelect() {
        logger.error("Depart type: $departType")
        if (isConnectedInternet()) {
            when (departType) {
                "TYPE_DEPART" -> multiSelectViewModel.getDepartments(
                    taskType,
                    assignedByUserId
                )
                "DEPARTMENT" -> if (departmentId != -1) multiSelectViewModel.getDepartmentsById(
                    departmentId
                )
                "SPLITABLE_USER" -> multiSelectViewModel.getSplitable(
                    taskId,
                    departmentId
                )
                "PLANNABLE_USER" -> multiSelectViewModel.getPlannableUser(taskId, departmentId)
                "CHANGEABLE_USER" -> multiSelectViewModel.getChangeableUser(
                    taskId,
                    departmentId
                )
                "TYPE_DEPARTMENT_USER" -> if (listDepartmentId.isNotEmpty()) multiSelectViewModel.getListUserByListDepartmentId(
                    listDepartmentId
                )
                "EXECUTORS_USER" -> if (listDepartmentId.isNotEmpty()) multiSelectViewModel.getExecutorsByDepartment(
                    listDepartmentId
                ) else multiSelectViewModel.getAllUser()
                "COWORKER_USER" -> if (listDepartmentId.isNotEmpty()) multiSelectViewModel.getCoworkerByDepartment(
                    listDepartmentId
                )
                "TYPE_EXCUTOR" -> multiSelectViewModel.getUserExecutors()
                "FILTER_BY_DEPART" -> multiSelectViewModel.getAssignedByDepartments(
                    fromDate,
                    toDate
                )
                "RELATED_USERS" -> multiSelectViewModel.getRelatedUsers(taskId)
                "EXCUTION_BY_TASK" -> multiSelectViewModel.getExecutionDepartmentByTaskId(
                    taskId,
                    taskType, assignedByUserId
                )
                "EXCUTION_IN_TRANSFER" -> multiSelectViewModel.getExecutionDepartmentTransfer(
                    taskId
                )
                "DIVISION" -> if (listDepartmentId.isNotEmpty()) multiSelectViewModel.getDepartmentsByType(
                )
                "GET_USER_ACC" -> multiSelectViewModel.getUserAccount()
            }
        } else {
            binding.loadMore.visibility = View.GONE
            binding.noItem.visibility = View.VISIBLE
            binding.rcvMulti.visibility = View.GONE
            binding.lnBottomMulti.visibility = View.GONE
            setEdtSearchEnable(parentAdapter.getParentListSize() > 0)
            binding.edtSearch.visibility = View.GONE
            toast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Sets the list to half the screen height, multiplying before dividing in integers; a 1921 px
     * screen gives 3842 / 4 = 960 px. The current params are copied so other fields are kept.
     */
    private fun setHeightRcv() {
        val layoutParams = binding.rcvMulti.layoutParams
        val params: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(layoutParams)
        params.height = UIHelper.getScreenHeight(context) * 2 / 4
        binding.rcvMulti.layoutParams = params
    }

    /**
     * Email display and total level go to the adapter here. getUserInDepartmentSuccess later
     * overrides the level with 1.
     */
    private fun setupRcv() {
        binding.rcvMulti.setHasFixedSize(true)
        binding.rcvMulti.layoutManager = manager
        parentAdapter.setIsShowEmail(isShowEmail)
        binding.rcvMulti.adapter = parentAdapter
        parentAdapter.setTotalLevel(totalLevel)
        binding.lnBottomMulti.visibility = if (isMultiSelect) View.VISIBLE else View.GONE
    }

    /**
     * A single root department is wrapped in a one-item list. The bottom bar and search box are
     * shown only when the adapter reports at least one parent row.
     */
    override fun getDepartmentsSuccess(departmentBv: DepartmentBv) {
        binding.loadMore.hide()
        parentAdapter.setIsShowCheckBox(isCheckSelectable)
        val departmentList = ArrayList<DepartmentBv>()
        departmentList.add(departmentBv)
        parentAdapter.setDepartment(departmentList, multiItemList)
        if (isMultiSelect) {
            binding.lnBottomMulti.setVisibility(parentAdapter.getParentListSize() != 0)
        }
        setEdtSearchEnable(parentAdapter.getParentListSize() > 0)
        binding.edtSearch.setVisibility(parentAdapter.getParentListSize() > 0)
    }

    /**
     * Visibility of the empty view and list follows the received list. The search box follows the
     * adapter's parent count after setDepartment has run.
     */
    override fun getDepartmentsSuccess(departmentBvList: List<DepartmentBv>) {
        binding.loadMore.hide()
        binding.noItem.setVisibility(departmentBvList.isEmpty())
        binding.rcvMulti.setVisibility(departmentBvList.isNotEmpty())
        parentAdapter.setIsShowCheckBox(isCheckSelectable)
        parentAdapter.setDepartment(departmentBvList.toMutableList(), multiItemList)
        if (isMultiSelect) {
            binding.lnBottomMulti.setVisibility(departmentBvList.isNotEmpty())
        }
        setEdtSearchEnable(parentAdapter.getParentListSize() > 0)

        binding.edtSearch.setVisibility(parentAdapter.getParentListSize() > 0)
    }

    /**
     * User lists arrive flat: each entry is marked hidden and the adapter is forced to one level.
     * Search filtering is wired only when at least one row exists, and every call here adds
     * another subscription.
     */
    override fun getUserInDepartmentSuccess(departmentBvList: List<DepartmentBv>) {
        for (department in departmentBvList) {
            department.isHidden = true
        }
        binding.loadMore.hide()
        binding.noItem.setVisibility(departmentBvList.isEmpty())
        binding.rcvMulti.setVisibility(departmentBvList.isNotEmpty())
        parentAdapter.setTotalLevel(1)
        parentAdapter.setIsShowCheckBox(isCheckSelectable)
        parentAdapter.setDepartment(departmentBvList.toMutableList(), multiItemList)
        if (isMultiSelect) {
            binding.lnBottomMulti.setVisibility(departmentBvList.isNotEmpty())
        }
        setEdtSearchEnable(parentAdapter.getParentListSize() > 0)

        binding.edtSearch.setVisibility(parentAdapter.getParentListSize() > 0)
        if (parentAdapter.getParentListSize() > 0) {
            filterUser()
        }
    }

    /**
     * On failure the search box ends hidden, whatever enabled state setEdtSearchEnable gave it.
     */
    override fun getDepartmentFailed(msg: String) {
        binding.loadMore.visibility = View.GONE
        binding.noItem.visibility = View.VISIBLE
        binding.rcvMulti.visibility = View.GONE
        binding.lnBottomMulti.visibility = View.GONE
        setEdtSearchEnable(parentAdapter.getParentListSize() > 0)

        binding.edtSearch.visibility = View.GONE
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even if the host has already saved its state.
     */
    override fun cancel() {
        onMultiSelectedItemListener?.onCancel()
        dismissAllowingStateLoss()
    }

    /**
     * The listener gets the selected items before onSelect, so onSelect can rely on them having
     * been delivered.
     */
    override fun select() {
        logger.error(gson.toJson(parentAdapter.getMultiItemSelected()))
        onMultiSelectedItemListener?.onMultiSelectedItem(parentAdapter.getMultiItemSelected())
        onMultiSelectedItemListener?.onSelect()
        dismissAllowingStateLoss()

    }

    /**
     * Does nothing while the dialog is detached from a context, because the drawables need one.
     * Enabling and disabling also swap the border drawable so the disabled state is visible.
     */
    private fun setEdtSearchEnable(isEnable: Boolean) {
        if (context != null) {
            if (isEnable) {
                binding.edtSearch.isEnabled = isEnable
                binding.edtSearch.background =
                    ContextCompat.getDrawable(context!!, R.drawable.border_edt_spinner)

            } else {
                binding.edtSearch.isEnabled = false
                binding.edtSearch.background =
                    ContextCompat.getDrawable(context!!, R.drawable.border_edt_disable)

            }
        }
    }


}
