package pm.baoviet.office.ui.task.ectask

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.startActivity
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.BR
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.databinding.FragmentEditCopyBinding
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventSelectTabWhenCopy
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CustomSpinner

/**
 * Form for editing, copying or creating a task, selected by the "CRUD" or "EDIT" argument. On a
 * successful save it posts navigation and reload events, or restarts TaskActivity, depending on
 * the mode, task type and plan switch.
 */
class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(), EditCopyNavigator {

	private val gson = Gson()
	private val editCopyViewModel by lazy {
		ViewModelProviders.of(this).get(EditCopyViewModel::class.java)
	}

	private lateinit var taskVM: TaskVM

	/**
	 * Only modes 1, 2 and 5 have branches here. Any other value leaves the form in its default
	 * state, and createTaskSuccess does nothing for it.
	 */
	private var crudTask = 0 // 0: bình thường, 1: edit, 2: copy
	private var type = ""
	private var taskBv: TaskBv? = null

	override val bindingVariable: Int
		get() = BR.viewModel

	override val layoutId: Int
		get() = R.layout.fragment_edit_copy

	override val viewModel: EditCopyViewModel
		get() = editCopyViewModel

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		editCopyViewModel.navigator = this

		taskVM = ViewModelProviders.of(this).get(TaskVM::class.java)
		taskVM.fromSpinnerSuccess.observe(this, Observer {
			getTaskFromSuccess(it)
		})

		editCopyViewModel.phoneNumberLeave.observe(this, Observer {
			val phoneNumber = it ?: return@Observer
			editCopyViewModel.validatePhoneNumber(phoneNumber, editCopyViewModel.isChief(), 1)
		})

		// bình thường hoặc update
		if (arguments != null && arguments!!.getString("CRUD") != null) {
			// toInt throws NumberFormatException if the argument is not a number. "CRUD" takes
			// precedence when both keys are present.
			crudTask = arguments!!.getString("CRUD")!!.toInt()
		} else if (arguments != null && arguments!!.getString("EDIT") != null) { // nhiệm vụ nhân viên update
			crudTask = arguments!!.getString("EDIT")!!.toInt()
		}

		// Registered before the mode-specific setup, so events posted while this fragment is
		// active reach it.
		EventBus.getDefault().register(this)

		taskVM.getFromSpinnerData()

		when {
			crudTask == 1 -> {
				binding!!.tvTittle.text = getString(R.string.sua_dau_viec)
				// The "TASK_EDIT" argument must hold TaskBv JSON. If it is absent, fromJson
				// returns null and the taskId line throws.
				taskBv = gson.fromJson<TaskBv>(arguments!!.getString("TASK_EDIT"), TaskBv::class.java)
				editCopyViewModel.taskId = taskBv!!.taskId

				// Without "TASK_DETAIL_EDIT", the task type and plan switch cannot be changed
				// while editing.
				if (arguments!!.getString("TASK_DETAIL_EDIT") == null) {
					binding!!.radPersonal.isEnabled = false
					binding!!.switchPlan.isEnabled = false
				}

				editCopyViewModel.setState(EDIT_COPY_TASK)
			}
			crudTask == 2 -> {
				binding!!.tvTittle.text = getString(R.string.copy_nhiem_vu)
				taskBv = gson.fromJson<TaskBv>(arguments!!.getString("TASK_COPY"), TaskBv::class.java)

				if (taskBv!!.taskType == "ASSIGNEE_TASK") {
					// 	set default nguồn nhiệm vụ
					val string = if (arguments!!.getString("DEFAULT_TASK") !== null)
						arguments!!.getString("DEFAULT_TASK")
					else ""
					val taskFrom = gson.fromJson<TaskFrom>(string, TaskFrom::class.java)
					if (taskFrom?.taskFrom != null) {
						editCopyViewModel.getListSearchEmployee(taskFrom!!.taskFrom.toString()
							, taskFrom!!.taskName.toString())
						editCopyViewModel.setEmployeeDelegate(taskFrom)
					} else {
						editCopyViewModel.getListSearchEmployee()
						editCopyViewModel.setEmployeeDelegate()
					}
				}
				editCopyViewModel.setState(EDIT_COPY_TASK)
			}
			crudTask == 5 -> {
				if (editCopyViewModel.userRole == "STAFF" && !editCopyViewModel.userIsChief) {
					binding!!.groupRandPersonal.visibility = View.GONE
				}

				binding!!.radSendTask.isChecked = true
				binding!!.groupPlan.visibility = View.VISIBLE
				binding!!.radnhanviencu.isChecked = true

				// 	set default nguồn nhiệm vụ
				val defaut = DefaultData.getData(activity!!)
				// DefaultData is expected to hold TaskFrom JSON. A null result would throw on the
				// taskFrom access.
				val string = gson.fromJson<TaskFrom>(defaut, TaskFrom::class.java)
				editCopyViewModel.getListSearchEmployee(string.taskFrom.toString()
					, string.taskName.toString())
			}
		}

		editCopyViewModel.address.observe(this, Observer {
			println(editCopyViewModel.isLocationOpen())
			if (it != "")
				// Applies the address after 600 ms, and only while one of the two location flags
				// is set. Each flag is cleared once used, so a later address emission does not
				// overwrite the field.
				Handler().postDelayed({
				if (editCopyViewModel.isLocationOpen()) {
					binding!!.edTaskDiaDiem.setText(it)
					editCopyViewModel.setLocationToSetValueOpen(false)
				} else if (editCopyViewModel.isLocationOpenAuto()) {
					binding!!.edTaskDiaDiem.setText(it)
					editCopyViewModel.setLocationToSetValueOpenAuto(false)
				}
			}, 600)
		})


		if (editCopyViewModel.userRole.isNotEmpty()
			&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			checkLocationPermission()

		editCopyViewModel.showProgressDialog(false)
	}

	override fun createTaskSuccess(taskBv: TaskBv?) {
		hideKeyboard()
		when (crudTask) {
			// Edit task
			1 -> {
				val bundle = Bundle()
				bundle.putString("TASK", gson.toJson(taskBv))

				//neu có set kế hoạch
				if (this.taskBv!!.needPlan && binding!!.switchPlan.isChecked) {
					toast(BvOfficeApplication.getInstance().getString(R.string.edit_cv_thanh_cong))
					if (binding!!.radPersonal.isChecked)
						// The radPersonal check is already made on the line above, so the
						// ASSIGNEE_TASK branch can never be reached here.
						bundle.putString("taskType", if (binding!!.radPersonal.isChecked) "PERSONAL_TASK" else "ASSIGNEE_TASK")
					EventBus.getDefault().post(EventBackFragment(0, false, type))
					postNormal(EventReloadTask(type, true))
				} else {
					//neu ko set kế hoạch
					bundle.putString("taskType", if (binding!!.radPersonal.isChecked) "PERSONAL_TASK" else "ASSIGNEE_TASK")
					if (!binding!!.radPersonal.isChecked) {
						toast(BvOfficeApplication.getInstance().getString(R.string.edit_cv_thanh_cong))
						postNormal(EventBackFragment(10, false, type, false, bundle))
						postNormal(EventReloadTask(type, true))
					} else {
						//nhiem vu ca nhân
						bundle.putBoolean("IS_SET_PLAN", binding!!.switchPlan.isChecked)
						if (taskBv != null)
							bundle.putString("TASK", gson.toJson(taskBv))
						if (!binding!!.switchPlan.isChecked) {
							toast(BvOfficeApplication.getInstance().getString(R.string.edit_cv_thanh_cong))
							postNormal(EventBackFragment(10, false, type, false, bundle))
							postNormal(EventReloadTask(type, true))
						} else
							postNormal(EventBackFragment(10, true, type, true, bundle))
					}
				}
			}
			// Copy task
			2 -> {
				val bundle = Bundle()
				// The parameter is non-null in copy mode. A null value throws here.
				bundle.putString("taskType", taskBv!!.taskType)
				bundle.putString("TASK", gson.toJson(taskBv))
				postNormal(EventSelectTabWhenCopy(taskBv.taskType))

				//neu có set kế hoạch
				if (taskBv.needPlan) {
					// nhiệm vụ ca nhan
					if (taskBv.taskType == "PERSONAL_TASK") {
						bundle.putBoolean("IS_SET_PLAN", binding!!.switchPlan.isChecked)
						bundle.putString("TASK", gson.toJson(taskBv))
						postNormal(EventBackFragment(10, true, taskBv.taskType, true, bundle))
					} else {
						//nhiệm vụ phân cong
						toast(BvOfficeApplication.getInstance().getString(R.string.copy_cv_thanh_cong))
						postNormal(EventBackFragment(0, false, taskBv.taskType))
						postNormal(EventReloadTask(taskBv.taskType, true))
					}
				} else {
					toast(BvOfficeApplication.getInstance().getString(R.string.copy_cv_thanh_cong))
					postNormal(EventBackFragment(0, false, taskBv.taskType))
					postNormal(EventReloadTask(taskBv.taskType, true))
				}
			}
			// Create task
			5 -> {
				val bundle = Bundle()
				bundle.putString("TASK", gson.toJson(taskBv))
				bundle.putString("taskType", if (binding!!.radPersonal.isChecked) "PERSONAL_TASK" else "ASSIGNEE_TASK")

				// Secretaries, and non-directors creating an assigned task, skip the plan step.
				// Everyone else gets IS_SET_PLAN, and the task-count reload only happens when no
				// plan is requested.
				if (editCopyViewModel.isSecretary() || (!binding!!.radPersonal.isChecked
						&& editCopyViewModel.userRole != "DIRECTOR")) {
					toast(BvOfficeApplication.getInstance().getString(R.string.tao_cv_thanh_cong))
					postNormal(EventReloadCountTask())
					startActivity(this, TaskActivity::class.java, bundle)
					// The activity is restarted with the new task rather than popping back.
					activity?.finish()
				} else {
					bundle.putBoolean("IS_SET_PLAN", binding!!.switchPlan.isChecked)
					if (taskBv != null)
						bundle.putString("TASK", gson.toJson(taskBv))
					if (!binding!!.switchPlan.isChecked) {
						toast(BvOfficeApplication.getInstance().getString(R.string.tao_cv_thanh_cong))
						postNormal(EventReloadCountTask())
					}
					startActivity(this, TaskActivity::class.java, bundle)
					activity?.finish()
				}
			}
		}

	}


	override fun createTaskFailed(msg: String) {
		toast(msg)
	}

	/**
	 * Builds three parallel lists whose index 0 is a placeholder ("0" as its id), so spinner
	 * position p maps to data[p - 1]. For example, with two sources, position 2 is data[1].
	 */
	override fun getTaskFromSuccess(data: List<TaskStatus>) {

		var list: MutableList<String> = ArrayList()

		list.add(0, BvOfficeApplication.getInstance().getString(R.string.chon_nguon_goc_cv))

		var listTaskName: MutableList<String> = ArrayList()

		var listTaskform: MutableList<String> = ArrayList()
		listTaskform.add(0, "0")

		listTaskName.add(0, BvOfficeApplication.getInstance().getString(R.string.chon_nguon_goc_cv))

		for (task in data) {
			list.add(task.name)
			listTaskName.add(task.value)
			listTaskform.add(task.id)
		}

		binding!!.spinnerNguonGocCv.setupSpinner(list.toTypedArray(), listTaskform.toTypedArray(),
			false, object : CustomSpinner.OnItemSelectedListener {
				override fun onItemSelected(position: Int, name: String, value: String) {
					// Position 0 is the placeholder and is never stored as the task source.
					if (position != 0) {
						taskVM.taskFrom = value
					}
				}
			})

		when {
			// Edit and copy restore the previously stored source by its id.
			crudTask == 1 || crudTask == 2 -> binding!!.spinnerNguonGocCv.setPositionByValue(taskVM.taskFrom)

			crudTask == 5 -> {
				// chọn nguồn gốc mặc định
				if (binding!!.radSendTask.isChecked)
					// Default source for creation is fixed by position: 4 when sending a task,
					// otherwise 1. Position 4 needs at least four sources to be loaded.
					binding!!.spinnerNguonGocCv.setPosition(4)
				else
					binding!!.spinnerNguonGocCv.setPosition(1)
			}
		}
	}



	companion object {

		private val logger = Logger(EditCopyFragment::class.java)

		fun getLogger(): Logger {
			return logger
		}
	}


}
