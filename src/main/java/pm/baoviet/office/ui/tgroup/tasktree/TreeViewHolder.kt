/*
 * Builds one row of a task tree for a tree view library. createNodeView inflates the row, stores
 * its child views in fields and fills them from the node's task data. A tap on the arrow asks the
 * tree view to toggle the node, and the library then calls toggle to swap the arrow icon. Because
 * toggle reads a field that createNodeView sets, createNodeView must run first. Chat taps and long
 * presses go to the optional OnClickListener.
 */
package pm.baoviet.office.ui.tgroup.tasktree

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.unnamed.b.atv.model.TreeNode
import com.utils.UIHelper
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.ChildTaskBVGroup
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM

class TreeViewHolder(
    context: Context, private val catalogId: Int?, private val isParentViewRoot: Boolean,
    private var onClickListener: OnClickListener?
) : TreeNode.BaseNodeViewHolder<TreeViewHolder.TaskTreeItem>(context) {

    /**
     * These views are assigned only in createNodeView, and reading one before that throws.
     */
    private lateinit var tvName: TextView
    private lateinit var tvProgress: TextView
    private lateinit var tvDateTimeChild: TextView
    private lateinit var tvExecutor: TextView
    private lateinit var tvTaskType: TextView
    private lateinit var imgStatusChild: AppCompatImageView
    private lateinit var ivArrow: AppCompatImageView
    private lateinit var llContainItem: LinearLayout
    private lateinit var viewLineTop: View
    private lateinit var ivChat: AppCompatImageView

    override fun createNodeView(node: TreeNode, taskTreeItem: TaskTreeItem): View {
        val inflater = LayoutInflater.from(context)
        // The row is inflated without a parent, so the layout params of the root element are not
        // applied at this point.
        val view = inflater.inflate(R.layout.item_split_tree, null, false)

        tvName = view.findViewById(R.id.tv_title_child)
        tvProgress = view.findViewById(R.id.tv_progress)
        tvDateTimeChild = view.findViewById(R.id.tv_date_time_child)
        tvExecutor = view.findViewById(R.id.tv_executor)
        tvTaskType = view.findViewById(R.id.tv_task_type)
        imgStatusChild = view.findViewById(R.id.iv_status_child)
        ivArrow = view.findViewById(R.id.iv_arrow)
        llContainItem = view.findViewById(R.id.ll_contain_item)
        viewLineTop = view.findViewById(R.id.view_line_top)
        ivChat = view.findViewById(R.id.iv_chat)

        //set min width
        val screenWidth = UIHelper.getScreenWidth(context)
        // The minimum width is the screen width less five 8sdp steps. For example, 1080 px less 5
        // × 16 px gives 1000 px.
        val width = screenWidth - (5 * context.resources.getDimension(R.dimen.dimen_8sdp))
        llContainItem.minimumWidth = width.toInt()

        val data = taskTreeItem.childTaskBVGroup

        // With no task data, the row keeps only its minimum width and gets no text or listeners.
        if (data != null) {

            val childTaskItems = data.child_task
            val startDt = data.startDate
            val finishDt = data.finishDate

            var fromDateTime = "--/--/---- --:--"

            // Null, empty and whitespace-only dates all keep the dashed placeholder. For example,
            // "   " still shows "--/--/---- --:--".
            if (!startDt.isNullOrEmpty() && startDt.trim().isNotEmpty()) {
                fromDateTime = startDt.formatToShowDDMMYYYYHHMM()
            }

            var toDateTime = "--/--/---- --:--"

            if (!finishDt.isNullOrEmpty() && finishDt.trim().isNotEmpty()) {
                toDateTime = finishDt.formatToShowDDMMYYYYHHMM()
            }

            // A task with three subtasks is titled "Name (3)". Without subtasks, only the name is
            // shown.
            if (childTaskItems != null && childTaskItems.isNotEmpty()) {
                tvName.text = "${data.taskName} (${childTaskItems.size})"
            } else {
                tvName.text = data.taskName
            }
            // The completion value is shown as a whole number followed by a percent sign.
            tvProgress.text = "${data.completed.toInt()}" + "%"
            tvDateTimeChild.text = "${fromDateTime}    ${toDateTime}"

            tvExecutor.text = data.executors

            // The connector line above the row is hidden for rows that belong to the root.
            if (isParentViewRoot) {
                viewLineTop.hide()
            } else {
                viewLineTop.show()
            }

            if (node.isLeaf) {
                // INVISIBLE keeps the arrow's space, so leaf rows stay aligned with rows that can
                // expand.
                ivArrow.visibility = View.INVISIBLE
            }
            // The tree view handles expand and collapse, then calls toggle with the new state.
            ivArrow.setOnClickListener { tView.toggleNode(node) }

            // The listener is told only when the value is a TaskTreeItem that holds task data.
            // Returning true marks the long press as handled either way.
            node.setLongClickListener(TreeNode.TreeNodeLongClickListener { node, value ->
                val item = value as? TaskTreeItem
                if (item?.childTaskBVGroup != null) {
                    onClickListener?.onLongClick(
                        node,
                        item,
                        isParentViewRoot
                    )
                }
                true
            })

            // The whole item, including userId, is passed on to whoever opens the chat.
            ivChat.setOnClickListener {
                onClickListener?.onClickChat(taskTreeItem)
            }
        }

        return view
    }

    private fun displayStatusTask(taskStatus: String) {
        tvTaskType.hide()
        imgStatusChild.show()
        if (taskStatus.isNotEmpty()) {
            when (taskStatus.toLowerCase()) {
                context.getString(R.string.chua_thuc_hien).toLowerCase() -> {
                    imgStatusChild.setImageResource(R.drawable.ic_todo_task)
                }
                context.getString(R.string.dang_thuc_hien).toLowerCase() -> {
                    imgStatusChild.setImageResource(R.drawable.ic_progress_task)
                }
                context.getString(R.string.da_thuc_hien).toLowerCase() -> {
                    imgStatusChild.setImageResource(R.drawable.ic_done_task_adapter)
                }
                context.getString(R.string.co_van_de_kho_khan).toLowerCase() -> {
                    imgStatusChild.setImageResource(R.drawable.ic_hold)
                }
                context.getString(R.string.viec_dang_treo).toLowerCase() -> {
                    imgStatusChild.setImageResource(R.drawable.ic_hold_hold)
                }
                else -> {
                    imgStatusChild.setImageResource(R.drawable.ic_pending_task)
                }
            }
        }
    }

    private fun displayTypeTask() {
        tvTaskType.show()
        imgStatusChild.hide()
        when (catalogId) {
            1 -> {
                tvTaskType.text = "SK"
            }
            2 -> {
                tvTaskType.text = "LLV"
            }
            3 -> {
                tvTaskType.text = "NV"
            }
            4 -> {
                tvTaskType.text = "DA"
            }
            else -> {
                tvTaskType.text = "SK"
            }
        }
    }

    /**
     * When active is true the node is expanded and the arrow points down; otherwise it points
     * right.
     */
    override fun toggle(active: Boolean) {
        if (active) {
            ivArrow.setImageResource(R.drawable.ic_arrow_down_black)
        } else {
            ivArrow.setImageResource(R.drawable.ic_arrow_right_black)
        }
    }

    /**
     * The style applies to the container that the library wraps around each node view.
     */
    override fun getContainerStyle() = R.style.TreeNodeStyleCustom

    /**
     * Both callbacks are optional, because the holder calls them through a nullable reference.
     */
    interface OnClickListener {
        fun onClickChat(taskTreeItem: TaskTreeItem)

        fun onLongClick(node: TreeNode, taskTreeItem: TaskTreeItem, isParentViewRoot: Boolean)
    }

    /**
     * The no-argument constructor leaves userId at 0 and the task null, which gives a row with no
     * text or listeners.
     */
    class TaskTreeItem {
        var userId: Int = 0
        var childTaskBVGroup: ChildTaskBVGroup? = null

        constructor()

        constructor(userId: Int, childTaskBVGroup: ChildTaskBVGroup?) {
            this.userId = userId
            this.childTaskBVGroup = childTaskBVGroup
        }
    }
}
