/*
 * Shows the subtree of group tasks under the task passed in the "TASK" argument, and acts on
 * whichever node the user taps. updateUI parses the argument into taskBv and calls loadData; the
 * view model answers through the navigator callbacks, and getSplitGroupListChildSuccess rebuilds
 * the tree view. A chat tap or long press turns the node into taskBvConvert, which the option
 * dialog callbacks and the chat flow all read afterwards. The chat flow chains view model calls:
 * list chats, then fetch task detail if none exists, then create a group and open ChatActivity.
 * Delete, recall/return, progress updates and EventReloadTaskDetail events each end by calling
 * loadData again.
 */
package pm.baoviet.office.ui.tgroup.tasktree

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.isConnectedInternet
import com.utils.ext.startActivityForResult
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ChildTaskBVGroup
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentGroupTaskTreeBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.task.ectask.EditCopyFragment
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment
import pm.baoviet.office.ui.task.split.SplitFragment
import pm.baoviet.office.ui.task.split.splitgroup.SplitGroupFragment
import pm.baoviet.office.ui.task.transfer.TransferFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.task.view.progress.GroupTaskTreeNavigator
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.event.EventReloadProgress
import pm.baoviet.office.utils.event.EventReloadTaskDetail
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.utils.postNormal

class GroupTaskTreeFragment : BaseFragment<FragmentGroupTaskTreeBinding, GroupTaskTreeViewModel>(), GroupTaskTreeNavigator, TreeViewHolder.OnClickListener {

    private val gson: Gson by inject()
    private lateinit var taskBv: TaskBv

    /**
     * Falls back to "ASSIGNEE_TASK" when the argument is absent; that value selects the recall
     * branch in showThuHoiDialog.
     */
    private val taskType by argument<String>("taskType", "ASSIGNEE_TASK")

    private val isGroupTask by argument<Boolean>("isGroupTask", false)

    private val isGroupPersonTask by argument<Boolean>("isGroupPersonalTask", false)

    /**
     * Task built from the last tapped node; null until the first chat tap or long press, and
     * overwritten on each one.
     */
    internal var taskBvConvert: TaskBv? = null

    private val groupTaskTreeViewModel by viewModel<GroupTaskTreeViewModel>()

    private var optionDialog: OptionDialog? = null

    override fun getViewModel(): GroupTaskTreeViewModel = groupTaskTreeViewModel

    override fun getBindingVariable(): Int = 111

    override fun getLayoutId(): Int = R.layout.fragment_group_task_tree

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only hides the keyboard when the fragment is attached to an activity.
        activity?.let {
            KeyboardUtils.hideKeyBoardWhenClickOutSideText(view, it)
        }
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before loadData, since every view model result comes back
        // through it.
        groupTaskTreeViewModel.navigator = this
        // With no "TASK" argument nothing is loaded, and a JSON parse error is printed and
        // swallowed, so the tree stays empty.
        arguments?.getString("TASK", null)?.let {
            try {
                taskBv = gson.fromJson(it, TaskBv::class.java)
                loadData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun goToTraoDoi() {
        if (taskBvConvert != null) {
            getListGroupChat(null, "TASK", "${taskBvConvert!!.id}")
        }
    }

    private fun loadData() {
        // A null task id sends no request; the id is converted with toInt before it is passed on.
        taskBv.id?.let {
            groupTaskTreeViewModel.getChildTask(taskId = it.toInt(), isShowLoading = true)
        }
    }

    override fun getSplitGroupListChildSuccess(listChildTaskBvGroup: List<ChildTaskBVGroup>) {
        // A fresh root and tree view on every call, together with removeAllViews below, makes a
        // reload replace the old tree instead of appending to it.
        var root = TreeNode.root()
        var treeView = AndroidTreeView(activity, root)
        treeView.setDefaultAnimation(true)
        treeView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom, true)
        binding!!.llContain.removeAllViews()
        // On an empty list the empty tree view is still added, so the old tree disappears.
        if (listChildTaskBvGroup.isNotEmpty()) {
            val listChildTaskBvGroupValid: ArrayList<ChildTaskBVGroup> = ArrayList()
            // Keeps only the node whose id equals the opened task's id, whether it sits at the top
            // level or deeper (found by tinhToan), so the tree starts at that task and not at its
            // ancestors.
            for (childTaskBVGroup in listChildTaskBvGroup) {
                if (childTaskBVGroup.id == taskBv.id?.toInt()) {
                    listChildTaskBvGroupValid.add(childTaskBVGroup)
                } else {
                    tinhToan(childTaskBVGroup, listChildTaskBvGroupValid)
                }
            }
            // Each kept entry becomes a direct child of the root, with its whole subtree attached.
            configTreeWithList(listChildTaskBvGroupValid, root)
        }
        binding!!.llContain.addView(treeView.view)
        // Expands level 1 so the opened task's direct children show without a tap.
        treeView.expandLevel(1)
    }

    // Searches the nested children for the node of the current task and collects it
    private fun tinhToan(childTaskBVGroup: ChildTaskBVGroup, listChildTaskBvGroupValid: ArrayList<ChildTaskBVGroup>) {
        if (!childTaskBVGroup.child_task.isNullOrEmpty()) {
            // Depth-first search: break only stops the loop at the level where the match was
            // found, so loops in calling levels keep scanning their remaining siblings, and a
            // duplicated id in another branch would also be collected.
            for (item in childTaskBVGroup.child_task!!) {
                if (item.id == taskBv.id?.toInt()) {
                    listChildTaskBvGroupValid.add(item)
                    break
                } else {
                    tinhToan(item, listChildTaskBvGroupValid)
                }
            }
        }
    }

    private fun configTreeWithList(listChildTaskBvGroup: List<ChildTaskBVGroup>, root: TreeNode) {
        for (childTaskBVGroup in listChildTaskBvGroup) {
            // Each item pairs the logged-in user's id with the node data for TreeViewHolder.
            val node = TreeNode(TreeViewHolder.TaskTreeItem(groupTaskTreeViewModel.getUserId(), childTaskBVGroup))
            // Passes true for entries attached to the root; addTreeNote passes false for every
            // nested node.
            val viewHolder = TreeViewHolder(
                    context!!,
                    taskBv.catalogId,
                    true,
                    this
            )
            val mainItem = node.setViewHolder(viewHolder)
            val listTaskChild = childTaskBVGroup.child_task
            addTreeNote(listTaskChild, mainItem)
            root.addChild(mainItem)
        }
    }

    override fun getSplitGroupListChildFail(msg: String) {
        toast(msg)
    }

    /**
     * Recursively mirrors child_task into the tree: each item gets its own node and view holder,
     * and its children are attached under it to any depth. Null or empty lists add nothing.
     */
    private fun addTreeNote(listTaskChild: List<ChildTaskBVGroup>? = null, parent: TreeNode) {
        if (!listTaskChild.isNullOrEmpty()) {
            for (item in listTaskChild) {
                val node = TreeNode(TreeViewHolder.TaskTreeItem(groupTaskTreeViewModel.getUserId(), item))
                val viewHolder = TreeViewHolder(
                        context!!,
                        taskBv.catalogId,
                        false,
                        this
                )
                val mainItem = node.setViewHolder(viewHolder)
                parent.addChild(mainItem)
                if (!item.child_task.isNullOrEmpty()) {
                    addTreeNote(item.child_task, mainItem)
                }
            }
        }
    }

    /**
     * A TaskBv counts as a child when parentId is non-null, while a tree entry counts as one when
     * parentId is not 0.
     */
    private fun isChildTask(taskBv: TaskBv): Boolean {
        return taskBv.parentId != null
    }

    private fun isChildTask(childTaskBVGroup: ChildTaskBVGroup): Boolean {
        return childTaskBVGroup.parentId != 0
    }

    override fun onClickChat(taskTreeItem: TreeViewHolder.TaskTreeItem) {
        val childTaskBVGroup = taskTreeItem.childTaskBVGroup!!
        // A tap is ignored only for a child node whose status is "DONE"; a done node with parentId
        // 0 still opens chat.
        if (childTaskBVGroup.status == "DONE" && isChildTask(childTaskBVGroup)) {
            return
        }
        taskBvConvert = getTaskBv(childTaskBVGroup)
        goToTraoDoi()
    }

    /**
     * Same DONE-child filter as onClickChat; the long press also records taskBvConvert before the
     * option dialog opens, because every dialog callback reads it.
     */
    override fun onLongClick(node: TreeNode, taskTreeItem: TreeViewHolder.TaskTreeItem, isParentViewRoot: Boolean) {
        val childTaskBVGroup = taskTreeItem.childTaskBVGroup!!
        if (childTaskBVGroup.status == "DONE" && isChildTask(childTaskBVGroup)) {
            return
        }
        taskBvConvert = getTaskBv(childTaskBVGroup)
        showBottomDialog(childTaskBVGroup, isParentViewRoot)
    }

    /**
     * Builds a new TaskBv on each call, so later edits to it never touch the tree data.
     */
    private fun getTaskBv(taskBVGroup: ChildTaskBVGroup): TaskBv {
        val taskBv = TaskBv()
        taskBv.copyChildGroupTaskToTask(taskBVGroup)
        // a tree node carries no first_task_id: its group's is the opened task's
        taskBv.first_task_id = this.taskBv.first_task_id
        return taskBv
    }

    /**
     * Builds the option dialog arguments and wires its callbacks. Most flags are set only when
     * isGroupTask is true; otherwise the dialog gets just TYPE_OPTION and taskType.
     */
    private fun showBottomDialog(taskBVGroup: ChildTaskBVGroup, isParentViewRoot: Boolean) {
        optionDialog = OptionDialog()
        val bundle = Bundle()
        // Captured here so every callback acts on the long-pressed node, even if taskBvConvert
        // changes later.
        val taskChildId = taskBVGroup.id

        bundle.putInt("TYPE_OPTION", 1)

        if (isGroupTask) {
            // first_task_id comes from the opened task, so this flag has the same value for every
            // node in the tree.
            if (taskBvConvert?.first_task_id == null) {
                bundle.putBoolean("IS_CAN_UPDATE", false)
            } else {
                bundle.putBoolean("IS_CAN_UPDATE", true)
            }

            bundle.putBoolean("IS_CAN_SPLIT", true)
            bundle.putBoolean("isGroupTask", true)

            bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
            bundle.putBoolean("IS_SHOW_VIEW_PROGRESS_HISTORY", true)

            bundle.putBoolean("IS_SHOW_CANCEL", true)
            bundle.putBoolean("IS_TRA_LAI", false)
            bundle.putString("TASK_NAME", taskBVGroup.taskName)
            if (isParentViewRoot) { // tree view master
                bundle.putBoolean("IS_VIEW_AT_TREE_VIEW", false)
            } else {
                bundle.putBoolean("IS_VIEW_AT_TREE_VIEW", true)
            }
            // Can tra doi
            bundle.putBoolean("IS_SHOW_TRAO_DOI", true)
            // TASK_DATE_TIME is "start - finish" when the formatted finish is non-empty, and the
            // start alone otherwise.
            val startDate = taskBVGroup.startDate.formatToShowDDMMYYYYHHMM()
            val finishDate = taskBVGroup.finishDate.formatToShowDDMMYYYYHHMM()
            bundle.putString("TASK_DATE_TIME", if (finishDate.isNotEmpty()) "$startDate - $finishDate" else startDate)
        }

        bundle.putString("taskType", taskType)

        optionDialog?.arguments = bundle
        optionDialog?.show(childFragmentManager, "OPTION_SEND_DIALOG")

        optionDialog?.setOnOptionListener(object : OptionDialog.OnOptionListener {

            // Each navigation callback posts an EventUpdateTitle, then an EventNextFragmentTask;
            // the receiver of those events switches the screen.
            override fun onSplitClick() {
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.chia_nho_cv), true))
                val bundle = Bundle()
                // Split screens get the node id as a string plus the converted task as JSON.
                bundle.putString("taskId", taskChildId.toString())
                bundle.putString("TASK", gson.toJson(taskBvConvert))
                bundle.putString("taskType", taskType)
                bundle.putBoolean("isGroupTask", isGroupTask)
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.split_task), false))
                if (isGroupTask) {
                    EventBus.getDefault().post(EventNextFragmentTask(SplitGroupFragment::class.java, bundle, true))
                } else {
                    EventBus.getDefault().post(EventNextFragmentTask(SplitFragment::class.java, bundle, true))
                }
            }

            override fun onUpdateProcessCompletionTask() {
                // A null taskBvConvert shows the failure toast, while a converted task without an
                // id does nothing at all.
                if (taskBvConvert != null) {
                    if (taskBvConvert?.id != null) {
                        groupTaskTreeViewModel.getLatestGroupProgressReport(taskBvConvert?.id!!)
                    }
                } else {
                    toast(getString(R.string.msg_update_process_failure))
                }
            }

            override fun onUpdateProgress() {
                // This writes into a copy of the fragment's arguments bundle, so the fragment's own
                // arguments keep their TASK and flags.
                var bd = Bundle(arguments!!)
                // TASK is replaced by the tapped node's task; other argument keys pass through
                // unchanged to DetailTaskActivity under request code 1001.
                bd.putString("TASK", gson.toJson(taskBvConvert))
                bd.putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
                startActivityForResult(this@GroupTaskTreeFragment, DetailTaskActivity::class.java, 1001, bd)
            }

            override fun onViewProgressHistory() {
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.history_report), false))
                var bd = Bundle()
                // The history screen needs only the node id, not the task JSON.
                bd.putString("taskId", taskChildId.toString())
                EventBus.getDefault().post(EventNextFragmentTask(ProgressHistoryFragment::class.java, bd, true))
            }

            override fun onRejectTask() {
                TODO("not implemented")
            }


            override fun onBoLuuTru() {
            }

            override fun onLuuTru() {
            }

            override fun onListSplitClick() {
            }

            override fun onTransferClick() {
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.chuyen_nguoi_thuc_hien), true))
                val bundle = Bundle()
                // Transfer gets the node id and task JSON but no taskType or isGroupTask.
                bundle.putString("taskId", taskChildId.toString())
                bundle.putString("TASK", gson.toJson(taskBvConvert))
                EventBus.getDefault().post(EventNextFragmentTask(TransferFragment::class.java, bundle, true))
            }

            override fun thuHoiTraLai() {
                showThuHoiDialog(taskChildId)
            }

            override fun onCopyClick() {
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.sao_chep_cv), true))
                val bundle = Bundle()
                // CRUD_TASK is 2 for copy and 1 for edit; both go to GroupTaskFragment for group
                // tasks and to EditCopyFragment otherwise.
                bundle.putInt("CRUD_TASK", 2)
                bundle.putString("taskType", taskType)
                bundle.putBoolean("FROM_TASK_LIST", true)
                bundle.putString("TASK", gson.toJson(taskBvConvert))
                if (isGroupTask) {
                    EventBus.getDefault().post(EventNextFragmentTask(GroupTaskFragment::class.java, bundle, true))
                } else {
                    EventBus.getDefault().post(EventNextFragmentTask(EditCopyFragment::class.java, bundle, true))
                }
            }

            override fun onEditClick() {
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.sua_cv), true))
                val bundle = Bundle()
                bundle.putInt("CRUD_TASK", 1)
                bundle.putString("taskType", taskType)
                bundle.putBoolean("FROM_TASK_LIST", true)
                bundle.putString("TASK", gson.toJson(taskBvConvert))
                if (isGroupTask) {
                    EventBus.getDefault().post(EventNextFragmentTask(GroupTaskFragment::class.java, bundle, true))
                } else {
                    EventBus.getDefault().post(EventNextFragmentTask(EditCopyFragment::class.java, bundle, true))
                }
            }

            override fun onDeleteClick() {
                showDeleteDialog(taskChildId)
            }

            override fun onChat() {
                goToTraoDoi()
            }

            override fun onViewTask() {
                // A copy of the arguments bundle, as in onUpdateProgress; IS_SHOW_UPDATE_PROGRESS is
                // set to false here.
                var bd = Bundle(arguments!!)
                bd.putBoolean("IS_SHOW_UPDATE_PROGRESS", false)
                bd.putString("TASK", gson.toJson(taskBvConvert))
                // The detail flag follows the task's canViewDetail only when taskType is exactly
                // "ASSIGNED_TASK"; any other type, including the default "ASSIGNEE_TASK", always
                // allows detail.
                bd.putBoolean("IS_CAN_VIEW_DETAIL", if (taskType == "ASSIGNED_TASK") taskBvConvert!!.canViewDetail else true)
                // CHILD_TASK_BV carries the task JSON only when parentId is non-null, and is set
                // to an empty string otherwise.
                if (isChildTask(taskBvConvert!!)) {
                    bd.putString("CHILD_TASK_BV", gson.toJson(taskBvConvert))
                } else {
                    bd.putString("CHILD_TASK_BV", "")
                }
                bd.putBoolean("isGroupTask", isGroupTask)
                bd.putString("taskType", taskType)
                startActivityForResult(this@GroupTaskTreeFragment, DetailTaskActivity::class.java, 1001, bd)
            }
        })
    }

    /**
     * The confirm message and the action both depend on taskType: "ASSIGNEE_TASK" uses msg_thu_hoi
     * and evictionBack, and every other type uses msg_tra_lai and returnBack. Both take the id as
     * a Long.
     */
    private fun showThuHoiDialog(taskChildId: Int) {
        val confirmDialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MSG_CONFIRM",
                if (taskType == "ASSIGNEE_TASK")
                    getString(R.string.msg_thu_hoi)
                else getString(R.string.msg_tra_lai)
        )
        confirmDialog.arguments = bundle
        confirmDialog.show(childFragmentManager, "THU_HOI_DIALOG")
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                // With no connection nothing is sent, and only a toast is shown.
                if (isConnectedInternet(this@GroupTaskTreeFragment)) {
                    if (taskType == "ASSIGNEE_TASK") {
                        groupTaskTreeViewModel.evictionBack(taskId = taskChildId.toLong())
                    } else {
                        groupTaskTreeViewModel.returnBack(taskId = taskChildId.toLong())
                    }
                } else toast(getString(R.string.no_internet_connection))
            }
        })
    }

    /**
     * Unlike showThuHoiDialog, no MSG_CONFIRM is passed, so the dialog shows whatever it uses by
     * default.
     */
    private fun showDeleteDialog(taskChildId: Int) {
        val confirmDialog = ConfirmDialog()
        confirmDialog.show(childFragmentManager, "DELETE_DIALOG")
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if (isConnectedInternet(this@GroupTaskTreeFragment)) {
                    // Group tasks are deleted with a Long id through deleteGroupTask; other tasks
                    // use deleteTask with the Int id.
                    if (isGroupTask) {
                        groupTaskTreeViewModel.deleteGroupTask(taskChildId.toLong())
                    } else {
                        groupTaskTreeViewModel.deleteTask(taskChildId)
                    }
                } else toast(getString(R.string.no_internet_connection))
            }
        })
    }

    /**
     * After a delete, other screens get EventReloadCountTask to refresh their counts, and this
     * tree reloads.
     */
    override fun deleteTaskSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.delete_cv_thanh_cong))
        postNormal(EventReloadCountTask())
        loadData()
    }

    override fun deleteTaskFailed(msg: String) {
        toast(msg)
    }

    override fun returnBackSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.tra_lai_success))
        loadData()
    }

    /**
     * Shared failure callback for both evictionBack and returnBack.
     */
    override fun returnEvictionBackFailed(msg: String) {
        toast(msg)
    }

    override fun evictionBackSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.thu_hoi_success))
        loadData()
    }

    /****** START UPDATE PROCESS COMPLETION TASK ******/

    override fun updateGroupProgressReportSuccess() {
        toast(getString(R.string.msg_update_process_succes))
        reloadGroupTaskTreeAfterUpdateProcess()
        notifyReLoadDataForTabUpdateProcess()
    }

    private fun reloadGroupTaskTreeAfterUpdateProcess() {
        loadData()
    }

    private fun notifyReLoadDataForTabUpdateProcess() {
        postNormal(EventReloadProgress())
    }

    override fun updateGroupProgressReportFailue() {
        toast(getString(R.string.msg_update_process_failure))
    }

    /***********  END UPDATE PROCESS COMPLETION TASK ***********/

    @Subscribe
    fun onReloadDetailTask(eventReloadTaskDetail: EventReloadTaskDetail) {
        loadData()
    }

    public override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so events are received only while
        // the fragment is started.
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /******** CREATE QUICK GROUP CHAT FOR WORK ********/

    private fun getListGroupChat(keySearch: String?, groupType: String?, parentId: String?) {
        if (isConnectedInternet(this@GroupTaskTreeFragment)) {
            groupTaskTreeViewModel.onGetListGroupChat(keySearch, groupType, parentId)
        } else {
            toast(getString(R.string.txt_disconnect_network))
        }
    }

    /**
     * The number of existing chats decides the path. With 0, a group is created first; with 1,
     * ChatActivity opens with that group; with more, ChatActivity gets only the task and no group.
     */
    override fun onGetListGroupChatSuccess(listGroupInfo: List<GroupInfo>?) {
        val size = listGroupInfo?.size ?: 0
        when {
            size == 0 -> {
                createQuickGroupChatNotExistForWork()
            }
            size == 1 -> {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("TASK", gson.toJson(taskBvConvert))
                intent.putExtra("KEY_CHAT_GROUP_INFO", listGroupInfo!![0])
                startActivity(intent)
            }
            else -> {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("TASK", gson.toJson(taskBvConvert))
                startActivity(intent)
            }
        }
    }

    private fun createQuickGroupChatNotExistForWork() {
        // With no task id the flow stops silently, and no chat opens.
        if (taskBvConvert?.id != null) {
            groupTaskTreeViewModel.getTaskDetail(taskBvConvert?.id!!)
        }
    }

    /**
     * Fills a new GroupInfo from the task detail: name, description, id into firstLogin, the
     * member list, the current time formatted for the server, and type "TASK". It then asks the
     * view model to create the group, which answers through createGroupChatSuccess or
     * createGroupChatFailure.
     */
    override fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail) {
        logger.debug("Lấy thông tin chi tiết công việc thành công")
        logger.debug("GroupTaskDetail : " + Gson().toJson(groupTaskDetail))
        val groupInfo = GroupInfo()
        groupInfo.name = groupTaskDetail.name
        groupInfo.content = groupTaskDetail.description
        groupInfo.firstLogin = groupTaskDetail.id
        val listUserToGroupChat = getUserToAddGroupChat(groupTaskDetail)
        groupInfo.chatUsers = listUserToGroupChat
        groupInfo.createAt = formatDateSendServer(Date())
        groupInfo.type = "TASK"
        logger.debug("GroupInfo : " + gson.toJson(groupInfo))

        groupTaskTreeViewModel.createNewGroup(groupInfo)
    }

    /**
     * Collects member ids in this order: assigner, logged-in user, executors, then co-workers only
     * when firstTaskId is null. The ids are deduplicated keeping first occurrence, then wrapped in
     * Users carrying only an id. Example: assigner "5", user 7, executors ["7","9"] gives users 5,
     * 7, 9.
     */
    private fun getUserToAddGroupChat(groupTaskDetail: GroupTaskDetail): MutableList<User> {
        val list = ArrayList<User>()
        val listUserId = ArrayList<Int>()

        // add AssignById
        val execute = User()
        val assignById = groupTaskDetail.assignedByUserId
        // A null or empty assigner id adds nothing, and a non-numeric one makes toInt throw
        // NumberFormatException.
        if (assignById != null && assignById.isNotEmpty()) {
            execute.id = assignById.toInt()
        }

        // A 0 id is never added, for either the assigner or the logged-in user.
        if (execute.id != 0) {
            listUserId.add(execute.id)
        }
        // add User Login Info
        val userId = groupTaskTreeViewModel.getUserId()
        if (userId != 0) {
            listUserId.add(userId)
        }

        // add Executors
        groupTaskDetail.executors?.forEach {
            // Executor and co-worker ids are strings parsed with toInt, so any non-numeric entry
            // throws.
            listUserId.add(it.toInt())
        }
        // add CoWorks
        if (groupTaskDetail.firstTaskId == null) {
            groupTaskDetail.coWorkers?.forEach {
                listUserId.add(it.toInt())
            }
        }

        // map to User
        listUserId.distinct().toMutableList().forEach {
            val user = User()
            user.id = it
            list.add(user)
        }

        return list
    }

    override fun getGroupTaskDetailFailure(messageError: String) {
        logger.debug("Lấy thông tin chi tiết công việc thất bại")
        toast(messageError)
    }

    override fun showError(message: String) {
        toast(message)
    }

    /**
     * Final step of the create path: opens chat with the newly created group and the tapped task.
     */
    override fun createGroupChatSuccess(groupInfo: GroupInfo) {
        logger.debug("Tạo nhanh group chat công việc thành công")
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("TASK", gson.toJson(taskBvConvert))
        intent.putExtra("KEY_CHAT_GROUP_INFO", groupInfo)
        startActivity(intent)
    }

    override fun createGroupChatFailure(message: String) {
        logger.debug("Tạo nhanh group chat công việc thất bại")
        toast(message)
    }

    companion object {

        var logger: Logger = Logger.getLogger(GroupTaskTreeFragment::class.java)

        /**
         * A null bundle leaves the fragment without arguments, so updateUI loads nothing.
         */
        fun newInstance(bundle: Bundle?): GroupTaskTreeFragment {
            val groupTaskTreeFragment = GroupTaskTreeFragment()
            groupTaskTreeFragment.arguments = bundle
            return groupTaskTreeFragment
        }
    }
}
