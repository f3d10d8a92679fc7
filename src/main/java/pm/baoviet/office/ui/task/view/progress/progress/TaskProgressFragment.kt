package pm.baoviet.office.ui.task.view.progress.progress

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.argument
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskProgressBinding
import pm.baoviet.office.widget.DateChooser

class TaskProgressFragment : BaseFragment<FragmentTaskProgressBinding, TaskProgressViewModel>(),
    TaskProgressNavigator, SwipeRefreshLayout.OnRefreshListener {

  private val taskProgressViewModel: TaskProgressViewModel by viewModel()
  private val gson by inject<Gson>()
  private val typeTask by argument(
      "taskType", "PERSONAL_TASK"
  )
  private val splitForSomeone by argument("SPLIT_FOR_SOMEONE", "SPLIT_FOR_SOMEONE")
  private val isFromFilterList by argument("IS_FROM_FILTER_SPLIT", false)
  private val currentScreen by argument("CURRENT_SCREEN", "HOME_SCREEN")
  private var taskId = 0
  private var loading = true
  private var page = 0
  lateinit var taskBv: TaskBv
  /**
   * A value of -1 means no plan is selected.
   */
  var planId = -1
  private var isComplete = false

  override fun getViewModel() = taskProgressViewModel

  private val manager by lazy { LinearLayoutManager(context) }

  private val progressAdapter by lazy(TaskProgressFragmentProgressAdapterClosure2)

  internal var planBv: PlanBv? = null
  override fun updateUI(savedInstanceState: Bundle?) {
    taskProgressViewModel.setNavigator(this)
    // taskId stays 0 when the "TASK" argument is absent or its id is null, and taskBv is then
    // never initialised.
    arguments?.getString("TASK", null)?.let {
      taskBv = gson.fromJson(it, TaskBv::class.java)
      taskId = taskBv.id?.toInt() ?: 0
    }
    setupRcv()

    setSwipeLayout()
    reload(false)
    setTextNoItem()
    binding!!.dateStart.apply {
      setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
        override fun onDateClick() {

        }

        override fun onChooseDate(day: Int, month: Int, year: Int) {
          // DateChooser reports a 1-based month while setMinDate takes a 0-based one, so May (5)
          // is passed as 4; the end date cannot be set before the chosen start.
          binding!!.dateEnd.setMinDate(year, month - 1, day)
          reload(false)
        }
      })
    }
    binding!!.dateStart.setIsShowUnselectedDate(true)
    binding!!.dateStart.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
      override fun onUnselectedDate() {
        // Clearing the start date also lifts the lower bound it put on the end date, so both
        // pickers stay consistent.
        binding!!.dateEnd.clearMinDate()
        binding!!.dateStart.clearTextInChooseDate()
        reload(true)
      }
    })
    binding!!.dateEnd.apply {
      setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
        override fun onDateClick() {
        }

        override fun onChooseDate(day: Int, month: Int, year: Int) {
          // The same 1-based to 0-based month shift applies here; the chosen end date becomes the
          // latest start date allowed.
          binding!!.dateStart.setMaxDate(
              year,
              month - 1, day
          )
          reload(false)
        }
      })
    }
    binding!!.dateEnd.setIsShowUnselectedDate(true)
    binding!!.dateEnd.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
      override fun onUnselectedDate() {
        // Clearing the end date removes the upper bound it placed on the start date.
        binding!!.dateStart.clearMaxDate()
        binding!!.dateEnd.clearTextInChooseDate()
        reload(true)
      }
    })
  }

  private fun setTextNoItem() {
    binding!!.noItem.findViewById<TextView>(R.id.tv_no_item).text = getString(R.string.no_data)
    // With an empty plan list the placeholder is shown and the list hidden, and the reverse
    // otherwise; this runs only once here, right after the first reload request.
    binding!!.noItem.visibility = if (progressAdapter.planListSize == 0) View.VISIBLE else View.GONE
    binding!!.rcvTaskProgress.visibility =
        if (progressAdapter.planListSize == 0) View.GONE else View.VISIBLE
  }

  companion object {
    val logger = Logger.getLogger(TaskProgressFragment::class.java)
  }
}
