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
import pm.baoviet.office.utils.event.EventReloadCountTask

class GroupTaskFragment : ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>()
    , GroupTaskNavigator {

    companion object {
        /**
         * The setter is private, so only this class can reassign the tag.
         */
        var TAG = "GroupTaskFragment"
            private set
        val logger = Logger.getLogger(GroupTaskFragment::class.java)
    }

    private var imageAdapter: ImageAdapter? = null
    internal lateinit var documentAdapter: DocumentAdapter
    private var flagDoneCanBoDauMoi: Boolean = false
    private var taskBv: TaskBv? = null

    private var userId: Int? = null
    /**
     * Holds picked images kept apart from those already on the server, which are held in
     * pathArrayServerList.
     */
    internal var pathArrayList = ArrayList<Image>()
    internal var pathArrayServerList = ArrayList<Image>()
    val schedulerProvider: SchedulerProvider by lazy(
        GroupTaskFragmentSpecialInlinedInjectClosure(this, "", null, emptyParameterDefinition())
    )
    /**
     * Missing arguments fall back to these defaults, so -1 means no CRUD mode was passed.
     */
    private val crudTask: Int by argument("CRUD_TASK", -1)
    private val isFromTaskList: Boolean by argument("FROM_TASK_LIST", false)
    private val isGroupPersonalTask: Boolean by argument("isGroupPersonalTask", false)
    private val isOpenByNotify: Boolean by argument("OPEN_BY_NOTITY", false)
    private val gson: Gson by lazy(
        GroupTaskFragmentSpecialInlinedInjectClosure2(this, "", null, emptyParameterDefinition())
    )
    private val groupTaskVM: GroupTaskVM by lazy(GroupTaskFragmentGroupTaskVMClosure2)
    internal var groupTaskDetail = GroupTaskDetail()
    protected var isSetCoworkerTextAfterSelect = true
    private val groupTaskViewModel: GroupTaskViewModel by viewModel()

    override fun onSaveGroupTaskSuccess() {
        BvOfficeApplication.instance.getString(R.string.tao_cv_thanh_cong).let {
            toast(it)
        }
        // The count reload is posted before navigating away, so listeners update whichever path
        // follows.
        postNormal(EventReloadCountTask())
        // When opened from the task list, the fragment signals a back navigation with a reload
        // flag instead of restarting the task-group screen; otherwise a fresh TaskGroupActivity is
        // started and this activity finished so back does not return to the form.
        if(isFromTaskList) {
            postNormal(EventBackFragment(0, true, "ASSIGNEE_TASK"))
        } else {
            startActivity(TaskGroupActivity::class.java)
            activity?.finish()
        }
    }

    override fun onUpdateGroupTaskSuccess() {

        BvOfficeApplication.instance.getString(R.string.edit_cv_thanh_cong).let {
            toast(it)
        }
        // After an edit, navigation always goes back with a reload flag, regardless of where the
        // fragment was opened from.
        postNormal(EventBackFragment(0, true, "ASSIGNEE_TASK"))

    }
}
