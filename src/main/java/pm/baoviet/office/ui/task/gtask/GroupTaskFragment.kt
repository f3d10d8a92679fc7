/*
 * Drives a task form whose mode comes from the crudTask argument: 0 runs showViewTask (read-only),
 * 1 runs showEditTask, 2 runs showCopyTask, and any other value (-1 by default) takes the else
 * branch of loadData with an empty form. Data arrives through GroupTaskViewModel, which updateUI
 * registers as navigator: getGroupTaskDetail fills the form and requests the spinner sources,
 * onGetDataSources builds the spinners, and the contact callbacks feed two search panels. Three
 * multi-select contact fields share debounced text streams, adapters and skip flags, so every
 * programmatic fill sets the matching flag before writing the field. Saving is a chain in which
 * save validates and fills groupTaskDetail in edit mode or groupTaskVM otherwise, then stores
 * executors, then coworkers, then uploads images, and finally sends saveGroupTask or
 * updateGroupTask. EventBus registration lasts from onStart to onStop, and a reload event reruns
 * loadData.
 */
package pm.baoviet.office.ui.task.gtask

import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.argument
import com.utils.ext.startActivity
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.emptyParameterDefinition
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.request.GroupTaskVM
import pm.baoviet.office.databinding.FragmentTaskGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.ui.task.adapter.ImageAdapter
import pm.baoviet.office.ui.tgroup.TaskGroupActivity
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.utils.convertDateToCalendar
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.utils.toDate
import java.util.ArrayList
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.widget.CustomSpinner
import android.os.Bundle
import com.utils.ext.hide
import com.utils.ext.isVisible
import com.utils.ext.setDrawableEnd
import com.utils.ext.show
import com.widget.Boast
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.extensions.getConfig
import pm.baoviet.office.widget.DateChooser
import android.view.View
import org.greenrobot.eventbus.Subscribe
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadTaskDetail
import pm.baoviet.office.utils.event.EventUpdateTitle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.request.AttachFile
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.concurrent.TimeUnit
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorAdapter
import android.widget.RelativeLayout
import com.utils.ext.isConnectedInternet
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorAdapter
import pm.baoviet.office.utils.formatDateFromServerToShow
import pm.baoviet.office.widget.CustomMultiExecutorSelect
import pm.baoviet.office.ui.dialog.editmessage.EditMessageDialog
import pm.baoviet.office.utils.formatDDMMYYYYHHMMDateSendServer
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber
import android.Manifest.permission.READ_CONTACTS
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import androidx.core.content.ContextCompat
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.provider.MediaStore
import android.widget.Toast
import com.esafirm.imagepicker.features.ImagePicker
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import pm.baoviet.office.ui.dialog.imageoption.ImageOptionDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.CanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedCanBoDauMoiAdapter
import pm.baoviet.office.utils.AppConstant
import pm.baoviet.office.utils.RequestCode

/**
 * executorAdapter, selectedExecutorAdapter, contactManager, contactPage, contactLoading,
 * isSetTextAfterSelect and getContact are used here but not declared in this class. The
 * GroupTaskNavigator overrides are the entry points for results that groupTaskViewModel reports
 * after setNavigator in updateUI.
 */
class GroupTaskFragment : ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>(),
    GroupTaskNavigator {
    companion object {
        /**
         * Code outside the class can read it, but the private setter keeps every assignment inside
         * the class.
         */
        var TAG = "GroupTaskFragment"
            private set

        /**
         * Shared by all instances; it logs the detail-loading path in showViewTask and the JSON
         * request bodies during saving.
         */
        val logger: Logger = Logger.getLogger(GroupTaskFragment::class.java)

        private const val CRUD_TASK = "crud_task"

        private const val OBJECT_OTHER = "object_other"
    }

    /**
     * Created in setupAttachRcv, which loadData calls before any detail request.
     * getGroupTaskDetail and onActivityResult can therefore rely on it. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var imageAdapter: ImageAdapter

    /**
     * Set only in setupAttachRcv, and only when crudTask is not -1. With -1 it stays
     * uninitialized; getGroupTaskDetail reaches it only when the loaded detail carries a
     * file_link.
     */
    internal lateinit var documentAdapter: DocumentAdapter

    /**
     * Lazy, so the fragment's context is read on first use in setupContactRcv rather than while
     * the fragment object is being built, when no context is attached yet.
     */
    private val contactCanBoDauMoiManager by lazy { LinearLayoutManager(context) }

    /**
     * Lists the CanBoDauMoi search results. searchCanBoDauMoiSuccess fills it, and the listener
     * set in processListenerForSelectContact makes a pick replace the single entry held by
     * selectedCanBoDauMoiAdapter.
     */
    private val canBoDauMoiAdapter = CanBoDauMoiAdapter()

    /**
     * Holds the chosen CanBoDauMoi contact. save reads only the first entry of its executorList as
     * focalOfficersId and focalOfficersName, and an empty list sets both to null.
     */
    private val selectedCanBoDauMoiAdapter = SelectedCanBoDauMoiAdapter()

    // True while a further page of lead officers may be asked for, as contactLoading for contacts
    private var contactCanBoDauMoiLoading = false

    /**
     * Page index for searchCanBoDauMoiByNameOrTelephone. It resets to 0 for each new search text,
     * loadMoreCanBoDauMoi raises it, and searchCanBoDauMoiSuccess clears the list before adding
     * only when it is 0.
     */
    private var contactCanBoDauMoiPage = 0

    // Set when the "done" action of the contact-person field was used, so the next text change is skipped
    private var flagDoneCanBoDauMoi = false

    /**
     * Parsed from the JSON string argument TASK in the show*Task methods. The detail is fetched by
     * its id alone, while fillTaskInfo shows its name, description and dates at once in view mode.
     */
    private lateinit var taskBv: TaskBv

    /**
     * Copied from groupTaskViewModel in loadData. While it is null, isCreatorTask and
     * isNguoiDongQuanLy both return false, so long-press editing stays off.
     */
    private var userId: Int? = null

    /**
     * Every image currently shown and offered for upload, server images included. Deletions,
     * detail loading and picker results all rewrite it, and the upload steps send it first when it
     * is not empty.
     */
    private var pathArrayList = arrayListOf<Image>()

    /**
     * The images that came with the loaded detail. onActivityResult puts them back in front of
     * newly picked images, and a deletion removes them here as well as from pathArrayList.
     */
    private var pathArrayServerList: ArrayList<Image> = arrayListOf()

    /**
     * Resolved lazily on first use. filterContact composes each debounced text stream with the
     * ioToMainObservableScheduler transformer it returns.
     */
    val schedulerProvider: SchedulerProvider by lazy(
        GroupTaskFragmentSpecialInlinedInjectClosure(this, "", null, emptyParameterDefinition())
    )

    /**
     * Mode switch read from argument CRUD_TASK, with -1 when the key is absent. loadData, the
     * spinner listeners, the adapters' editable flags, the contact streams and save all branch on
     * it. processViewToEditTask writes 1 into the same key before opening the edit screen.
     */
    private val crudTask: Int by argument("CRUD_TASK", -1)

    /**
     * Read only in onSaveGroupTaskSuccess, to choose between posting EventBackFragment and
     * starting TaskGroupActivity.
     */
    private val isFromTaskList: Boolean by argument("FROM_TASK_LIST", false)

    /**
     * Read only in loadData, to choose the hint text of the name field.
     */
    private val isGroupPersonalTask: Boolean by argument("isGroupPersonalTask", false)

    /**
     * When true, showViewTask loads the detail through getGroupTaskDetailFromNotify. Spinners and
     * fields whose change flag equals 1 then get their ByChangeNotify setup or red text.
     */
    private val isOpenByNotify: Boolean by argument("OPEN_BY_NOTITY", false)

    /**
     * Resolved lazily. It parses the TASK argument into taskBv and serializes request bodies for
     * the debug log.
     */
    private val gson: Gson by lazy(
        GroupTaskFragmentSpecialInlinedInjectClosure2(this, "", null, emptyParameterDefinition())
    )

    /**
     * Request object used in every mode except 1. Spinner listeners, save, the contact callbacks
     * and the upload callback write into it before saveGroupTask receives it.
     */
    private val groupTaskVM: GroupTaskVM by lazy(GroupTaskFragmentGroupTaskVMClosure2)

    /**
     * Set by getGroupTaskDetail. In edit mode it is both the loaded state and the body passed to
     * updateGroupTask. Reading it before the detail arrives throws, which is why showViewTask
     * checks isInitialized before reading a flag from it.
     */
    private lateinit var groupTaskDetail: GroupTaskDetail

    // Set when the coworker field text was filled in after a selection, so the next text change is skipped
    protected var isSetCoworkerTextAfterSelect = false

    /**
     * Koin-provided view model, also returned from getViewModel to the base class.
     */
    private val groupTaskViewModel: GroupTaskViewModel by viewModel()

    /**
     * Posts EventReloadCountTask in both cases. When opened from the task list it then posts
     * EventBackFragment; otherwise it starts TaskGroupActivity and finishes the current activity.
     */
    override fun onSaveGroupTaskSuccess() {
        BvOfficeApplication.instance.getString(R.string.tao_cv_thanh_cong).let {
            toast(it)
        }
        postNormal(EventReloadCountTask())
        if(isFromTaskList) {
            postNormal(EventBackFragment(EventConstant.EDIT_COPY_FRAG, true, "ASSIGNEE_TASK"))
        } else {
            startActivity(TaskGroupActivity::class.java)
            activity?.finish()
        }
    }

    /**
     * Unlike onSaveGroupTaskSuccess, it always returns through EventBackFragment and posts no
     * EventReloadCountTask.
     */
    override fun onUpdateGroupTaskSuccess() {

        BvOfficeApplication.instance.getString(R.string.edit_cv_thanh_cong).let {
            toast(it)
        }
        postNormal(EventBackFragment(EventConstant.EDIT_COPY_FRAG, true, "ASSIGNEE_TASK"))

    }

    /**
     * Fills every form field from the loaded detail and stores that detail. It runs in view, edit
     * and copy modes, so it only writes values, hints and limits; enabling and disabling fields is
     * done by the show*Task methods.
     */
    override fun getGroupTaskDetail(groupTask: GroupTaskDetail) {

        // The spinner sources are requested here for the detail modes rather than in loadData.
        // onGetDataSources reads groupTaskDetail when crudTask is not -1, so its result must
        // arrive after the assignment in the next statement.
        groupTaskViewModel
            .getDataSources()

        // groupTask is a non-null parameter, so this !! never throws.
        groupTaskDetail = groupTask!!

        groupTaskDetail.name?.let {
            binding!!.edtNameTask.setText(it)
        }

        groupTaskDetail.address?.let {
            binding!!.edtAddress.setText(it)
        }

        // Names and ids arrive as separate fields and are paired by position. Example:
        // executorsName "A;B;" splits into [A, B, ""] and the empty tail is dropped. With
        // executors [7], A gets id 7, while get(1) for B throws IndexOutOfBoundsException, which
        // is caught, so B is left out. With executors null, every name is kept with a null id.
        val executorList = mutableListOf<Contact>()
        groupTaskDetail.executorsName?.let {
            val tempExcuterName = it.split(";").toMutableList()
            // drop the empty entry left by a trailing separator
            if (tempExcuterName[tempExcuterName.size - 1].isNullOrEmpty()) {
                tempExcuterName.removeAt(tempExcuterName.size - 1)
            }
            for ((index, exName) in tempExcuterName.withIndex()) {
                try {
                    val exData = Contact()
                    exData.id = groupTaskDetail.executors?.get(index)
                    exData.fullName = exName
                    executorList.add(exData)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
        // Set before writing the field, so the filterContact subscriber treats the resulting text
        // change as the one to skip instead of starting a contact search.
        isSetTextAfterSelect = true
        binding!!.multiNguoiThucHien.setMutiListItem(executorList)

        // Same pairing as for the executors, using coWorkersName and coWorkers.
        val coWorkerList = mutableListOf<Contact>()
        groupTaskDetail.coWorkersName?.let {
            val tempCoWorkerName = it.split(";").toMutableList()
            if (tempCoWorkerName[tempCoWorkerName.size - 1].isNullOrEmpty()) {
                tempCoWorkerName.removeAt(tempCoWorkerName.size - 1)
            }
            for ((index, exName) in tempCoWorkerName.withIndex()) {
                try {
                    val exData = Contact()
                    exData.id = groupTaskDetail.coWorkers?.get(index)
                    exData.fullName = exName
                    coWorkerList.add(exData)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
        // Same skip, applied to the coworker field's text stream.
        isSetCoworkerTextAfterSelect = true
        binding!!.multiDauMoiPhoiHop.setMutiListItem(coWorkerList)

        // The CanBoDauMoi field appears only when firstTaskId is null. A stored focalOfficersId
        // becomes the single preselected contact in the field, the result adapter and the selected
        // adapter. toInt throws NumberFormatException if the stored id is not a number.
        // flagDoneCanBoDauMoi then makes the next text change of that field only refresh the list
        // visibility.
        if (groupTask.firstTaskId == null) {
            showViewCanBoDauMoi()
            if (groupTask.focalOfficersId.isNullOrEmpty().not()) {
                val firstChoice = Contact().apply {
                    id = groupTask.focalOfficersId!!.toInt()
                    fullName = groupTask.focalOfficersName
                }
                binding!!.multiCanBoDauMoi.setMutiListItem(mutableListOf(firstChoice))
                canBoDauMoiAdapter.setContactList(mutableListOf(firstChoice), mutableListOf(firstChoice))
                selectedCanBoDauMoiAdapter.executorList = mutableListOf(firstChoice)
                hideKeyboard()
                flagDoneCanBoDauMoi = true
            }
        } else {
            hideViewCanBoDauMoi()
        }


        // Each loaded date also bounds the other picker: the start sets the end picker's minimum,
        // and the end sets the start picker's maximum. A date that formatToShowDDMMYYYYHHMM turns
        // into null leaves its picker untouched.
        groupTaskDetail.startDate?.let { startdate ->
            startdate.formatToShowDDMMYYYYHHMM()?.let { formatFirDate ->
                binding!!.dateStart.setDate(formatFirDate)
                // The displayed text is parsed back with the same dd/MM/yyyy HH:mm pattern to get
                // the Calendar used as the limit.
                val calendareDateStart = formatFirDate.toDate("dd/MM/yyyy HH:mm").convertDateToCalendar()
                binding!!.dateEnd.setMinDate(calendareDateStart)
            }
        }
        groupTaskDetail.finishDate?.let { enddate ->
            enddate.formatToShowDDMMYYYYHHMM()?.let { formatEndDate ->
                binding!!.dateEnd.setDate(formatEndDate)
                val calendareDateEnd = formatEndDate.toDate("dd/MM/yyyy HH:mm").convertDateToCalendar()
                binding!!.dateStart.setMaxDate(calendareDateEnd)
            }
        }

        // A null value becomes an empty string, so a reload does not keep text left over from an
        // earlier detail.
        binding!!.edtDescTask.setText(groupTaskDetail.description ?: "")
        binding!!.edtNoteTask.setText(groupTaskDetail.note ?: "")

        // The status hint is applied only when crudTask returns 0 or 1. Status values outside
        // 1..6 leave the spinner unchanged.
        if (crudTask == 1 || crudTask == 0) {
            // Each status case picks setSpinnerHintByChangeNotify only when the screen was opened
            // from a notification and changeStatus equals 1; otherwise the plain hint is set.
            groupTask.status?.let {
                when (groupTask.status) { // set default trang thai
                    1 -> {
                        if (!(isOpenByNotify && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.chua_thuc_hien))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.chua_thuc_hien))
                        }
                    }
                    2 -> {
                        if (!(isOpenByNotify && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.dang_thuc_hien))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.dang_thuc_hien))
                        }
                    }
                    3 -> {
                        if (!(isOpenByNotify && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.da_thuc_hien))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.da_thuc_hien))
                        }
                    }
                    4 -> {
                        if (!(isOpenByNotify && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.co_van_de_kho_khan))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.co_van_de_kho_khan))
                        }
                    }
                    5 -> {
                        if (!(isOpenByNotify && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.qua_han))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.qua_han))
                        }
                    }
                    6 -> {
                        if (!(isOpenByNotify && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.viec_dang_treo))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.viec_dang_treo))
                        }
                    }
                }
            }
        }
        // Both path lists are rebuilt from image_link. When image_link is null, they keep whatever
        // they already held.
        if (groupTaskDetail.image_link != null) {
            pathArrayList.clear()
            pathArrayServerList.clear()
            groupTaskDetail.image_link!!.forEach {
                // Server images are added to both lists. Each Image uses the fixed id 1L, so the
                // id does not tell server images apart. The path lists are cleared first, so
                // calling this method again does not append duplicates.
                val image = Image(1L, it.name, it.url)
                pathArrayList.add(image)
                pathArrayServerList.add(image)
            }
            imageAdapter.setImageList(pathArrayList)
        }
        // file_link goes straight to the document adapter. Each deletion later copies the
        // adapter's list back into file_link (see setupAttachRcv).
        if (groupTaskDetail.file_link != null) {
            documentAdapter.setData(groupTaskDetail.file_link!!)
        }
        // Runs last, so the highlight applies to fields that were already filled above.
        checkToShowViewHaveDateChangeFromNotify()
    }

    /**
     * Acts only when the screen was opened from a notification. Each field whose change flag is
     * set gets red text, and the other fields keep their color.
     */
    private fun checkToShowViewHaveDateChangeFromNotify() {
        if (isOpenByNotify) {
            if (isChangeTaskName()) {
                binding!!.edtNameTask.setTextColor(R.color.clr_red)
            }
            if (isChangeTaskDecription()) {
                binding!!.edtDescTask.setTextColor(R.color.clr_red)
            }
            if (isChangeTaskExcutor()) {
                binding!!.multiNguoiThucHien.setTextColor(R.color.clr_red)
            }
            if (isChangeCanBoPhoiHop()) {
                binding!!.multiDauMoiPhoiHop.setTextColor(R.color.clr_red)
            }
            if (isChangeStartDate()) {
                binding!!.dateStart.setTextColor(R.color.clr_red)
            }
            if (isChangeEndDate()) {
                binding!!.dateEnd.setTextColor(R.color.clr_red)
            }
            if (isChangeTaskNote()) {
                binding!!.edtNoteTask.setTextColor(R.color.clr_red)
            }
        }
    }

    /**
     * Each change check compares a server flag with 1. Any other value, null included, counts as
     * unchanged.
     */
    private fun isChangeTaskName() = groupTaskDetail.changeTaskName == 1

    private fun isChangeTaskDecription() = groupTaskDetail.changeTaskDescription == 1

    private fun isChangeTaskExcutor() = groupTaskDetail.changeTaskExcutor == 1

    private fun isChangeCanBoPhoiHop() = groupTaskDetail.changeTaskCowoker == 1

    private fun isChangeStartDate() = groupTaskDetail.changeStartDate == 1

    private fun isChangeEndDate() = groupTaskDetail.changeFinishDate == 1

    private fun isChangeTaskType() = groupTaskDetail.changeTaskCatalog == 1

    private fun isChangeTaskPriority(): Boolean {
        return groupTaskDetail.changePriority == 1
    }

    private fun isChangeTaskNote(): Boolean {
        return groupTaskDetail.changeNote == 1
    }

    private fun isChangeNguonGocCongViec(): Boolean {
        return groupTaskDetail.changeTaskFrom == 1
    }

    private fun isChangeTaskStatus(): Boolean {
        return groupTaskDetail.changeStatus == 1
    }

    private fun isChangeTanSuatCongViec(): Boolean {
        return groupTaskDetail.changeTaskProgressUpdate == 1
    }

    private fun isChangeRemind(): Boolean {
        return groupTaskDetail.changeRemind == 1
    }

    /**
     * Builds the four spinners from server lists. Priority and type use arrays with a hint in slot
     * 0; source and update frequency use arrays without one. Each listener writes the picked id
     * into groupTaskDetail when crudTask is 1 and into groupTaskVM otherwise. The block after each
     * setup picks the initial position.
     */
    override fun onGetDataSources(
        taskFrom: List<DataSourceItem>,
        taskPriority: List<DataSourceItem>,
        taskCatalog: List<DataSourceItem>,
        taskProgressUpdate: List<DataSourceItem>,
    ) {

        // The ByChangeNotify setup is used only when the screen was opened from a notification and
        // the priority flag is set. Both branches pass the same arrays and the same listener
        // logic.
        if (isOpenByNotify && isChangeTaskPriority()) {
            binding!!.spinnerPriority.setupSpinnerByChangeNotify(
                array = getArrayItem(taskPriority, "Chọn mức độ ưu tiên", "Độ ưu tiên"),
                arrayValue = getArrayId(taskPriority, "-1"),
                isRequired = true,
                listener = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        // When crudTask is 0, selections are ignored and nothing is written
                        // back.
                        if (crudTask != 0) {
                            when (crudTask) {
                                1 -> {
                                    groupTaskDetail.taskPriorityId =
                                        value.toInt()
                                }

                                else -> {
                                    // groupTaskVM holds the priority as a Long while
                                    // groupTaskDetail holds an Int, hence the two different
                                    // conversions.
                                    groupTaskVM.taskPriorityId = value.toLong()
                                }
                            }
                        }
                    }
                }
            )
        } else {
            binding!!.spinnerPriority.setupSpinner(
                array = getArrayItem(taskPriority, "Chọn mức độ ưu tiên", "Độ ưu tiên"),
                arrayValue = getArrayId(taskPriority, "-1"),
                isRequired = true,
                listener = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (crudTask != 0) {
                            when (crudTask) {
                                1 -> {
                                    groupTaskDetail.taskPriorityId =
                                        value.toInt()
                                }

                                else -> {
                                    groupTaskVM.taskPriorityId = value.toLong()
                                }
                            }
                        }
                    }
                }
            )
        }

        // When crudTask is -1, the saved value is not restored and the spinner falls back to
        // the value "2". If no item has that id, the position is left to setPositionByValue to
        // handle.
        if (crudTask != -1) {
            // In the detail modes, the loaded taskPriorityId is matched as text against the id
            // array built by getArrayId.
            binding!!.spinnerPriority.setPositionByValue(groupTaskDetail.taskPriorityId.toString())
        } else {
            binding!!.spinnerPriority.setPositionByValue(2.toString())
        }

        // Computed once and shared by the spinner and by the default pick below, so labels, ids
        // and the default index stay aligned.
        val arrayIdNguonGoc = getArrayIdNotHintValue(taskFrom)
        if (isOpenByNotify && isChangeNguonGocCongViec()) {
            binding!!.spinnerNguonGocCv.setupSpinnerByChangeNotify(
                array = getArrayItemNotValueHint(taskFrom),
                arrayValue = arrayIdNguonGoc,
                isRequired = false,
                listener = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (crudTask != 0) {
                            when (crudTask) {
                                1 -> {
                                    groupTaskDetail.taskFromId = value.toInt()
                                }

                                else -> {
                                    groupTaskVM.taskFromId = value.toInt()
                                }
                            }
                        }
                    }
                }
            )
        } else {
            binding!!.spinnerNguonGocCv.setupSpinner(
                array = getArrayItemNotValueHint(taskFrom),
                arrayValue = arrayIdNguonGoc,
                isRequired = false,
                listener = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (crudTask != 0) {
                            when (crudTask) {
                                1 -> {
                                    groupTaskDetail.taskFromId = value.toInt()
                                }

                                else -> {
                                    groupTaskVM.taskFromId = value.toInt()
                                }
                            }
                        }
                    }
                }
            )
        }

        // In the detail modes, the loaded source id is also copied into groupTaskVM, so a copied
        // task keeps it without the user picking again. With crudTask -1 and at least four items,
        // the fourth item is chosen. Example: ids [10, 11, 12, 13] set taskFromId to 13 and the
        // position to 3; with only three items nothing is chosen.
        if (crudTask != -1) {
            if (groupTaskDetail.taskFromId != null) {
                groupTaskVM.taskFromId = groupTaskDetail.taskFromId?.toInt()
                binding!!.spinnerNguonGocCv.setPositionByValue(groupTaskDetail.taskFromId.toString())
            }
        } else {
            if (arrayIdNguonGoc.size >= 4) {
                groupTaskVM.taskFromId = arrayIdNguonGoc[3]!!.toInt()
                binding!!.spinnerNguonGocCv.setPosition(3)
            }
        }

        val arrayId = getArrayIdNotHintValue(taskProgressUpdate)
        if (isOpenByNotify && isChangeTanSuatCongViec()) {
            binding!!.spinnerTanSuat.setupSpinnerByChangeNotify(
                array = getArrayItemNotValueHint(taskProgressUpdate),
                arrayValue = arrayId,
                isRequired = false,
                listener = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (crudTask != 0) {
                            when (crudTask) {
                                1 -> {
                                    // groupTaskDetail keeps the update-frequency id as text, while
                                    // groupTaskVM keeps it as a Long.
                                    groupTaskDetail.taskProgressUpdateId = value
                                }

                                else -> {
                                    groupTaskVM.taskProgressUpdateId = value.toLong()
                                }
                            }
                        }
                    }
                }
            )
        } else {
            binding!!.spinnerTanSuat.setupSpinner(
                array = getArrayItemNotValueHint(taskProgressUpdate),
                arrayValue = arrayId,
                isRequired = false,
                listener = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (crudTask != 0) {
                            when (crudTask) {
                                1 -> {
                                    groupTaskDetail.taskProgressUpdateId = value
                                }

                                else -> {
                                    groupTaskVM.taskProgressUpdateId = value.toLong()
                                }
                            }
                        }
                    }
                }
            )
        }

        // Same pattern for the update frequency, except that the default needs at least three
        // items and takes the second. Example: ids [4, 5, 6] set taskProgressUpdateId to 5 and the
        // position to 1.
        if (crudTask != -1) {
            if (groupTaskDetail.taskProgressUpdateId != null) {
                groupTaskVM.taskProgressUpdateId = groupTaskDetail.taskProgressUpdateId?.toLong()
                binding!!.spinnerTanSuat.setPositionByValue(groupTaskDetail.taskProgressUpdateId!!)
            }
        } else {
            if (arrayId.size >= 3) {
                groupTaskVM.taskProgressUpdateId = arrayId[1]!!.toLong()
                binding!!.spinnerTanSuat.setPosition(1)
            }
        }

        // Unlike the other listeners, the type listener writes groupTaskVM for every crudTask
        // other than 1, view mode included. Outside view mode, a pick also enables the executor
        // field and marks it required.
        if (isOpenByNotify && isChangeTaskType()) {
            binding!!.spinnerType.setupSpinnerByChangeNotify(
                array = getArrayItem(taskCatalog, "Chọn loại công việc", "Loại công việc"),
                arrayValue = getArrayId(taskCatalog, "-1"),
                isRequired = true,
                listener = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {

                        // An empty value is skipped before toLong is called. When crudTask is
                        // 0, the hint slot holds "", so selecting the hint changes nothing.
                        if (value.isNotEmpty()) {
                            if (crudTask != 1) {
                                groupTaskVM.taskCatalogId = value.toLong()
                            } else {
                                groupTaskDetail.taskCatalogId =
                                    value.toInt()
                            }

                            if (crudTask != 0) {
                                binding!!.multiNguoiThucHien.setMultiEnabled(true)
                                binding!!.multiNguoiThucHien.setRequired(true)
                            }
                        }
                    }
                }
            )
        } else {
            binding!!.spinnerType.setupSpinner(
                array = getArrayItem(taskCatalog, "Chọn loại công việc", "Loại công việc"),
                arrayValue = getArrayId(taskCatalog, "-1"),
                isRequired = true,
                listener = object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (value.isNotEmpty()) {
                            if (crudTask != 1) {
                                groupTaskVM.taskCatalogId = value.toLong()
                            } else {
                                groupTaskDetail.taskCatalogId =
                                    value.toInt()
                            }

                            if (crudTask != 0) {
                                binding!!.multiNguoiThucHien.setMultiEnabled(true)
                                binding!!.multiNguoiThucHien.setRequired(true)
                            }
                        }
                    }
                }
            )
        }

        // With crudTask -1, the default type comes from the user config's setDefaultTaskType.
        // Without a config, it falls back to id 1.
        if (crudTask != -1) {
            binding!!.spinnerType.setPositionByValue(groupTaskDetail.taskCatalogId.toString())
        } else {
            groupTaskViewModel.getUserConfig()?.let {
                binding!!.spinnerType.setPositionByValue(it.setDefaultTaskType.toString())
            } ?: kotlin.run {
                binding!!.spinnerType.setPositionByValue(1.toString())
            }
        }
    }

    /**
     * Builds display labels with the hint in slot 0 and item i in slot i+1, each prefixed by
     * subText. Example: items [(5, X), (7, Y)] with hint H and subText S give [H, "S - X", "S -
     * Y"]; in view mode slot 0 is "" instead. items must not be null, and an item without a name
     * gets "S - ".
     */
    private fun getArrayItem(
        items: List<DataSourceItem>?,
        hint: String,
        subText: String? = null,
    ): Array<String> {
        val length: Int = items!!.size + 1
        val arrayItem = Array(length) { "" }
        // Pre-fill every slot with its index
        for (i in arrayItem.indices) {
            arrayItem[i] = i.toString()
        }

        if (crudTask == 0) {
            arrayItem[0] = ""
        } else {
            arrayItem[0] = hint
        }
        items.forEachIndexed { index, item ->
            var name = item.name.orEmpty()

            if (!subText.isNullOrEmpty()) {
                name = "$subText - $name"
            }

            val id = index + 1

            arrayItem[id] = name
        }
        return arrayItem
    }

    /**
     * Labels without a hint slot, so position i is item i. It is paired with
     * getArrayIdNotHintValue, so labels and ids line up slot for slot.
     */
    private fun getArrayItemNotValueHint(items: List<DataSourceItem>?): Array<String> {
        val length: Int = items!!.size
        val arrayItem = Array(length) { "" }
        // Pre-fill every slot with its index
        for (i in arrayItem.indices) {
            arrayItem[i] = i.toString()
        }
        items.forEachIndexed { index, item ->
            val name = item.name.orEmpty()
            arrayItem[index] = name
        }
        return arrayItem
    }

    /**
     * Id array that matches getArrayItem slot for slot: hintValue (or "" in view mode), then each
     * item's id as text. With the example above it gives ["-1", "5", "7"], and checkErr treats the
     * value "-1" as nothing picked.
     */
    private fun getArrayId(items: List<DataSourceItem>?, hintValue: String): Array<String> {
        val length: Int = items!!.size + 1
        val arrayId = Array(length) { "" }

        // Pre-fill every slot with its index
        for (i in arrayId.indices) {
            arrayId[i] = i.toString()
        }
        if (crudTask == 0) {
            arrayId[0] = ""
        } else {
            arrayId[0] = hintValue
        }
        items.forEachIndexed { index, item ->
            val id = index + 1
            arrayId[id] = item.id.toString()
        }
        return arrayId
    }

    /**
     * Ids aligned with getArrayItemNotValueHint: slot i holds item i's id as text. For example,
     * items [(10, A), (11, B)] give ["10", "11"].
     */
    private fun getArrayIdNotHintValue(items: List<DataSourceItem>?): Array<String> {
        val length: Int = items!!.size
        val arrayId = Array(length) { "" }

        // Pre-fill every slot with its index
        for (i in arrayId.indices) {
            arrayId[i] = i.toString()
        }

        items.forEachIndexed { index, item ->
            val id = index
            arrayId[id] = item.id.toString()
        }
        return arrayId
    }

    /**
     * Maps the stored executor and coworker ids to full contacts taken from users; ids with no
     * matching user are dropped. With crudTask -1, both fields are set to empty lists. In the
     * other modes, executors and coWorkers must be non-null or the !! throws.
     */
    override fun onGetUserList(users: List<User>) {
        val listNguoiThucHien = ArrayList<Contact>()
        if (crudTask != -1) {
            // Each id is looked up with firstOrNull, so the first user with that id wins.
            for (executor in groupTaskDetail!!.executors!!) {
                users.firstOrNull {
                    it.id == executor.toInt()
                }?.let {
                    val canBo = Contact()
                    canBo.copyFromUser(it)
                    listNguoiThucHien.add(canBo)

                }
            }
        }
        // Skip flags are set before each write, so the text streams do not start a search because
        // of these fills.
        isSetTextAfterSelect = true
        binding!!.multiNguoiThucHien.setMutiListItem(listNguoiThucHien)

        val listCbPhoiHop = ArrayList<Contact>()
        if (crudTask != -1) {
            for (coWorker in groupTaskDetail!!.coWorkers!!) {
                users.firstOrNull {
                    it.id == coWorker.toInt()
                }?.let {
                    val canBo = Contact()
                    canBo.copyFromUser(it)
                    listCbPhoiHop.add(canBo)

                }
            }
        }
        isSetCoworkerTextAfterSelect = true
        binding!!.multiDauMoiPhoiHop.setMutiListItem(listCbPhoiHop)

    }

    /**
     * Shows the view model's error message through Boast. context!! throws if the fragment is
     * detached.
     */
    override fun onError(msg: String) {
        Boast.makeText(context!!, msg).show()
    }

    /**
     * Toggles the lnOther section based on its current visibility; expand and collapse also swap
     * the chevron on the section header.
     */
    override fun expandCollapse() {
        if (!binding!!.lnOther.isVisible()) {
            expand()
        } else {
            collapse()
        }

    }

    private fun collapse() {
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_up)
        binding!!.lnOther.hide()
    }

    private fun expand() {
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_down)
        binding!!.lnOther.show()
    }

    override fun getViewModel(): GroupTaskViewModel {
        return groupTaskViewModel
    }

    /**
     * Registered only between onStart and onStop, so onReloadDetailTask runs only while the
     * fragment is started.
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
     * setNavigator must come before loadData, because loadData starts requests whose results come
     * back through the navigator callbacks.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        groupTaskViewModel.setNavigator(this)

        loadData()
    }

    /**
     * Builds the whole screen and is run again by onReloadDetailTask. setupAttachRcv goes first
     * because the detail and picker callbacks write into its adapters. For any crudTask other than
     * 0, 1 or 2, the else branch turns the view group click state off, requests the spinner
     * sources, sets up the contact fields and reads prefill values from the arguments. The date
     * listeners then keep the start no later than the end, in both directions.
     */
    private fun loadData() {
        userId = groupTaskViewModel.userId

        setupAttachRcv()

        if (isGroupPersonalTask) {
            binding!!.edtNameTask.setTextHint(getString(R.string.task_name))
        } else {
            binding!!.edtNameTask.setTextHint(getString(R.string.group_task_name))
        }

        when (crudTask) {
            0 -> showViewTask()
            1 -> showEditTask()
            2 -> showCopyTask()
            else -> {
                disableClickViewGroup()
                getDataSource()
                setupMultiChoose()
                getDataBundle()
            }
        }

        binding!!.dateStart.setOnChooseDateTimneListener(object : DateChooser.OnChooseDateTimneListener {
            override fun onChooseDateTime(day: Int, month: Int, year: Int, hour: Int, min: Int) {
                disableAgainFocus()
                // Picking a start makes that moment the end picker's minimum; the listener below
                // mirrors this for the maximum.
                binding!!.dateEnd.setMinDate(year, month, day, hour, min)
            }
        })

        binding!!.dateEnd.setOnChooseDateTimneListener(object : DateChooser.OnChooseDateTimneListener {
            override fun onChooseDateTime(day: Int, month: Int, year: Int, hour: Int, min: Int) {
                disableAgainFocus()
                binding!!.dateStart.setMaxDate(year, month, day, hour, min)
            }
        })

        binding!!.searchUser.setViewModel(groupTaskViewModel)

    }

    /**
     * Prefill for the else branch of loadData: the name comes from the arguments, then the start
     * and end from a calendar timestamp.
     */
    private fun getDataBundle() {
        getDataFromToTrinh()
        getDateFromCalendar()
    }

    /**
     * Writes argument NAME_OF_STATEMENT into the name field whenever arguments exist.
     */
    private fun getDataFromToTrinh() {
        val extraValue = arguments
        if (extraValue != null) {
            val tenToTrinh = extraValue.getString("NAME_OF_STATEMENT")
            binding!!.edtNameTask.setText(tenToTrinh)
        }
    }

    /**
     * A missing key or a timestamp of 0 leaves both dates empty. The end is the start plus 60
     * minutes when new_event_set_hour_duration is true; otherwise it is the start plus the
     * configured defaultDuration. Example: a 09:00 start with defaultDuration 30 gives 09:00 and
     * 09:30, both shown as dd/MM/yyyy HH:mm.
     */
    private fun getDateFromCalendar() {
        val extraValue = arguments
        if ((extraValue != null) && arguments!!.containsKey("new_event_start_ts")) {
            var newEventDayTS = extraValue.getLong("new_event_start_ts", 0L)
            if (newEventDayTS != 0L) {
                val startDateTime = DateTimeUtil.getDateTimeFromTS(newEventDayTS)
                val storedDurationMinutes = if (extraValue.getBoolean("new_event_set_hour_duration", false)) {
                    60
                } else {
                    context!!.getConfig().defaultDuration
                }

                val endDateTime = startDateTime.plusMinutes(storedDurationMinutes)

                var resDate=DateTimeUtil.getDayCodeFromDateTime(startDateTime,"dd/MM/yyyy HH:mm")

                binding!!.dateStart.setDate(resDate)

                resDate=DateTimeUtil.getDayCodeFromDateTime(endDateTime,"dd/MM/yyyy HH:mm")
                binding!!.dateEnd.setDate(resDate)

            }
        }
    }

    /**
     * Loads the detail of the task given in TASK and sets up the contact fields, but does not
     * change which inputs are enabled. Because crudTask is 2, save and the callbacks build
     * groupTaskVM, so the copy is sent with saveGroupTask rather than updateGroupTask.
     */
    private fun showCopyTask() {
        disableClickViewGroup()

        val extraValue = arguments
        if (extraValue != null) {
            val taskString = extraValue.getString("TASK", null)
            if (taskString != null) {
                taskBv = gson.fromJson(taskString, TaskBv::class.java)

                groupTaskViewModel.getGroupTaskDetail(taskBv.id)
            }
        }

        setupMultiChoose()

    }

    /**
     * stateClickViewGroup is false in every mode except view, where showViewTask turns it on
     * through enableClickViewGroup.
     */
    private fun disableClickViewGroup() {
        binding!!.rlContain.stateClickViewGroup = false
    }

    private fun enableClickViewGroup() {
        binding!!.rlContain.stateClickViewGroup = true
    }

    /**
     * Requests the detail and enables every input, marking name, address, priority, type and
     * executors as required. The CanBoDauMoi field is hidden here, but getGroupTaskDetail shows it
     * again when the detail result arrives and the loaded task has no firstTaskId.
     */
    private fun showEditTask() {
        disableClickViewGroup()

        val extraValue = arguments
        if (extraValue != null) {
            val taskString = extraValue.getString("TASK", null)
            if (taskString != null) {
                taskBv = gson.fromJson(taskString, TaskBv::class.java)

                groupTaskViewModel.getGroupTaskDetail(taskBv.id)
            }
        }


        setupMultiChoose()

        binding!!.btnSave.setText(R.string.edit_group_task)
        binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
        binding!!.multiDauMoiPhoiHop.clearFocus()

        binding!!.multiNguoiThucHien.setMultiEnabled(true)
        binding!!.multiNguoiThucHien.setRequired(true)
        binding!!.multiNguoiThucHien.clearFocus()

        binding!!.multiCanBoDauMoi.setMultiEnabled(true)

        binding!!.edtNameTask.setEditTextEnabled(true)
        binding!!.edtNameTask.setShowCharacterCount(true)
        binding!!.edtNameTask.setRequired(true)

        binding!!.edtAddress.setEditTextEnabled(true)
        binding!!.edtAddress.setShowCharacterCount(true)
        binding!!.edtAddress.setRequired(true)
        binding!!.dateEnd.setEnableChooseDate(true)
        binding!!.dateEnd.showDeleteDate(true)
        binding!!.dateStart.setEnableChooseDate(true)
        binding!!.dateStart.showDeleteDate(true)

        binding!!.spinnerPriority.setSpinnerEnabled(true)
        binding!!.spinnerPriority.setRequired(true)
        binding!!.spinnerType.setSpinnerEnabled(true)
        binding!!.spinnerType.setRequired(true)


        binding!!.edtDescTask.setEditTextEnabled(true)
        binding!!.edtDescTask.setShowCharacterCount(true)
        binding!!.edtNoteTask.setEditTextEnabled(true)
        binding!!.edtNoteTask.setShowCharacterCount(true)

        binding!!.spinnerTanSuat.setSpinnerEnabled(true)
        binding!!.spinnerNguonGocCv.setSpinnerEnabled(true)
        binding!!.spinnerNoti.setSpinnerEnabled(true)
        binding!!.tvAttachment.isEnabled = true

        binding!!.btnSave.show()

        hideViewCanBoDauMoi()
    }

    /**
     * Read-only mode. When the screen was opened by a notification and the task id exists, the
     * detail comes from the notify request; otherwise it comes from the normal one. fillTaskInfo
     * shows taskBv's values at once, so TASK must have been parsed or it throws. Every input is
     * disabled, the save button is hidden, the other section is expanded, and a long press may
     * switch to edit mode.
     */
    private fun showViewTask() {

        enableClickViewGroup()
        arguments?.let {
            val taskjson = it.getString("TASK", null)

            taskjson?.let {
                taskBv = gson.fromJson(taskjson, TaskBv::class.java)
                if(!isOpenByNotify){
                    logger.debug("===> Lấy thông tin công việc bình thường")
                    groupTaskViewModel.getGroupTaskDetail(taskBv.id)
                }else{
                    logger.debug("===> Lấy thông tin công việc theo notify")
                    if (taskBv.id != null) {
                        groupTaskViewModel.getGroupTaskDetailFromNotify(taskBv.id!!)
                    }
                }
            }
        }

        binding!!.multiDauMoiPhoiHop.setMultiEnabled(false)
        binding!!.multiDauMoiPhoiHop.setTvMulti(resources.getString(R.string.chon_nguoi_phoi_hop_quan_ly))

        binding!!.multiNguoiThucHien.setMultiEnabled(false)
        binding!!.multiNguoiThucHien.setRequired(false)
        binding!!.multiNguoiThucHien.setTvMulti(binding!!.multiNguoiThucHien.resources.getString(R.string.chon_ng_thuc_hien))

        binding!!.multiCanBoDauMoi.setMultiEnabled(false)
        binding!!.multiCanBoDauMoi.setTvMulti(binding!!.multiCanBoDauMoi.resources.getString(R.string.chon_can_bo_dau_moi))

        binding!!.edtNameTask.setEditTextEnabled(false)
        binding!!.edtNameTask.setShowCharacterCount(false)
        binding!!.edtNameTask.setRequired(false)

        binding!!.edtAddress.setEditTextEnabled(false)
        binding!!.edtAddress.setShowCharacterCount(false)
        binding!!.edtAddress.setRequired(false)

        binding!!.dateEnd.setEnableChooseDate(false)
        binding!!.dateEnd.showDeleteDate(false)

        binding!!.dateStart.setEnableChooseDate(false)
        binding!!.dateStart.showDeleteDate(false)

        binding!!.spinnerPriority.setSpinnerEnabled(false)
        binding!!.spinnerPriority.setRequired(false)
        binding!!.spinnerPriority.setSpinnerHint(resources.getString(R.string.chon_loai_muc_do_uu_tien))


        binding!!.spinnerType.setSpinnerEnabled(false)
        binding!!.spinnerType.setRequired(false)
        binding!!.spinnerType.setSpinnerHint(resources.getString(R.string.chon_loai_cv))

        binding!!.edtDescTask.setEditTextEnabled(false)
        binding!!.edtDescTask.setShowCharacterCount(false)

        binding!!.edtNoteTask.setEditTextEnabled(false)
        binding!!.edtNoteTask.setShowCharacterCount(false)

        binding!!.spinnerTanSuat.setSpinnerEnabled(false)
        binding!!.spinnerTanSuat.setSpinnerHint(resources.getString(R.string.chon_tan_suat_cap_nhat))

        binding!!.spinnerNguonGocCv.setSpinnerEnabled(false)
        binding!!.spinnerNguonGocCv.setSpinnerHint(resources.getString(R.string.chon_nguon_goc_cv))

        binding!!.spinnerTrangThaiCv.setSpinnerHint(resources.getString(R.string.chon_trang_thai_cv))

        binding!!.spinnerNoti.setSpinnerEnabled(false)

        // isInitialized is checked because on the first pass the detail has not arrived yet; after
        // an EventReloadTaskDetail reload it is set, and the change flag can be read.
        if(isOpenByNotify && ::groupTaskDetail.isInitialized && isChangeRemind()){
            binding!!.spinnerNoti.setSpinnerHintByChangeNotify(resources.getString(R.string.nhacnho_ghichu))
        }else{
            binding!!.spinnerNoti.setSpinnerHint(resources.getString(R.string.nhacnho_ghichu))
        }

        binding!!.tvAttachment.isEnabled = false

        binding!!.btnSave.hide()
        hideViewCanBoDauMoi()

        // These values come from taskBv before the detail request returns; getGroupTaskDetail
        // overwrites them later.
        fillTaskInfo()
        expand()

        processViewToEditTask()
    }

    /**
     * Hides both the field and its search panel. showViewCanBoDauMoi brings back only the field,
     * because the panel opens on focus.
     */
    fun hideViewCanBoDauMoi() {
        binding!!.multiCanBoDauMoi.hide()
        binding!!.searchCanBoDauMoi.root.hide()
    }

    fun showViewCanBoDauMoi() {
        binding!!.multiCanBoDauMoi.show()
    }

    private fun processViewToEditTask() {

        // Long-pressing the view switches to edit mode when the user may edit this task
        binding!!.rlContain.setOnLongClickListener(View.OnLongClickListener {
            if (isValidateViewToEditTask()) {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.sua_cv),
                        true
                    )
                )
                // The edit screen gets this fragment's own arguments bundle with CRUD_TASK
                // overwritten to 1, so TASK and the other flags carry over. The put modifies this
                // fragment's arguments as well.
                val bundle = arguments

                if (bundle != null) {
                    bundle.putInt("CRUD_TASK", 1)
                }

                if (bundle != null) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            GroupTaskFragment::class.java,
                            bundle,
                            true
                        )
                    )
                }
            }
            // Returning false leaves the long click unconsumed.
            false
        })
    }

    /**
     * Reruns loadData, which rebuilds the adapters and listeners and requests the detail again.
     */
    @Subscribe
    fun onReloadDetailTask(eventReloadTaskDetail: EventReloadTaskDetail) {
        loadData()
    }

    /**
     * Long-press editing is allowed only in view mode, and only for the creator or for a user
     * listed among the coworkers.
     */
    private fun isValidateViewToEditTask(): Boolean {
        return isViewTask() && (isCreatorTask() || isNguoiDongQuanLy())
    }

    private fun isViewTask(): Boolean {
        return crudTask == 0
    }

    /**
     * assignedByUserId is text. A value that is not a number makes toInt throw; the exception is
     * caught and the user is treated as not the creator. Example: "42" with userId 42 gives true.
     */
    private fun isCreatorTask(): Boolean {
        try {
            val creator = groupTaskDetail.assignedByUserId
            if (userId != null && !creator.isNullOrEmpty() && userId == creator.toInt()) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * True when the user's id appears in coWorkers; null or empty lists give false.
     */
    private fun isNguoiDongQuanLy(): Boolean {
        val listmonitors = groupTaskDetail.coWorkers

        if (userId != null && !listmonitors.isNullOrEmpty()
            && listmonitors.contains(userId!!)
        ) {
            return true
        }

        return false
    }

    /**
     * Images show in a three-column grid and can be removed except in view mode. A deleted image
     * leaves both path lists, so it is neither uploaded nor restored after the next pick. The
     * document list exists only when crudTask is not -1.
     */
    private fun setupAttachRcv() {
        imageAdapter = ImageAdapter(context)
        // A reload reruns this method, so a fresh image adapter replaces the old one each time.
        imageAdapter.setEditable(crudTask != 0)
        binding!!.rcvImageSelected.apply {
            layoutManager = GridLayoutManager(this@GroupTaskFragment.context, 3)
            adapter = imageAdapter
        }
        imageAdapter.deleteImageListener = object : ImageAdapter.DeleteImageListener {
            override fun onDeleteImage(image: Image) {
                pathArrayList.remove(image)
                if (pathArrayServerList.contains(image)) pathArrayServerList.remove(image)
            }
        }

        if (crudTask != -1) {
            documentAdapter = DocumentAdapter(GroupTaskFragmentSetupAttachRcvClosure2)
            documentAdapter.isEditable = (crudTask != 0)
            binding!!.rcvDocument.apply {
                layoutManager = LinearLayoutManager(this@GroupTaskFragment.context)
                adapter = documentAdapter
            }

            documentAdapter.onListener = object : DocumentAdapter.DeleteFileListener {
                override fun onDeleteFile(attachFile: AttachFile) {
                    // Copies documentAdapter.currentList into file_link, which updateGroupTask
                    // later sends in edit mode.
                    groupTaskDetail!!.file_link = documentAdapter.currentList
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyBoardWhenClickOutSideText(view)
        hideKeyboardOutSide(view)
    }

    /**
     * Attaches adapters and paging scroll listeners to both search panels: searchUser, which the
     * executor and coworker fields share, and searchCanBoDauMoi. The AtomicReference flags are
     * created here and passed into the listener objects. The selected-contact strips scroll
     * horizontally.
     */
    override fun setupContactRcv() {
        binding!!.searchUser.rcvMulti.apply {
            setHasFixedSize(true)
            layoutManager = contactManager
            adapter = executorAdapter
        }

        binding!!.searchCanBoDauMoi.rcvMulti.apply {
            setHasFixedSize(true)
            layoutManager = contactCanBoDauMoiManager
            adapter = canBoDauMoiAdapter
        }

        binding!!.searchCanBoDauMoi.rcvMultiSelected.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@GroupTaskFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectedCanBoDauMoiAdapter
        }

        // Scroll state shared with the paging scroll listeners
        val isScroll = AtomicReference<Boolean?>(false)
        binding!!.searchCanBoDauMoi.rcvMulti?.addOnScrollListener(
            GroupTaskFragmentSetupContactRcvInlinedApplyLambda1(false, isScroll, contactCanBoDauMoiManager, this)
        )

        val isLoading = AtomicReference<Boolean?>(false)
        val isSearch = AtomicReference<Boolean?>(false)
        binding!!.searchUser.rcvMulti?.addOnScrollListener(
            GroupTaskFragmentSetupContactRcvClosure2(this, isLoading, isSearch, contactManager)
        )

        binding!!.searchUser.rcvMultiSelected.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@GroupTaskFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectedExecutorAdapter
        }
    }

    /**
     * Pages further through the contact search. contactLoading is cleared before the request, so
     * repeated scroll events cannot ask for the same page twice; getContactListSuccess sets it
     * again only when a page brought results. Example: page 0 returns 20 contacts, so a scroll
     * asks for page 1; if page 1 comes back empty, contactLoading stays false and paging stops.
     */
    internal fun loadMore() {
        if (contactLoading) {
            contactLoading = false
            contactPage++
            binding!!.searchUser.loadMore.show()
            groupTaskViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }

    /**
     * Same gate for the CanBoDauMoi search. contactCanBoDauMoiLoading is set again by
     * searchCanBoDauMoiSuccess, and the query text comes from the multiCanBoDauMoi field.
     */
    internal fun loadMoreCanBoDauMoi() {
        if (contactCanBoDauMoiLoading) {
            contactCanBoDauMoiLoading = false
            contactCanBoDauMoiPage++
            binding!!.searchCanBoDauMoi.loadMore.show()
            groupTaskViewModel.searchCanBoDauMoiByNameOrTelephone(binding!!.multiCanBoDauMoi.getTextSearch(), contactCanBoDauMoiPage)
        }
    }

    /**
     * Wires one debounced stream per contact field, so a change is acted on only after 400 ms
     * without further typing. In view mode all three streams ignore input. A set skip flag absorbs
     * exactly one change and is then cleared. Otherwise, trimmed non-empty text restarts the
     * search from page 0, and empty text clears the results.
     */
    override fun filterContact() {
        RxTextView.textChanges(binding!!.multiDauMoiPhoiHop.getEdtMulti())
            .map(GroupTaskFragmentFilterContactClosure)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                if (crudTask != 0) {
                    if (isSetCoworkerTextAfterSelect) {
                        isSetCoworkerTextAfterSelect = false
                    } else {
                        if (it.trim().isNotEmpty()) {
                            contactPage = 0
                            loadContacts(it.trim())
                        } else {
                            executorAdapter.clearContactList()
                        }

                        // The shared searchUser panel and the field's done button are shown only
                        // if the panel was hidden.
                        if (binding!!.searchUser.root.visibility == View.GONE) {
                            binding!!.searchUser.root.show()
                            binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                        }
                    }
                }
            }

        // Same handling for the executor field, with isSetTextAfterSelect as its skip flag.
        RxTextView.textChanges(binding!!.multiNguoiThucHien.getEdtMulti())
            .map(GroupTaskFragmentFilterContactClosure3)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                if (crudTask != 0) {
                    if (isSetTextAfterSelect) {
                        isSetTextAfterSelect = false
                    } else {
                        if (it.trim().isNotEmpty()) {
                            contactPage = 0
                            loadContacts(it.trim())
                        } else {
                            executorAdapter.clearContactList()
                        }

                        if (binding!!.searchUser.root.visibility == View.GONE) {
                            binding!!.searchUser.root.show()
                            binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                        }
                    }
                }
            }

        // For the CanBoDauMoi field, a set flagDoneCanBoDauMoi only refreshes the list visibility
        // before being cleared. Its searches go to searchCanBoDauMoiByNameOrTelephone rather than
        // loadContacts.
        RxTextView.textChanges(binding!!.multiCanBoDauMoi.getEdtMulti())
            .map(GroupTaskFragmentFilterContactClosure5)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                if (crudTask != 0) {
                    if (flagDoneCanBoDauMoi) {
                        setShowHideDauMoiList()
                        flagDoneCanBoDauMoi = false
                    } else {
                        if (it.trim().isNotEmpty()) {
                            contactCanBoDauMoiPage = 0
                            groupTaskViewModel.searchCanBoDauMoiByNameOrTelephone(it.trim(), contactCanBoDauMoiPage)
                        } else {
                            canBoDauMoiAdapter.clearContactList()
                        }
                    }
                }
            }
    }

    /**
     * When either shared-panel field gains focus, this fragment becomes the executorAdapter
     * listener and the panel opens for that field. Losing focus discards adapters and results
     * through resetContactList. The click listeners reopen the panel when the field is tapped
     * while it already has focus, since no focus change fires then.
     */
    override fun listenExecutorTextFocusChange() {
        binding!!.multiDauMoiPhoiHop.getEdtMulti().setOnFocusChangeListener { _, b ->
            if (b) {
                executorAdapter.listener = this
                focusChooseCoworker()
            } else {
                resetContactList()
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
            }
        }

        binding!!.multiNguoiThucHien.getEdtMulti().setOnFocusChangeListener { _, b ->
            if (b) {
                executorAdapter.listener = this
                focusChooseExecutor()
            } else {
                resetContactList()
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
            }
        }

        binding!!.multiNguoiThucHien.getEdtMulti().setOnClickListener {
            focusChooseExecutor()
        }

        binding!!.multiDauMoiPhoiHop.getEdtMulti().setOnClickListener {
            focusChooseCoworker()
        }

        // The CanBoDauMoi panel opens on focus only if the done action has not just run; otherwise
        // gaining focus closes it, just as losing focus does.
        binding!!.multiCanBoDauMoi.getEdtMulti().setOnFocusChangeListener { _, b ->
            if (b && !flagDoneCanBoDauMoi) {
                binding!!.multiCanBoDauMoi.setVisibilityDoneButton(true)
                focusChooseCanBoDauMoi()
            } else {
                binding!!.multiCanBoDauMoi.setVisibilityDoneButton(false)
                hideListChoiceCanBoDauMoi()
            }
        }
    }

    private fun hideListChoiceCanBoDauMoi() {
        binding!!.searchCanBoDauMoi.root.hide()
    }

    /**
     * Empties the field, scrolls to it, refills the result list with the current selection, and
     * anchors the panel below the field.
     */
    private fun focusChooseCanBoDauMoi() {
        binding!!.multiCanBoDauMoi.getEdtMulti().setText("")
        scrollToView(binding!!.multiCanBoDauMoi)
        binding!!.searchCanBoDauMoi.rcvMultiSelected.show()
        canBoDauMoiAdapter.clearContactList()
        canBoDauMoiAdapter.setContactList(selectedCanBoDauMoiAdapter.executorList, selectedCanBoDauMoiAdapter.executorList)
        binding!!.searchCanBoDauMoi.rcvMulti.show()
        binding!!.multiCanBoDauMoi.setVisibilityDoneButton(true)
        showListChoiceDonViDauMoi(R.id.multiCanBoDauMoi)
    }

    /**
     * If the field already has picks, the selected adapter is loaded from the field and shown. If
     * not, a fresh SelectedExecutorAdapter replaces it, so processListenerForSelectContact must
     * rewire its listener, and the strip is hidden. The shared panel is then moved below this
     * field.
     */
    private fun focusChooseCoworker() {
        binding!!.multiDauMoiPhoiHop.getEdtMulti().setText("")
        scrollToView(binding!!.multiDauMoiPhoiHop)
        if (binding!!.multiDauMoiPhoiHop.getMultiExecutorList().size > 0) {
            selectedExecutorAdapter.executorList = binding!!.multiDauMoiPhoiHop.getMultiExecutorList().toMutableList()
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorAdapter()
            processListenerForSelectContact()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        changeSearchUserLayout(R.id.multi_dau_moi_phoi_hop)
        binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)

        if (getTextSearch().isNotEmpty()) {
            contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    /**
     * Mirror of focusChooseCoworker for the executor field.
     */
    private fun focusChooseExecutor() {
        binding!!.multiNguoiThucHien.getEdtMulti().setText("")
        scrollToView(binding!!.multiNguoiThucHien)
        if (binding!!.multiNguoiThucHien.getMultiExecutorList().size > 0) {
            selectedExecutorAdapter.executorList = binding!!.multiNguoiThucHien.getMultiExecutorList().toMutableList()
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorAdapter()
            processListenerForSelectContact()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        changeSearchUserLayout(R.id.multi_nguoi_thuc_hien)
        binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
        if (getTextSearch().isNotEmpty()) {
            contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    /**
     * Both fields share the searchUser panel, so it is re-anchored below whichever field gained
     * focus before it is shown.
     */
    private fun changeSearchUserLayout(relativeViewId: Int) {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.removeRule(RelativeLayout.BELOW)
        params.addRule(RelativeLayout.BELOW, relativeViewId)

        binding!!.searchUser.root.layoutParams = params

        binding!!.searchUser.root.show()
    }

    /**
     * Replaces both adapters instead of clearing them, so no results or selections carry over to
     * the next field. The listener is reattached to the new selected adapter, and the page counter
     * restarts at 0.
     */
    private fun resetContactList() {
        contactPage = 0
        executorAdapter = ExecutorAdapter()
        selectedExecutorAdapter = SelectedExecutorAdapter()
        processListenerForSelectContact()
        binding!!.searchUser.rcvMulti.adapter = executorAdapter
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
        binding!!.searchUser.root.hide()
    }

    /**
     * Shows TaskBv values in view mode before the detail arrives; dates pass through
     * formatDateFromServerToShow.
     */
    private fun fillTaskInfo() {
        taskBv.name?.let { binding!!.edtNameTask.setText(it) }
        taskBv.description?.let { binding!!.edtDescTask.setText(it) }
        taskBv.description?.let { binding!!.edtDescTask.setText(it) }
        taskBv.finishDate?.let { binding!!.dateEnd.setDate(formatDateFromServerToShow(it)) }
        taskBv.startDate?.let { binding!!.dateStart.setDate(formatDateFromServerToShow(it)) }
    }

    /**
     * Without a connection, only a toast is shown and the spinners stay unbuilt.
     */
    private fun getDataSource() {
        if (isConnectedInternet())
            groupTaskViewModel.getDataSources()
        else
            toast(getString(R.string.no_internet_connection))
    }

    /**
     * Only with crudTask -1 is the current user preselected as executor, named by fullName or else
     * by name. All three fields get done listeners: the two shared-panel fields commit through
     * select, while the CanBoDauMoi field writes the selected adapter's list into itself, hides
     * its panel and moves focus to llDateChoice.
     */
    private fun setupMultiChoose() {
        if (crudTask == -1) {
            val list: ArrayList<Contact> = ArrayList()
            val contact = Contact()
            contact.id = groupTaskViewModel.userId
            if (groupTaskViewModel.getUserAccount().fullName != null) {
                contact.fullName = groupTaskViewModel.getUserAccount().fullName
            } else {
                contact.fullName = groupTaskViewModel.getUserAccount().name
            }
            list.add(contact)
            isSetTextAfterSelect = true
            binding!!.multiNguoiThucHien.setMutiListItem(list)
        }
        binding!!.multiNguoiThucHien.setMultiEnabled(true)
        binding!!.multiNguoiThucHien.setDepartmentType("EXECUTORS_USER")
        binding!!.multiNguoiThucHien.onSelectItemListener = object : CustomMultiExecutorSelect.OnSelectItemListener {
            override fun onDoneAction() {
                select()
            }
        }

        binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
        binding!!.multiDauMoiPhoiHop.setDepartmentType("EXECUTORS_USER")
        binding!!.multiDauMoiPhoiHop.onSelectItemListener = object : CustomMultiExecutorSelect.OnSelectItemListener {
            override fun onDoneAction() {
                select()
            }

            // Dismissing the dialog calls disableAgainFocus, and a null single pick resets the
            // field to its chon_ng_phoi_hop prompt.
            override fun onDismissDialogListener() {
                disableAgainFocus()
            }

            override fun onSelectSingleItem(multiItem: Contact?) {
                if (multiItem == null) {
                    binding!!.multiDauMoiPhoiHop.clearMultiSelected(getString(R.string.chon_ng_phoi_hop))
                }
            }
        }

        binding!!.multiCanBoDauMoi.setMultiEnabled(true)
        binding!!.multiCanBoDauMoi.onSelectItemListener = object : CustomMultiExecutorSelect.OnSelectItemListener {
            override fun onDoneAction() {
                // Set first, so the text change caused by setMutiListItem below only refreshes the
                // list visibility instead of searching.
                flagDoneCanBoDauMoi = true
                hideListChoiceCanBoDauMoi()
                binding!!.multiCanBoDauMoi.setVisibilityDoneButton(false)
                binding!!.multiCanBoDauMoi.setMutiListItem(selectedCanBoDauMoiAdapter.executorList.toMutableList())
                binding!!.multiCanBoDauMoi.getEdtMulti().clearFocus()
                binding!!.llDateChoice.requestFocus()

            }
        }
    }

    /**
     * Called after a date pick and after the coworker dialog closes, and applied to the four text
     * inputs.
     */
    private fun disableAgainFocus() {
        binding!!.apply {
            edtNameTask.disableAgainFocusEdt()
            edtAddress.disableAgainFocusEdt()
            edtNoteTask.disableAgainFocusEdt()
            edtDescTask.disableAgainFocusEdt()
        }
    }

    /**
     * Step after the executor contacts are stored. Edit mode writes the ids into groupTaskDetail;
     * other modes write them into groupTaskVM. If coworkers were picked, saveContact is called for
     * them with false. If not, coworkers are emptied in edit mode and the chain moves on to upload
     * or save.
     */
    override fun saveAllContactExecutorSuccess(executors: List<Int>) {
        if (crudTask == 1) {
            groupTaskDetail.executors = executors
            if (binding!!.multiDauMoiPhoiHop.getMultiExecutorList().isEmpty()) {
                groupTaskDetail.coWorkers = emptyList()
                // Listed images are uploaded, and uploadFileListSuccess later sets image_link and
                // sends the task. With no images, image_link is set to an empty list and the
                // update is sent directly.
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
                groupTaskViewModel.saveContact(binding!!.multiDauMoiPhoiHop.getMultiExecutorList().toMutableList(), false)
            }
        } else {
            groupTaskVM.executors = executors
            if (binding!!.multiDauMoiPhoiHop.getMultiExecutorList().isEmpty()) {
                // Outside edit mode, the edit-message dialog comes first when both view model
                // flags allow it; the dialog then continues the save itself.
                if (groupTaskViewModel.getIsWriteSmsEmail() && groupTaskViewModel.getIsShowEditMessage()) {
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
                groupTaskViewModel.saveContact(binding!!.multiDauMoiPhoiHop.getMultiExecutorList().toMutableList(), false)
            }
        }
    }

    /**
     * Step after the coworkers are stored, with the same upload-or-save choice. The edit-message
     * dialog is again possible only outside edit mode.
     */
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
            if (groupTaskViewModel.getIsWriteSmsEmail() && groupTaskViewModel.getIsShowEditMessage()) {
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

    /**
     * The dialog is not cancelable, so the save continues only through its callback. The prefilled
     * text formats message_content with the user's full name, and userInfo must be non-null. The
     * confirmed message goes into changeSmsEmail; then images are uploaded if pathArrayList has
     * any, otherwise saveGroupTask runs.
     */
    private fun showEditMessageDialog() {
        val editMessageDialog = EditMessageDialog()
        editMessageDialog.isCancelable = false
        val content = String.format(getString(R.string.message_content), groupTaskViewModel.userInfo!!.fullName)
        val bundle = Bundle()
        bundle.putString("KEY_MESSAGE_CONTENT", content)
        editMessageDialog.arguments = bundle
        activity?.supportFragmentManager?.let { editMessageDialog.show(it, "") }
        editMessageDialog.editMessageListener = object : EditMessageDialog.EditMessageListener {
            override fun editMessageListener(message: String) {
                groupTaskVM.changeSmsEmail = message
                if (pathArrayList.size > 0) {
                    groupTaskViewModel.uploadFile(pathArrayList)
                } else {
                    groupTaskViewModel.saveGroupTask(groupTaskVM)
                }
            }

        }
    }

    /**
     * Start of the save chain. checkErr must return an empty string, and a connection must exist.
     * Edit mode copies form values into groupTaskDetail, and its text fields and dates are written
     * only when non-empty, so an empty field keeps the loaded value. Other modes fill groupTaskVM
     * and always write the start date. Both branches end by storing the executor contacts through
     * saveContact with true.
     */
    override fun save() {
        if (checkErr().isNotEmpty()) {
            toast(checkErr())
        } else {
            if (isConnectedInternet()) {
                if (crudTask == 1) {
                    groupTaskDetail!!.taskType = "GROUP_TASK"
                    groupTaskDetail!!.name = binding!!.edtNameTask.text
                    if (binding!!.dateStart.getDateTime().isNotEmpty()) {
                        groupTaskDetail!!.startDate = binding!!.dateStart.getDateTime().formatDDMMYYYYHHMMDateSendServer()
                    }
                    if (binding!!.dateEnd.getDateTime().isNotEmpty()) {
                        groupTaskDetail!!.finishDate = binding!!.dateEnd.getDateTime().formatDDMMYYYYHHMMDateSendServer()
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
                    // Only the first selected CanBoDauMoi is kept. A contact without an id leaves
                    // focalOfficersId as it was but still sets the name.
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
                        binding!!.multiNguoiThucHien.getMultiExecutorList().toMutableList(), true)
                } else {
                    groupTaskVM.taskType = "GROUP_TASK"
                    groupTaskVM.name = binding!!.edtNameTask.text
                    groupTaskVM.startDate = binding!!.dateStart.getDateTime().formatDDMMYYYYHHMMDateSendServer()
                    if (binding!!.dateEnd.getDateTime().isNotEmpty()) {
                        groupTaskVM.finishDate = binding!!.dateEnd.getDateTime().formatDDMMYYYYHHMMDateSendServer()
                    }
                    // Ids are read from the fields here; saveAllContactExecutorSuccess and
                    // saveAllContactCoworkerSuccess later overwrite them with the ids they
                    // receive.
                    groupTaskVM.executors = binding!!.multiNguoiThucHien.getListMultiSelectedId()

                    if (binding!!.multiDauMoiPhoiHop.getListMultiSelectedId()?.isNotEmpty() == true) {
                        groupTaskVM.coWorkers = binding!!.multiDauMoiPhoiHop.getListMultiSelectedId()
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
                        groupTaskVM.address = binding!!.edtAddress.text
                    }

                    groupTaskViewModel.saveContact(
                        binding!!.multiNguoiThucHien.getMultiExecutorList().toMutableList(), true)
                }
            } else
                toast(BvOfficeApplication.instance.getString(R.string.no_internet_connection))
        }
    }

    /**
     * Collects one line per problem, and an empty result means the form passes. It checks the
     * name, a priority value of "-1" and a type value of "-1". The last character is then dropped
     * when the text is longer than two characters, and a missing executor appends its own line
     * after that.
     */
    private fun checkErr(): String {
        val error = StringBuilder()
        if (binding!!.edtNameTask.text.isEmpty()) error.append(getString(R.string.ten_cv_not_empty) + "\n")
        if (binding!!.spinnerPriority.value == "-1") error.append(getString(R.string.chon_loai_muc_do_uu_tien) + "\n")
        if (binding!!.spinnerType.value == "-1") error.append(getString(R.string.chon_loai_cv) + "\n")
        if (error.length > 2) error.delete(error.length - 1, error.length)
        if (binding!!.multiNguoiThucHien.getMultiExecutorList().isNullOrEmpty()) error.append(
            getString(R.string.chon_ng_thuc_hien) + "\n")
        return error.toString()
    }

    /**
     * Commits the shared panel. When the typed text found no contacts and is a valid email or
     * phone number, showCreateContactConfirm is offered, with true for an email and false for a
     * phone. In every other case the selection is copied into the field.
     */
    override fun select() {
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
        }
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

    /**
     * The focused field decides the target: the executor field when it has focus, otherwise the
     * coworker field. Its skip flag is set before writing, so the resulting text change starts no
     * search.
     */
    override fun selectExecutor() {
        executorAdapter.clearContactList()
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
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

    /**
     * On page 0, the panel shows either the no-result text or whatever the adapter still holds. On
     * later pages, only the load-more indicator is hidden, and the pages already loaded stay.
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
            hide(binding!!.searchUser.loadMore)
        }
    }

    /**
     * Labels each contact with initials, then passes the list and the focused field's current
     * picks to executorAdapter. Example: "A B C" gives "AC", and a one-word name gives one letter.
     * fullName must be non-null. contactLoading becomes true only when the page had results, which
     * lets loadMore fetch the next page.
     */
    override fun getContactListSuccess(contacts: List<Contact>) {
        if (contacts.count() > 0)
            show(binding!!.searchUser.rcvMulti)
        // Avatar initials: first letter of the first and of the last word of the full name
        contacts.forEachIndexed { _, contact ->
            val avatarName =
                contact.fullName!!.trim().split(" ")
            var firstName = avatarName[0].take(1)
            if (avatarName.size >= 2) {
                firstName = firstName + avatarName[avatarName.size - 1].take(1)
            }
            contact.avatarName = firstName
        }
        executorAdapter.textSearch = getTextSearch()
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused)
            executorAdapter.setContactList(
                contacts,
                binding!!.multiNguoiThucHien.getMultiListItem()
            )
        else
            executorAdapter.setContactList(
                contacts,
                binding!!.multiDauMoiPhoiHop.getMultiListItem()
            )

        contactLoading = contacts.count() > 0
        setShowHideContactList()
        hide(binding!!.searchUser.loadMore)
    }

    /**
     * Page 0 clears the list before adding results; later pages add without clearing. In both
     * cases the current pick is passed along, and a non-empty page lets loadMoreCanBoDauMoi ask
     * for the next one.
     */
    override fun searchCanBoDauMoiSuccess(contactsCanBoDauMoi: List<Contact>) {
        changeIconDoneYesChonDauMoi()
        if (contactsCanBoDauMoi.count() > 0)
            show(binding!!.searchCanBoDauMoi.rcvMulti)
        processDisplayForAvatarNameContactCanBoDauMoi(contactsCanBoDauMoi)
        if (contactCanBoDauMoiPage == 0) {
            canBoDauMoiAdapter.clearContactList()
            canBoDauMoiAdapter.setContactList(
                contactsCanBoDauMoi.toMutableList(),
                selectedCanBoDauMoiAdapter.executorList
            )
        } else
            canBoDauMoiAdapter.setContactList(
                contactsCanBoDauMoi.toMutableList(),
                selectedCanBoDauMoiAdapter.executorList
            )
        contactCanBoDauMoiLoading = contactsCanBoDauMoi.count() > 0
        setShowHideDauMoiList()
    }

    /**
     * Same initials rule as in getContactListSuccess: the first letter of the first word and of
     * the last word.
     */
    private fun processDisplayForAvatarNameContactCanBoDauMoi(lContacts: List<Contact>) {
        lContacts.forEachIndexed { _, contact ->
            val avatarName =
                contact.fullName!!.trim().split(" ")
            var firstName = avatarName[0].take(1)
            if (avatarName.size >= 2) {
                firstName = firstName + avatarName[avatarName.size - 1].take(1)
            }
            contact.avatarName = firstName
        }
    }

    private fun changeIconDoneYesChonDauMoi() {
        binding!!.multiCanBoDauMoi.setImgDoneYes()
    }

    /**
     * Switches between the no-result text and the list according to the adapter's item count.
     */
    private fun setShowHideDauMoiList() {
        if (canBoDauMoiAdapter.itemCount == 0) {
            show(binding!!.searchCanBoDauMoi.noItem)
            hide(binding!!.searchCanBoDauMoi.rcvMulti)
        } else {
            hide(binding!!.searchCanBoDauMoi.noItem)
            show(binding!!.searchCanBoDauMoi.rcvMulti)
        }
    }

    override fun searchCanBoDauMoiFailure(messageError: String) {
        if (contactCanBoDauMoiPage == 0) {
            if (canBoDauMoiAdapter.itemCount == 0) {
                binding!!.searchCanBoDauMoi.noItem.visibility = View.VISIBLE
                binding!!.searchCanBoDauMoi.rcvMulti.visibility = View.GONE
            } else {
                binding!!.searchCanBoDauMoi.noItem.visibility = View.GONE
                binding!!.searchCanBoDauMoi.rcvMulti.visibility = View.VISIBLE
            }

        } else {
            hide(binding!!.searchCanBoDauMoi.loadMore)
        }
    }

    /**
     * Anchors the CanBoDauMoi panel below the given view id before showing it.
     */
    private fun showListChoiceDonViDauMoi(relativeViewId: Int) {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.removeRule(RelativeLayout.BELOW)
        params.addRule(RelativeLayout.BELOW, relativeViewId)
        binding!!.searchCanBoDauMoi.root.layoutParams = params
        show(binding!!.searchCanBoDauMoi.root)
    }

    /**
     * Chooses where contacts come from, and returns early when the fragment is detached. Below
     * Android M, and on M or later with READ_CONTACTS granted, any running GetContact task is
     * cancelled and a new one runs on the thread pool. On M or later without the permission, the
     * server is queried with key and contactPage, so key must then be non-null.
     */
    private fun loadContacts(key: String?) {
        if (context == null)
            return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (getContact != null) {
                if (getContact!!.status == AsyncTask.Status.RUNNING) {
                    getContact?.cancel(true)
                }
            }
            getContact = GetContact()
            getContact!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

        } else if (ContextCompat.checkSelfPermission(
                context!!,
                READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        )
            groupTaskViewModel.getAllUserByName(key!!, contactPage)
        else {
            if (getContact != null) {
                if (getContact!!.status == AsyncTask.Status.RUNNING) {
                    getContact?.cancel(true)
                }
            }
            getContact = GetContact()
            getContact!!.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR
            )

        }
    }

    /**
     * Same no-result or list switch as setShowHideDauMoiList, applied to the shared searchUser
     * panel.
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
     * Reads the executor field when it has focus, otherwise the coworker field, even when neither
     * field is focused.
     */
    override fun getTextSearch(): String {
        return if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused)
            binding!!.multiNguoiThucHien.getTextSearch()
        else
            binding!!.multiDauMoiPhoiHop.getTextSearch()
    }

    /**
     * Replaces the results with the given contacts, then requests server page contactPage for the
     * same text. Nothing happens while the fragment is detached.
     */
    override fun updateSearchContactList(contactList: List<Contact>) {
        if (context != null) {
            executorAdapter.clearContactList()
            executorAdapter.textSearch = getTextSearch()
            if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused)
                executorAdapter.setContactList(
                    contactList,
                    binding!!.multiNguoiThucHien.getMultiListItem()
                )
            else
                executorAdapter.setContactList(
                    contactList,
                    binding!!.multiDauMoiPhoiHop.getMultiListItem()
                )
            groupTaskViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }

    /**
     * Keeps three places in step when a contact is picked or unpicked in the shared panel:
     * selectedExecutorAdapter, the focused field and its done button. The selected strip hides
     * once the last contact is removed.
     */
    override fun onSelectContact(contact: Contact) {
        if (contact.isSelected) {
            selectedExecutorAdapter!!.addExecutor(contact)
            if (binding!!.multiNguoiThucHien.getEdtMulti()!!.isFocused) {
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding!!.multiNguoiThucHien.addContactSelected(contact)
            } else {
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding!!.multiDauMoiPhoiHop.addContactSelected(contact)
            }
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter!!.removeExecutor(contact)

            if (binding!!.multiNguoiThucHien.getEdtMulti()!!.isFocused) {
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding!!.multiNguoiThucHien.removeContactSelected(contact)

            } else {
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding!!.multiDauMoiPhoiHop.removeContactSelected(contact)
            }

            if (selectedExecutorAdapter!!.executorList.isEmpty()) {
                binding!!.searchUser.rcvMultiSelected.hide()
            }
        }
    }

    /**
     * Binds listeners to the current adapter instances, so it must run again whenever
     * selectedExecutorAdapter is replaced, as focusChooseCoworker, focusChooseExecutor and
     * resetContactList do. Unpicking a chip updates both the result list and the focused field.
     */
    override fun processListenerForSelectContact() {
        selectedExecutorAdapter!!.onEventItemListener = object :
            SelectedExecutorAdapter.OnEventItemListener {
            override fun onEventUnSelectContact(contact: Contact) {
                executorAdapter!!.unselect(contact)
                if (selectedExecutorAdapter!!.executorList.isEmpty())
                    binding!!.searchUser.rcvMultiSelected.hide()
                if (binding!!.multiNguoiThucHien.getEdtMulti()!!.isFocused) {
                    binding!!.multiNguoiThucHien.removeContactSelected(contact)
                    binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                } else {
                    binding!!.multiDauMoiPhoiHop.removeContactSelected(contact)
                    binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                }
            }

        }
        // CanBoDauMoi allows only one pick: a new pick clears the selected adapter before adding,
        // and setSelected updates the result list.
        canBoDauMoiAdapter!!.onCanBoDauMoiChangeListener = object : CanBoDauMoiAdapter.OnCanBoDauMoiChangeListener {
            override fun onSelectCanBoDauMoi(contact: Contact) {
                if (contact.isSelected) {
                    binding!!.multiCanBoDauMoi.addContactSelected(contact)
                    selectedCanBoDauMoiAdapter!!.clearExecutorSelected()
                    selectedCanBoDauMoiAdapter!!.addExecutor(contact)
                    canBoDauMoiAdapter!!.setSelected(contact)
                } else {
                    selectedCanBoDauMoiAdapter!!.removeExecutor(contact)
                    binding!!.multiCanBoDauMoi.removeContactSelected(contact)
                }
            }

        }

        // Removing the chip unselects the contact in the results and empties the selected adapter,
        // then shows the done button so the change can be committed.
        selectedCanBoDauMoiAdapter!!.onCanBoDauMoiUnselectListener = object : SelectedCanBoDauMoiAdapter.OnCanBoDauMoiUnselectListener{
            override fun onUnSelectBoDauMoi(contact: Contact) {
                canBoDauMoiAdapter!!.unselect(contact)
                selectedCanBoDauMoiAdapter!!.clearExecutorSelected()
                binding!!.multiCanBoDauMoi.removeContactSelected(contact)
                binding!!.multiCanBoDauMoi.setVisibilityDoneButton(true)
            }

        }

    }

    /**
     * Scrolls after a 400 ms delay on a Handler tied to the calling thread's looper; view.top is
     * read when the runnable runs, not when it is posted.
     */
    private fun scrollToView(view: View) {
        val runnable = Runnable {
            binding!!.nsvCreateGroupTask.smoothScrollTo(0, view.top)
        }
        val handler = Handler()
        handler.postDelayed(runnable, 400)
    }

    /**
     * Commits the current selection while the shared panel is still open.
     */
    override fun hideDoneButton() {
        if (binding!!.searchUser.root.visibility == View.VISIBLE) {
            selectExecutor()
        }
    }

    override fun getBindingVariable(): Int = BR.groupTaskModel

    override fun getLayoutId(): Int = R.layout.fragment_task_group

    /**
     * Left empty; checkPermission receives its permission results through the Dexter listener
     * instead.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

    }

    /**
     * Both options go through checkPermission with the matching request code. The dialog is shown
     * only while the fragment is attached to an activity.
     */
    private fun chooseImageOption() {
        val dialog = ImageOptionDialog()
        dialog.imageOptionListener = object : ImageOptionDialog.ImageOptionListener {
            override fun onChooseCamera() {
                checkPermission(RequestCode.REQ_TAKE_PHOTO_BY_CAMERA)
            }

            override fun onChooseImageGallery() {
                checkPermission(RequestCode.REQ_TAKE_PHOTO_BY_GALLERY)
            }
        }
        if (activity != null)
            dialog.show(activity!!.supportFragmentManager, "")
    }

    /**
     * Asks for the camera and storage permissions together. Only when all are granted does it act:
     * REQ_TAKE_PHOTO_BY_CAMERA opens the camera, and every other type, including 1005 from
     * onChooseAttachFile, opens the gallery. A rationale request continues the prompt, and a
     * denial or a Dexter error shows a toast.
     */
    private fun checkPermission(type: Int) {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null) {
                        if(report.areAllPermissionsGranted()) {
                            if(type == RequestCode.REQ_TAKE_PHOTO_BY_CAMERA)
                                openCamera()
                            else openGallery()

                        } else {
                            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                        }
                    }

                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError?) {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                }

            })
            .check()
    }

    private fun openGallery() {
        // Multi-select picker preloaded with pathArrayList as the original selection; its results
        // come back in onActivityResult.
        ImagePicker.create(this)
            .toolbarFolderTitle("Folder") // folder selection title
            .toolbarImageTitle("Tap to select") // image selection title
            .toolbarArrowColor(Color.WHITE) // Toolbar 'up' arrow color
            .includeVideo(false) // Show video on image picker
            .multi() // multi mode
            .showCamera(true) // show camera or not
            .imageDirectory("Camera") // directory name for captured image
            .origin(pathArrayList) // original selected images, used in multi mode
            .start()
    }

    /**
     * System camera capture, started under REQ_TAKE_PHOTO_BY_CAMERA.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, RequestCode.REQ_TAKE_PHOTO_BY_CAMERA)
    }

    /**
     * Only image picker results are handled here. The list is rebuilt as the server images
     * followed by the picker's images. Example: server [s1, s2] and picked [p1] give [s1, s2, p1].
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            pathArrayList.clear()
            pathArrayList.addAll(pathArrayServerList)
            pathArrayList.addAll(ImagePicker.getImages(data))
            imageAdapter.setImageList(pathArrayList)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Ignored in view mode. Otherwise it runs the permission check with 1005, which is not the
     * camera code, so the gallery opens.
     */
    override fun onChooseAttachFile() {
        if (crudTask != 0) {
            checkPermission(1005)
        }
    }

    /**
     * Final step of the upload path: the uploaded file list becomes image_link. Edit mode then
     * sends updateGroupTask, and the other modes send saveGroupTask.
     */
    override fun uploadFileListSuccess(listPath: List<AttachFile>) {
        if (crudTask == 1) {
            groupTaskDetail.image_link = listPath
            logger.debug("groupTaskDetailUpdate WithFile: ${gson.toJson(groupTaskDetail)}")
            groupTaskViewModel.updateGroupTask(groupTaskDetail)
        } else {
            groupTaskVM.image_link = listPath
            logger.debug("groupTaskVM WithFile: ${gson.toJson(groupTaskVM)}")
            groupTaskViewModel.saveGroupTask(groupTaskVM)
        }
    }
}
