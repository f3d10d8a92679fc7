/*
 * Requests tasks from the view model and lists them through a ScheduleAdapter. updateUI must run
 * first: it makes this fragment the navigator, creates and attaches the adapter, then asks for
 * data. The reply arrives in getAllPersonTaskBvSuccess, which relies on the adapter already
 * existing. There, tasks with neither date are dropped, a missing date is copied from the other
 * one, and the result is sorted with TaskBv.comparatorTaskBv before display. A row click
 * serializes the task with Gson and posts an event that opens TaskDetailFragment.
 */
package pm.baoviet.office.ui.calendar_home.schedule

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.utils.Logger
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentScheduleHolderBinding
import pm.baoviet.office.ui.calendar_home.MyFragmentHolder
import pm.baoviet.office.ui.calendar_home.day.DayFragmentsHolder
import pm.baoviet.office.ui.calendar_home.detail.TaskDetailFragment
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.calendar.EventUpdateTitleCalendar
import pm.baoviet.office.utils.postNormal

class ScheduleFragmentsHolder : MyFragmentHolder<FragmentScheduleHolderBinding, ScheduleHolderViewModel>(),
    ScheduleHolderNavigator, ScheduleAdapter.Interactor {
    companion object {
        private val logger = Logger.getLogger(DayFragmentsHolder::class.java)

        fun getLogger(): Logger {
            return logger
        }
    }
    /**
     * Both years start at 0 and only goToToday changes currentYear, copying todayYear into it, so
     * shouldGoToTodayBeVisible returns false here.
     */
    private var todayYear = 0
    private var currentYear = 0

    private val scheduleHolderViewModel: ScheduleHolderViewModel by viewModel()
    private lateinit var adapter: ScheduleAdapter
    private val gson: Gson by inject()

    override fun getViewModel(): ScheduleHolderViewModel {
        return scheduleHolderViewModel

    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set before initData so the result callback has a receiver.
        scheduleHolderViewModel.navigator = this
        initView()
        initData()
    }

    private fun initData() {
        scheduleHolderViewModel.getAllPersonTaskBv()
    }

    private fun initView() {
        resources.getString(R.string.lich_bieu).apply {
            postNormal(EventUpdateTitleCalendar(this))
        }
        // The adapter starts with an empty list that setData later refills.
        adapter = ScheduleAdapter(getContext()!!, arrayListOf(), this)
        binding!!.rvTaskSchedule.apply {
            hasFixedSize()
            adapter = this@ScheduleFragmentsHolder.adapter
        }
    }

    override fun refreshEvents() {

    }

    override fun showGoToDateDialog() {

    }

    override fun updateCalenderTopTitle() {

    }

    override fun getAllPersonTaskBvSuccess(listTaskBv: List<TaskBv>) {
        // Keep tasks having at least one date; a missing date is copied from the other one
        val listTaskBv1 = arrayListOf<TaskBv>()
        // The loop runs backward; since sortedWith is stable, tasks the comparator ranks equal end
        // up in reverse of their input order.
        for (i in listTaskBv.size - 1 downTo 0) {
            val task = listTaskBv[i]
            if (!task.startDate.isNullOrEmpty() && !task.finishDate.isNullOrEmpty()) {
                listTaskBv1.add(task)
                continue
            }

            // Mutates the received task objects; for example, a task with only a start date gets
            // finishDate = startDate and endTS = startTS, a zero-length range.
            if (!task.startDate.isNullOrEmpty()) {
                task.apply {
                    finishDate = startDate
                    endTS = startTS
                }
                listTaskBv1.add(task)
            } else {
                // A task whose start and finish dates are both null or empty is skipped.
                if (!task.finishDate.isNullOrEmpty()) {
                    task.apply {
                        startDate = finishDate
                        startTS = endTS
                    }
                    listTaskBv1.add(task)
                }
            }
        }
        val listTaskSort = listTaskBv1.sortedWith { o1: TaskBv, o2: TaskBv ->
            TaskBv.comparatorTaskBv(o1, o2)
        }
        adapter.setData(listTaskSort)
    }

    override fun getBindingVariable(): Int {
        return 35
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_holder
    }

    /**
     * Only currentYear changes; no scroll or list update happens here.
     */
    override fun goToToday() {
        currentYear = todayYear
    }

    override fun shouldGoToTodayBeVisible(): Boolean {
        return currentYear != todayYear
    }

    override fun getNewEventDayCode(): String {
        return DateTimeUtil.getTodayCode()
    }

    /**
     * position comes from the adapter's click callback, and the task travels as JSON under the key
     * TASK in the bundle posted with EventNextFragmentTask.
     */
    override fun onClickItem(view: View, position: Int) {
        val task = adapter.getTask(position)
        val bundle = Bundle()
        bundle.putString("TASK", gson.toJson(task))
        postNormal(EventNextFragmentTask(
            TaskDetailFragment::class.java,
            bundle,
            true))
    }
}
