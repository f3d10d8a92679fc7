package pm.baoviet.office.ui.task.gtask

import com.esafirm.imagepicker.model.Image
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.databinding.FragmentTaskGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.ui.task.adapter.ImageAdapter
import pm.baoviet.office.utils.convertDateToCalendar
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.utils.toDate
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
class GroupTaskFragment : ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>(),
    GroupTaskNavigator {

    private var groupTaskDetail: GroupTaskDetail = GroupTaskDetail()
    private var isSetCoworkerTextAfterSelect: Boolean = false
    private var flagDoneCanBoDauMoi: Boolean = false
    private var pathArrayServerList: ArrayList<Image> = arrayListOf()
    private var pathArrayList: ArrayList<Image> = arrayListOf()
    private lateinit var imageAdapter: ImageAdapter
    private lateinit var documentAdapter: DocumentAdapter

    override fun getGroupTaskDetail(groupTask: GroupTaskDetail?) {

        getGroupTaskViewModel()
            .getDataSources()

        // This throws if the navigator passes null. The rest of the method reads only
        // groupTaskDetail or groupTask, so both refer to the same instance after this line.
        groupTaskDetail = groupTask!!

        groupTaskDetail.name?.let {
            binding!!.edtNameTask.setText(it)
        }

        groupTaskDetail.address?.let {
            binding!!.edtAddress.setText(it)
        }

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
                    // Executors are paired with names by position. If the id list is shorter,
                    // get() throws IndexOutOfBoundsException, and the catch skips that name, so
                    // the list shown holds only the names that have a matching id. A null id list
                    // gives a null id, not an exception.
                    exData.id = groupTaskDetail.executors?.get(index)
                    exData.fullName = exName
                    executorList.add(exData)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
        // The flag is set before the list is pushed into the view, so the text the view sets after
        // selection is already enabled when setMutiListItem runs.
        setSetTextAfterSelect(true)
        binding!!.multiNguoiThucHien.setMutiListItem(executorList)

        val coWorkerList = mutableListOf<Contact>()
        groupTaskDetail.coWorkersName?.let {
            val tempCoWorkerName = it.split(";").toMutableList()
            // This does the same as the executor list. "A;B;" splits into ["A","B",""], and only
            // one trailing empty entry is dropped. An empty string splits into [""], which is
            // removed here and leaves no coworkers.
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
        // This flag is likewise set before setMutiListItem, so the coworker view's list change
        // sees it.
        isSetCoworkerTextAfterSelect = true
        binding!!.multiDauMoiPhoiHop.setMutiListItem(coWorkerList)

        // The focal-officer picker is shown only when there is no firstTaskId. When
        // focalOfficersId is present, it must parse as an Int or toInt() throws
        // NumberFormatException.
        if (groupTask.firstTaskId == null) {
            showViewCanBoDauMoi()
            if (groupTask.focalOfficersId.isNullOrEmpty().not()) {
                val firstChoice = Contact().apply {
                    id = groupTask.focalOfficersId!!.toInt()
                    fullName = groupTask.focalOfficersName
                }
                binding!!.multiCanBoDauMoi.setMutiListItem(mutableListOf(firstChoice))
                // The multi view, the candidate adapter and the selected adapter all get the same
                // single contact, so all three agree on the preselected officer.
                canBoDauMoiAdapter.setContactList(listOf(firstChoice), listOf(firstChoice))
                selectedCanBoDauMoiAdapter.setExecutorList(mutableListOf(firstChoice))
                hideKeyboard()
                flagDoneCanBoDauMoi = true
            }
        } else {
            hideViewCanBoDauMoi()
        }


        groupTaskDetail.startDate?.let { startdate ->
            startdate.formatToShowDDMMYYYYHHMM()?.let { formatFirDate ->
                binding!!.dateStart.setDate(formatFirDate)
                // Each bound is set only if the date formats to a non-null string. A start date
                // limits the end picker's minimum, and an end date limits the start picker's
                // maximum, so the user cannot pick an end before the start.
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

        binding!!.edtDescTask.setText(groupTaskDetail.description ?: "")
        binding!!.edtNoteTask.setText(groupTaskDetail.note ?: "")

        // The status hint is applied only when getCrudTask() returns 0 or 1. Status values outside
        // 1..6 leave the spinner unchanged.
        if (getCrudTask() == 1 || getCrudTask() == 0) {
            groupTask.status?.let {
                when (groupTask.status) { // set default trang thai
                    1 -> {
                        // A task opened from a notification whose status changed uses the notify
                        // variant of the hint. Every other case uses the plain hint.
                        if (!(isOpenByNotify() && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.chua_thuc_hien))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.chua_thuc_hien))
                        }
                    }
                    2 -> {
                        if (!(isOpenByNotify() && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.dang_thuc_hien))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.dang_thuc_hien))
                        }
                    }
                    3 -> {
                        if (!(isOpenByNotify() && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.da_thuc_hien))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.da_thuc_hien))
                        }
                    }
                    4 -> {
                        if (!(isOpenByNotify() && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.co_van_de_kho_khan))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.co_van_de_kho_khan))
                        }
                    }
                    5 -> {
                        if (!(isOpenByNotify() && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.qua_han))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.qua_han))
                        }
                    }
                    6 -> {
                        if (!(isOpenByNotify() && isChangeTaskStatus())) {
                            binding!!.spinnerTrangThaiCv.setSpinnerHint(getString(R.string.viec_dang_treo))
                        } else {
                            binding!!.spinnerTrangThaiCv.setSpinnerHintByChangeNotify(getString(R.string.viec_dang_treo))
                        }
                    }
                }
            }
        }
        if (groupTaskDetail.image_link != null) {
            groupTaskDetail.image_link!!.forEach {
                // Server images are added to both lists. Each Image uses the fixed id 1L, so the
                // id does not tell server images apart. The path lists are never cleared here, so
                // calling this method again appends duplicates.
                val image = Image(1L, it.name, it.url)
                pathArrayList.add(image)
                pathArrayServerList.add(image)
            }
            imageAdapter.setImageList(pathArrayList)
        }
        if (groupTaskDetail.file_link != null) {
            documentAdapter.setData(groupTaskDetail.file_link!!)
        }
        // This runs last, after every field is filled, so the red highlight is applied to the
        // final text.
        checkToShowViewHaveDateChangeFromNotify()
    }

    private fun checkToShowViewHaveDateChangeFromNotify() {
        if (isOpenByNotify()) {
            if (isChangeTaskName()) {
                // setTextColor receives the resource id itself, not a resolved color value.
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
     * A change flag counts as set only when it equals 1. Null or any other value means unchanged.
     */
    private fun isChangeTaskName() = groupTaskDetail.changeTaskName == 1
    private fun isChangeTaskDecription() = groupTaskDetail.changeTaskDescription == 1
    private fun isChangeTaskExcutor() = groupTaskDetail.changeTaskExcutor == 1
    private fun isChangeCanBoPhoiHop() = groupTaskDetail.changeTaskCowoker == 1
    private fun isChangeStartDate() = groupTaskDetail.changeStartDate == 1
    private fun isChangeEndDate() = groupTaskDetail.changeFinishDate == 1
    private fun isChangeTaskType() = groupTaskDetail.changeTaskCatalog == 1
}
