package pm.baoviet.office.ui.task.ectask

import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.argument
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.request.TaskVM
import pm.baoviet.office.databinding.FragmentEditCopyBinding

class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(), EditCopyNavigator {
    private val editCopyViewModel by viewModel<EditCopyViewModel>()

    private val gson by inject<Gson>()

    /**
     * Falls back to 0 when the "CRUD_TASK" argument is absent.
     */
    private val crudTask by argument("CRUD_TASK", 0)

    private val type by argument("taskType", "PERSONAL_TASK")

    /**
     * -1 means no task id has been set yet.
     */
    internal var taskId = -1

    private var isReloadFromService = false

    internal var taskFromList: TaskBv? = null

    private var taskBv: TaskBv? = null

    private var listTaskType: MutableList<String> = mutableListOf()

    private val taskVM: TaskVM by lazy(EditCopyFragmentTaskVMClosure2)

    private var isExpand = -1

    var s = true


    override fun getViewModel() = editCopyViewModel

    companion object {

        val logger = Logger.getLogger(EditCopyFragment::class.java)
    }


    override fun onStart() {
        super.onStart()
        // Subscribing only between onStart and onStop means events arrive only while the fragment
        // is visible; anything posted while it is stopped is missed.
        EventBus.getDefault().register(this)

    }

    override fun onStop() {
        // Unregistering before super.onStop() mirrors the registration order and stops a second
        // register call on the next onStart from throwing.
        EventBus.getDefault().unregister(this)

        super.onStop()
    }

}
