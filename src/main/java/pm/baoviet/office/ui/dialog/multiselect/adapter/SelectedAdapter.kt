/*
 * Shows top-level DepartmentBv nodes as checkbox rows, each with a nested list built from its
 * children or, when it has none, its users. Selection is stored on the DepartmentBv objects
 * themselves, so reading or clearing it walks the whole tree recursively. setDepartment fills both
 * lists. The filter flags isHidden on parentList and then points parentListFilter at that same
 * list. Checkbox changes post EventMultiItemSelected, and each filter pass posts EventFilter.
 */
package pm.baoviet.office.ui.dialog.multiselect.adapter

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
import pm.baoviet.office.widget.ExpandableRecycleView

class SelectedAdapter(private val departType: String, private val dataManager: DataManager, private val schedulerProvider: SchedulerProvider, private val gson: Gson) : RecyclerView.Adapter<SelectedAdapter.ParentHolder>(), Filterable {

    /**
     * Source list that the filter walks; after a filter pass, parentListFilter refers to this same
     * list object.
     */
    private var parentList = mutableListOf<DepartmentBv>()
    /**
     * List that is bound to rows and read for selection; the filter never removes items from it,
     * it only flags them isHidden.
     */
    private var parentListFilter = mutableListOf<DepartmentBv>()
    /**
     * A value of 1 makes the list flat: nested lists stay hidden, selection is read only from
     * top-level items, and hidden rows collapse.
     */
    var totalLevel = -1
    private var customFilter = CustomFilter()
    private var isCheckSelectable = false
    private var isShowEmail = false
    var assignByUserId = -1

    override fun getFilter(): Filter {
        return customFilter
    }

    fun setIsShowCheckBox(isShowCheckBox: Boolean) {
        isCheckSelectable = isShowCheckBox
    }

    /**
     * Depth-first walk, so a selected parent comes before its selected descendants. The label is
     * name, or fullName when name is empty. In email mode it is the email for GENERAL_DIRECTOR or
     * DIRECTOR authority and an empty string for anyone else.
     */
    fun getMultiItemSelected(): List<MultiItem> {
        val multiItems = mutableListOf<MultiItem>()
        for (item in parentListFilter) {
            if (item.isSelected) {
                multiItems.add(MultiItem(item.id, if (!isShowEmail) {
                    if(item.name.isNullOrEmpty()) item.fullName!! else item.name!!
                } else {
                    if (item.authority == "GENERAL_DIRECTOR" || item.authority == "DIRECTOR") {
                        item.email
                    } else {
                        ""
                    }
                }, item.parentIds))
            }
            if (totalLevel != 1) {
                if (!item.children.isNullOrEmpty()) {
                    multiItems.addAll(getMultiItemSelected(item.children))
                } else if (!item.users.isNullOrEmpty()) {
                    multiItems.addAll(getMultiItemSelected(item.users))
                }
            }
        }
        return multiItems
    }

    /**
     * Nested levels test role.key instead of authority. children take priority over users, so a
     * node's users are skipped whenever it has children. A null or empty list returns an empty
     * result, which ends the recursion.
     */
    private fun getMultiItemSelected(departmentBvs: List<DepartmentBv>?): List<MultiItem> {
        val multiItems = mutableListOf<MultiItem>()
        if (!departmentBvs.isNullOrEmpty())
            for (item in departmentBvs) {
                if (item.isSelected) {
                    multiItems.add(MultiItem(item.id, if (!isShowEmail) {
                        if(item.name.isNullOrEmpty()) item.fullName!! else item.name!!
                    } else {
                        if (item.role!!.key == "GENERAL_DIRECTOR" || item.role!!.key == "DIRECTOR") {
                            item.email
                        } else {
                            ""
                        }
                    }, item.parentIds))
                }
                if (!item.children.isNullOrEmpty()) {
                    multiItems.addAll(getMultiItemSelected(item.children))
                } else {
                    multiItems.addAll(getMultiItemSelected(item.users))
                }
            }
        return multiItems
    }

    // Clears the selection of every item in the tree whose id differs from the given one
    fun setSelected(departSelected: DepartmentBv) {
        val departSelectedId = departSelected.id

        parentListFilter.forEach { departmentBv ->
            if (departmentBv.id != departSelectedId) {
                departmentBv.isSelected = false
            }
            // Descends into every top-level item, including the matching one, so selections deeper
            // in the tree are cleared as well.
            setSelected(departmentBv, departSelectedId)
        }
        notifyDataSetChanged()
    }

    fun setIsShowEmail(isShowEmail: Boolean) {
        this.isShowEmail = isShowEmail
    }

    /**
     * Recurses into children when present and otherwise into users, the same branch rule the
     * selection readers use.
     */
    private fun setSelected(departmentBv: DepartmentBv, selectedId : Int) {
        if (selectedId != departmentBv.id) {
            departmentBv.isSelected = false
        }
        if (!departmentBv.children.isNullOrEmpty()) {
            departmentBv.children!!.forEach { children ->
                setSelected(children, selectedId)
            }
        } else if (!departmentBv.users.isNullOrEmpty()) {
            departmentBv.users!!.forEach { user ->
                setSelected(user, selectedId)
            }
        }
    }

    fun getParentListSize() = parentListFilter.size

    /**
     * Appends without clearing, so earlier contents remain. Each preselected MultiItem costs one
     * full tree walk. Example: two MultiItems and a tree of 50 nodes gives 100 id checks.
     */
    fun setDepartment(departmentBvs: MutableList<DepartmentBv>, multiItemSelected: List<MultiItem>) {
        multiItemSelected.forEach {
            setDepartmentInSide(departmentBvs, it)
        }
        parentList.addAll(departmentBvs)
        parentListFilter.addAll(departmentBvs)
        if (parentListFilter.size > 1) {
            // Rows are ordered by ascending id regardless of input order.
            parentListFilter.sortBy { it.id }
        }
        notifyDataSetChanged()
    }

    fun setDepartment(departmentBvs: MutableList<DepartmentBv>) {
        parentList.clear()
        // A fresh list is needed here, so parentListFilter stops sharing the list object that a
        // filter pass may have given it.
        parentListFilter = mutableListOf()
        parentList.addAll(departmentBvs)
        parentListFilter.addAll(departmentBvs)
        if (parentListFilter.size > 1) {
            parentListFilter.sortBy { it.id }
        }
        notifyDataSetChanged()
    }

    /**
     * Every node with a matching id is selected, in any branch, and takes the parentIds stored in
     * the MultiItem.
     */
    private fun setDepartmentInSide(it: List<DepartmentBv>?, item: MultiItem) {
        if (!it.isNullOrEmpty())
            for (departmentBv in it) {
                if (departmentBv.id == item.id) {
                    departmentBv.isSelected = true
                    departmentBv.parentIds = item.parentIds
                }
                if (!departmentBv.children.isNullOrEmpty()) {
                    setDepartmentInSide(departmentBv.children, item)
                } else {
                    setDepartmentInSide(departmentBv.users, item)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentHolder {
        val itemView = parent.inflateExt(R.layout.item_user_selected)
        return ParentHolder(itemView)
    }

    override fun getItemCount(): Int {
        return parentListFilter.size
    }

    override fun onBindViewHolder(holder: ParentHolder, position: Int) {
        val departmentBv = parentListFilter[position]
        holder.itemView.apply {
            if (totalLevel == 1) {
                // Views are recycled, so both branches must set layout params. A hidden row is
                // given a 0x0 size so that it leaves no gap.
                if (departmentBv.isHidden) {
                    hide()
                    layoutParams = RecyclerView.LayoutParams(0, 0)
                } else {
                    show()
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            findViewById<ExpandableRecycleView>(R.id.expand_rcv).apply {
                if (isCheckSelectable) {
                    findViewById<AppCompatCheckBox>(R.id.chk_parent).apply {
                        setVisibility(departmentBv.isCheckable)
                    }
                }
                // Detach the old listener before setting isChecked, or a recycled row's previous
                // listener would fire, change another item's selection and post a stray event.
                findViewById<AppCompatCheckBox>(R.id.chk_parent).setOnCheckedChangeListener(null)
                findViewById<AppCompatCheckBox>(R.id.chk_parent).isChecked = departmentBv.isSelected
                val fullName = if (!isShowEmail) {
                    if(departmentBv.name.isNullOrEmpty()) departmentBv.fullName!! else departmentBv.name!!
                } else {
                    if (departmentBv.authority == "GENERAL_DIRECTOR" || departmentBv.authority == "DIRECTOR") {
                        // In email mode, only director rows keep their nested list visible.
                        findViewById<ExpandableRecycleView>(R.id.expand_rcv).show()
                        departmentBv.email
                    } else {
                        findViewById<ExpandableRecycleView>(R.id.expand_rcv).hide()
                        ""
                    }
                }
                findViewById<TextView>(R.id.tv_parent).text = fullName.trim()
                findViewById<AppCompatCheckBox>(R.id.chk_parent).setOnCheckedChangeListener { _, isChecked ->
                    parentListFilter[holder.adapterPosition].isSelected = isChecked
                    EventBus.getDefault().post(EventMultiItemSelected(departmentBv))
                }

                if (totalLevel == 1) {
                    // In flat mode the nested list is never filled; the row only shows the expand
                    // icon.
                    findViewById<ExpandableRecycleView>(R.id.expand_rcv).setHideRcv()
                    findViewById<TextView>(R.id.tv_parent).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_expand, 0, 0, 0)
                } else if (!departmentBv.children.isNullOrEmpty()) {
                    // Nested rows are passed this adapter's level, checkbox, department-type and
                    // assignee settings together with their data sources.
                    setChildList(departmentBv.children, totalLevel, isCheckSelectable, departType, dataManager, schedulerProvider, gson, assignByUserId)
                } else {
                    setChildList(departmentBv.users, totalLevel, isCheckSelectable, departType, dataManager, schedulerProvider, gson, assignByUserId)
                }
            }
        }
    }

    private inner class CustomFilter : Filter() {
        /**
         * Runs off the main thread and changes isHidden in place on the shared objects. The match
         * is a case-insensitive substring test on name, falling back to fullName when name is
         * blank. For example, "an" hides "Bình" and keeps "Phan Anh". An empty constraint shows
         * every row again.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            LogUtil.error(constraint.toString())
            val filterResults = FilterResults()
            if (constraint.isNullOrEmpty()) {
                parentList.forEach {
                    it.isHidden = false
                }
            } else {
                parentList.forEach {
                    if (!it.name.isNullOrBlank()) {
                        it.isHidden = !it.name!!.toLowerCase().contains(constraint.toString().toLowerCase())
                    } else {
                        it.isHidden = !it.fullName!!.toLowerCase().contains(constraint.toString().toLowerCase())
                    }
                }
            }
            filterResults.values = parentList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results == null) {
                return
            }
            parentListFilter = results.values as MutableList<DepartmentBv>
            // Reports whether at least one row is still visible after the filter.
            postNormal(EventFilter(parentListFilter.filter {departmentBv -> !departmentBv.isHidden }.isNotEmpty()))
            notifyDataSetChanged()
        }
    }

    /**
     * Holds no view references, so every bind looks its views up again with findViewById.
     */
    class ParentHolder(view: View) : RecyclerView.ViewHolder(view)
}
