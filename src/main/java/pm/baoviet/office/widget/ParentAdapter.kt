/*
 * Shows a list of top-level departments in a RecyclerView. Each row holds an ExpandableRecycleView
 * that receives the row's children, or its users when there are no children, unless totalLevel is
 * 1. Selection and filter state live on the DepartmentBv objects themselves. The checkbox listener
 * writes isSelected, setSelected clears it across the tree, setDepartment with a selection list
 * pre-marks it, and getMultiItemSelected walks the tree to collect it. The flag setters do not
 * notify, so their values only take effect on the next bind.
 */
package pm.baoviet.office.widget

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.utils.LogUtil
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.inflateExt
import com.utils.ext.setVisibility
import com.utils.ext.show

import org.greenrobot.eventbus.EventBus

import pm.baoviet.office.R
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.utils.event.EventFilter
import pm.baoviet.office.utils.event.EventMultiItemSelected
import pm.baoviet.office.utils.postNormal

class ParentAdapter(
    private val departType: String,
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val gson: Gson
) : RecyclerView.Adapter<ParentAdapter.ParentHolder>(), Filterable {
    private var isCheckSelectable: Boolean = false
    private var isShowEmail: Boolean = false
    /**
     * The filter scans this list, which keeps departments in the order they were given. After a
     * filter publishes, parentListFilter refers to this same list object.
     */
    private var parentList:  MutableList<DepartmentBv> = mutableListOf()
    /**
     * Rows are bound from this list, which is sorted by id when departments are loaded.
     */
    private var parentListFilter:  MutableList<DepartmentBv> = mutableListOf()
    private val customFilter = CustomFilter()
    /**
     * Any value other than 1 makes rows nest their children and lets getMultiItemSelected descend.
     * A value of 1 means flat rows, where the filter's hidden flag is applied.
     */
    private var totalLevel = -1
    /**
     * This value is not read here. It is passed on to each child list at bind time, so set it
     * before rows are bound.
     */
    var assignByUserId = -1

    override fun getFilter(): Filter {
        return customFilter
    }

    fun setIsShowCheckBox(isShowCheckBox: Boolean) {
        isCheckSelectable = isShowCheckBox
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    val multiItemSelected: MutableList<MultiItem> @JvmName("multiItemSelectedOf") get() = getMultiItemSelected()

    val parentListSize: Int @JvmName("parentListSizeOf") get() = getParentListSize()

    /**
     * Collects selected nodes with each node placed before its descendants. With isShowEmail off,
     * a node with an empty name and fullName "A B" yields "A B". With it on, only GENERAL_DIRECTOR
     * or DIRECTOR authority yields the email, and any other node yields "". At this level children
     * take priority over users, and with totalLevel 1 only top-level rows are collected.
     */
    fun getMultiItemSelected(): MutableList<MultiItem> {
        val list = mutableListOf<MultiItem>()

        parentListFilter.forEach {
            if (it.isSelected) {
                var title = if (!isShowEmail) {
                    if (it.name.isNullOrEmpty()) {
                        it.fullName!!
                    } else {
                        it.name!!
                    }
                } else {
                    if (it.authority == "GENERAL_DIRECTOR" || it.authority == "DIRECTOR") {
                        it.email
                    } else ""
                }
                list.add(MultiItem(it.id, title, it.parentIds))
            }
            if (totalLevel != 1) {
                if (!it.children.isNullOrEmpty()) {
                    list.addAll(getMultiItemSelected(it.children))
                } else if (!it.users.isNullOrEmpty()) {
                    list.addAll(getMultiItemSelected(it.users))
                }
            }
        }
        return list
    }

    /**
     * Differs from the top-level walk in three ways: it reads role.key instead of authority, so
     * role must be non-null in email mode; it ignores totalLevel; and it descends into users
     * whenever children is null or empty. A null list yields an empty result.
     */
    private fun getMultiItemSelected(listChildren: MutableList<DepartmentBv>?): MutableList<MultiItem> {
        val list = mutableListOf<MultiItem>()
        if (!listChildren.isNullOrEmpty()) {
            listChildren.forEach {
                if (it.isSelected) {
                    var title = if (!isShowEmail) {
                        if (it.name.isNullOrEmpty()) {
                            it.fullName!!
                        } else {
                            it.name!!
                        }
                    } else {
                        when (it.role!!.key) {
                            "GENERAL_DIRECTOR" -> {
                                it.email
                            }
                            "DIRECTOR" -> {
                                it.email
                            }
                            else -> ""
                        }
                    }
                    list.add(MultiItem(it.id, title, it.parentIds))
                }
                if (!it.children.isNullOrEmpty()) {
                    list.addAll(getMultiItemSelected(it.children))
                } else {
                    list.addAll(getMultiItemSelected(it.users))
                }
            }
        }
        return list
    }

    /**
     * Clears isSelected on every node in the tree whose id differs from departSelected.id. Nodes
     * with that id keep their current state and are not set to true. Top-level rows are cleared
     * here and again in the helper.
     */
    fun setSelected(departSelected: DepartmentBv) {
        val idSelect = departSelected.id
        parentListFilter.forEachIndexed { index, departmentBv ->
            if (departmentBv.id != idSelect) {
                departmentBv.isSelected = false
            }
            setSelected(departmentBv, idSelect)
        }

        notifyDataSetChanged()
    }

    fun setIsShowEmail(isShowEmail: Boolean) {
        this.isShowEmail = isShowEmail
    }

    /**
     * Recurses into children when there are any, otherwise into users, following the same branch
     * order as getMultiItemSelected.
     */
    private fun setSelected(departmentBv: DepartmentBv, idSelect: Int) {
        if (idSelect != departmentBv.id) {
            departmentBv.isSelected = false
        }
        if (!departmentBv.children.isNullOrEmpty()) {
            departmentBv.children!!.forEach { children ->
                setSelected(children, idSelect)
            }
        } else if (!departmentBv.users.isNullOrEmpty()) {
            departmentBv.users!!.forEach { user ->
                setSelected(user, idSelect)
            }
        }
    }

    fun getParentListSize(): Int {
        return parentListFilter.size
    }

    /**
     * Marks nodes anywhere in the new tree as selected by id, copying each MultiItem's parentIds
     * onto the node. The departments are then appended to the existing lists rather than replacing
     * them. Only the row list is sorted, so ids 7 and 3 stay 7,3 in parentList but bind as 3,7.
     */
    fun setDepartment(departments: MutableList<DepartmentBv>, multiItemSelected: List<MultiItem>) {
        multiItemSelected.forEach {
            setDepartmentInSide(departments, it)
        }
        this.parentList.addAll(departments)
        this.parentListFilter.addAll(departments)
        if (parentListFilter.size > 1) {
            parentListFilter.sortBy {
                it.id
            }
        }
        notifyDataSetChanged()
    }

    fun setDepartment(departments: MutableList<DepartmentBv>) {
        this.parentList.clear()
        // A new list object is created so that rows stop sharing storage with parentList after an
        // earlier filter.
        this.parentListFilter = mutableListOf()
        this.parentList.addAll(departments)
        this.parentListFilter.addAll(departments)
        if (parentListFilter.size > 1) {
            parentListFilter.sortBy {
                it.id
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Every node whose id matches is selected, not only the first. The walk descends into users
     * when children is null or empty.
     */
    private fun setDepartmentInSide(
        departments: MutableList<DepartmentBv>?, multiItemSelected: MultiItem
    ) {
        departments?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    if (it.id == multiItemSelected.id) {
                        it.isSelected = true
                        it.parentIds = multiItemSelected.parentIds
                    }
                    if (!it.children.isNullOrEmpty()) {
                        setDepartmentInSide(it.children, multiItemSelected)
                    } else {
                        setDepartmentInSide(it.users, multiItemSelected)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentHolder {
        val view = parent.inflateExt(R.layout.item_parent)
        return ParentHolder(view)
    }

    override fun getItemCount(): Int {
        return parentListFilter.size
    }

    override fun onBindViewHolder(viewHolder: ParentHolder, pos: Int) {
        val parent = parentListFilter[pos]
        val holder = viewHolder.itemView
        // Hidden rows are collapsed only at totalLevel 1, using 0x0 layout params so they take no
        // space. Full-size params are restored otherwise because holders are recycled. At other
        // levels isHidden has no effect here.
        if (totalLevel == 1) {
            if (parent.isHidden) {
                holder.hide()
                holder.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
                holder.show()
                holder.layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
            }
        }
        val expandView = holder.findViewById<ExpandableRecycleView>(R.id.expand_rcv)
        var title = ""
        if (isCheckSelectable) {
            val checkBox = expandView.findViewById<AppCompatCheckBox>(R.id.chk_parent)
            checkBox.setVisibility(parent.isCheckable)
        }

        val chkBox = expandView.findViewById<AppCompatCheckBox>(R.id.chk_parent)
        // The old listener is removed before setting isChecked. Otherwise a recycled holder's
        // listener would fire, write the new state onto another row and post an event.
        chkBox.setOnCheckedChangeListener(null)
        chkBox.isChecked = parent.isSelected
        // Normal mode uses name first, then fullName. In email mode only director authorities show
        // the email; for any other row the expand view is hidden. Calling findViewById on
        // expandView with its own id returns expandView itself.
        if (!isShowEmail) {
            if (parent.name != null) {
                title = parent.name!!
            } else if (parent.fullName != null) {
                title = parent.fullName!!
            }
        } else {
            if (parent.authority == "GENERAL_DIRECTOR" || parent.authority == "DIRECTOR") {
                title = parent.email
                expandView.findViewById<ExpandableRecycleView>(R.id.expand_rcv).show()
            } else {
                expandView.findViewById<ExpandableRecycleView>(R.id.expand_rcv).hide()
            }
        }

        expandView.findViewById<TextView>(R.id.tv_parent).text = title.trim()

        expandView.findViewById<AppCompatCheckBox>(R.id.chk_parent).setOnCheckedChangeListener { buttonView, isChecked ->
            parentListFilter[viewHolder.adapterPosition].isSelected = isChecked
            EventBus.getDefault().post(EventMultiItemSelected(parent))
        }

        // Flat mode hides the nested list and shows the expand icon. Otherwise children, or users
        // when children is null or empty, are passed to the child list along with this adapter's
        // settings.
        if (totalLevel == 1) {
            expandView.findViewById<ExpandableRecycleView>(R.id.expand_rcv).setHideRcv()
            expandView.findViewById<TextView>(R.id.tv_parent)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_expand, 0, 0, 0)
        } else {
            if (!parent.children.isNullOrEmpty()) {
                expandView.setChildList(
                    parent.children,
                    totalLevel,
                    isCheckSelectable,
                    departType,
                    dataManager,
                    schedulerProvider,
                    gson,
                    assignByUserId
                )
            } else {
                expandView.setChildList(
                    parent.users,
                    totalLevel,
                    isCheckSelectable,
                    departType,
                    dataManager,
                    schedulerProvider,
                    gson,
                    assignByUserId
                )
            }
        }
    }

    class ParentHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Android Filter runs performFiltering on a worker thread and publishResults on the UI thread.
     */
    private inner class CustomFilter : Filter() {
        // Items are never removed from the list; non-matching ones are only flagged as hidden.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            LogUtil.error(constraint.toString())
            val filterResults = FilterResults()
            // A null or empty constraint unhides every row. Otherwise a row matches by
            // case-insensitive substring on its name, or on fullName when name is blank. For
            // example, "AL" against "Sales" compares "sales" with "al" and shows the row. Only
            // top-level rows are tested.
            if (constraint == null || constraint.isEmpty()) {
                parentList.forEach {
                    it.isHidden = false
                }
                // The result is parentList itself, not a copy.
                filterResults.values = parentList
            } else {
                parentList.forEach {
                    val names = if (!it.name.isNullOrBlank()) {
                        it.name!!
                    } else {
                        it.fullName!!
                    }
                    if (names.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        it.isHidden = false
                    } else {
                        it.isHidden = true
                    }
                }
                filterResults.values = parentList
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null) {
                parentListFilter =
                    results.values as MutableList<DepartmentBv>
                // The event tells whether at least one row is still visible. For example, it is
                // false when every name failed to match.
                postNormal(EventFilter(parentListFilter.any { false == it.isHidden }))
                notifyDataSetChanged()
            }
        }
    }
}
