package pm.baoviet.office.ui.task.gtask

import android.os.Bundle
import com.utils.ext.hide
import com.utils.ext.isVisible
import com.utils.ext.setDrawableEnd
import com.utils.ext.show
import com.widget.Boast
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentTaskGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.extensions.getConfig
import pm.baoviet.office.widget.DateChooser

class GroupTaskFragment : ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>(), GroupTaskNavigator {

    private lateinit var taskBv: TaskBv
    private var userId: Int? = null

    private var groupTaskDetail: GroupTaskDetail? = null

    /**
     * Set when the coworker list is filled programmatically after the user list arrives.
     */
    private var isSetCoworkerTextAfterSelect: Boolean = false




    override fun onGetUserList(users: List<User>) {
        val listNguoiThucHien = ArrayList<Contact>()
        if (getCrudTask() != -1) {
            // Crud modes other than -1 need groupTaskDetail, with executors and coWorkers, already
            // loaded. Both lists are force-unwrapped here, so a null throws.
            for (executor in groupTaskDetail!!.executors!!) {
                users.firstOrNull {
                    // Executor ids are held as strings and parsed with toInt(), so a non-numeric
                    // id throws. An id with no matching user is dropped silently, and duplicate
                    // ids add the same user twice.
                    it.id == executor.toInt()
                }?.let {
                    val canBo = Contact()
                    canBo.copyFromUser(it)
                    listNguoiThucHien.add(canBo)

                }
            }
        }
        // The flag goes up before the list is set, so the list's listener can tell a programmatic
        // fill from a user selection.
        isSetTextAfterSelect = true
        binding!!.multiNguoiThucHien.setMutiListItem(listNguoiThucHien)

        val listCbPhoiHop = ArrayList<Contact>()
        if (getCrudTask() != -1) {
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
        // Same reason as above, but for the coworker field, which has its own flag.
        isSetCoworkerTextAfterSelect = true
        binding!!.multiDauMoiPhoiHop.setMutiListItem(listCbPhoiHop)

    }


    override fun onError(msg: String) {
        Boast.makeText(context!!, msg).show()
    }

    /**
     * The other-information section toggles on its current visibility. The chevron icon changes
     * along with it, pointing up when collapsed and down when expanded.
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
        return getGroupTaskViewModel()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering before super.onStop() pairs with the register in onStart, so events are never
     * delivered while the fragment is stopped.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        getGroupTaskViewModel().setNavigator(this)

        loadData()
    }

    private fun loadData() {
        userId = getGroupTaskViewModel().userId

        setupAttachRcv()

        if (isGroupPersonalTask()) {
            binding!!.edtNameTask.setTextHint(getString(R.string.task_name))
        } else {
            binding!!.edtNameTask.setTextHint(getString(R.string.group_task_name))
        }

        // 0 is view, 1 is edit and 2 is copy. Any other value, such as -1, is a new task: it loads
        // its data sources and prefills the fields from the arguments.
        when (getCrudTask()) {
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

        // Choosing a start date sets the end picker's minimum, and choosing an end date sets the
        // start picker's maximum. This keeps the end from being set before the start in either
        // order of picking.
        binding!!.dateStart.setOnChooseDateTimneListener(object : DateChooser.OnChooseDateTimneListener {
            override fun onChooseDateTime(day: Int, month: Int, year: Int, hour: Int, min: Int) {
                disableAgainFocus()
                binding!!.dateEnd.setMinDate(year, month, day, hour, min)
            }
        })

        binding!!.dateEnd.setOnChooseDateTimneListener(object : DateChooser.OnChooseDateTimneListener {
            override fun onChooseDateTime(day: Int, month: Int, year: Int, hour: Int, min: Int) {
                disableAgainFocus()
                binding!!.dateStart.setMaxDate(year, month, day, hour, min)
            }
        })

        binding!!.searchUser.setViewModel(getGroupTaskViewModel())

    }


    private fun getDataBundle() {
        getDataFromToTrinh()
        getDateFromCalendar()
    }

    private fun getDataFromToTrinh() {
        val extraValue = arguments
        if (extraValue != null) {
            val tenToTrinh = extraValue.getString("NAME_OF_STATEMENT")
            binding!!.edtNameTask.setText(tenToTrinh)
        }
    }

    private fun getDateFromCalendar() {
        val extraValue = arguments
        // A timestamp of 0 counts as absent, so the dates stay empty.
        if ((extraValue != null) && arguments!!.containsKey("new_event_start_ts")) {
            var newEventDayTS = extraValue.getLong("new_event_start_ts", 0L)
            if (newEventDayTS != 0L) {
                val startDateTime = DateTimeUtil.getDateTimeFromTS(newEventDayTS)
                // The duration is 60 minutes when an hourly duration is requested, and otherwise
                // the configured default. For example, a start of 09:00 with 60 minutes gives an
                // end of 10:00.
                val storedDurationMinutes = if (extraValue.getBoolean("new_event_set_hour_duration", false)) {
                    60
                } else {
                    context!!.getConfig().defaultDuration
                }

                val endDateTime = startDateTime.plusMinutes(storedDurationMinutes)

                // Both dates are formatted as "dd/MM/yyyy HH:mm" before they reach the pickers.
                var resDate=DateTimeUtil.getDayCodeFromDateTime(startDateTime,"dd/MM/yyyy HH:mm")

                binding!!.dateStart.setDate(resDate)

                resDate=DateTimeUtil.getDayCodeFromDateTime(endDateTime,"dd/MM/yyyy HH:mm")
                binding!!.dateEnd.setDate(resDate)

            }
        }
    }

    private fun showCopyTask() {
        disableClickViewGroup()

        val extraValue = arguments
        if (extraValue != null) {
            val taskString = extraValue.getString("TASK", null)
            if (taskString != null) {
                taskBv = getGson().fromJson(taskString, TaskBv::class.java)

                // This request only starts the load. The detail arrives later through the
                // navigator callbacks, so the fields are not filled by the time this method
                // returns.
                getGroupTaskViewModel().getGroupTaskDetail(taskBv.id)
            }
        }

        // Unlike edit, copy does not re-enable any input here. The group stays non-clickable after
        // disableClickViewGroup().
        setupMultiChoose()

    }

    private fun disableClickViewGroup() {
        binding!!.rlContain.setStateClickViewGroup(false)
    }

    private fun enableClickViewGroup() {
        binding!!.rlContain.setStateClickViewGroup(true)
    }

    private fun showEditTask() {
        disableClickViewGroup()

        val extraValue = arguments
        if (extraValue != null) {
            val taskString = extraValue.getString("TASK", null)
            if (taskString != null) {
                // The task comes in as a JSON string under "TASK". Without it, no detail is
                // requested and the form stays empty.
                taskBv = getGson().fromJson(taskString, TaskBv::class.java)

                getGroupTaskViewModel().getGroupTaskDetail(taskBv.id)
            }
        }


        setupMultiChoose()

        // Edit mode turns each input back on after the whole group was disabled above, and marks
        // the mandatory fields as required.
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

}
