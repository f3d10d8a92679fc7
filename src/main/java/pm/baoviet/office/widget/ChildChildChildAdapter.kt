/*
 * Shows a list of departments as rows, each with a checkbox and a nested list of child departments
 * drawn by a ChildLastAdapter, and supports filtering by name. setChildChildList must run before
 * the first bind, because it sets the lateinit data manager, gson, scheduler provider and depart
 * type that binding and loading read. Ticking a box posts an EventMultiItemSelected on the default
 * EventBus, tagged with level 3 and the idLevel3 parent id. For three depart types, tapping a
 * row's title fetches its children from DataManager when none are cached. For other types,
 * children arrive with the data and a tap only toggles the nested list.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.inflateExt
import com.utils.ext.setDrawableStart
import com.utils.ext.setVisibility
import com.utils.ext.show

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.item_child_child_child_ban.view.*

import org.greenrobot.eventbus.EventBus

import pm.baoviet.office.R
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.ui.dialog.multiselect.EventShowHideDialog
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventMultiItemSelected

class ChildChildChildAdapter : RecyclerView.Adapter<ChildChildChildAdapter.ChildChildHolder>(), Filterable {
    /**
     * Full list; the filter always searches this one, never the filtered view.
     */
    private var childChildChildList: MutableList<DepartmentBv> = mutableListOf()
    /**
     * Rows are bound from this list, so getItemCount and every adapter position index into it.
     */
    private var childChildChildListFilter: MutableList<DepartmentBv> = mutableListOf()
    /**
     * When true, checkbox visibility first follows each item's isCheckable. The flag is also
     * handed to every nested ChildLastAdapter.
     */
    private var isCheckShow = false
    fun filterChild(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    /**
     * Both list fields get the same reference, so the sort by name reorders the caller's list and
     * the full list alike. Only a later filter result replaces the shown list with a different
     * one.
     */
    fun setChildChildList(
        childChildList: MutableList<DepartmentBv>,
        isCheckShow: Boolean,
        idLevel3: Int,
        departType: String,
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        gson: Gson,
        assignByUserId: Int
    ) {
        this.dataManager = dataManager
        this.schedulerProvider = schedulerProvider
        this.gson = gson
        this.idLevel3 = idLevel3
        this.childChildChildList = childChildList
        this.childChildChildListFilter = childChildList
        // Lists of zero or one item are left in their given order.
        if (childChildChildListFilter.size > 1)
            childChildChildListFilter.sortBy { it.name }
        this.isCheckShow = isCheckShow
        this.departType = departType
        this.assignByUserId = assignByUserId
        notifyDataSetChanged()
    }

    /**
     * Built on the first getFilter call and reused afterwards.
     */
    private val customFilterChild: CustomFilterChild by lazy {
        CustomFilterChild()
    }

    override fun getFilter(): Filter {
        return customFilterChild
    }

    private var keyword = ""
    /**
     * Stays -1 until setChildChildList sets it. It is sent as the level-3 entry of each selection
     * event's parent map.
     */
    private var idLevel3 = -1
    private lateinit var dataManager: DataManager
    private lateinit var gson: Gson
    private lateinit var schedulerProvider: SchedulerProvider
    private lateinit var departType: String
    /**
     * Staying at -1 makes getDepartmentChild use the plain children request, even for TYPE_DEPART.
     */
    private var assignByUserId = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildChildHolder {
        val view = parent.inflateExt(R.layout.item_child_child_child_ban)
        return ChildChildHolder(view)
    }

    override fun getItemCount(): Int {
        return childChildChildListFilter.size
    }

    /**
     * A new ChildLastAdapter is made on every bind, so expanded content persists only through the
     * DepartmentBv children list, not through the nested adapter.
     */
    override fun onBindViewHolder(holder: ChildChildHolder, position: Int) {
        val childChildChild = childChildChildListFilter[position]
        val childLastAdapter = ChildLastAdapter()
        // The name is force-unwrapped, so an item with a null name throws here.
        holder.itemView.tv_child_child_child.text = childChildChild.name!!.trim()
        if (isCheckShow) {
            holder.itemView.chk_child_child_child.setVisibility(childChildChild.isCheckable)
        }
        // The old listener is removed before isChecked is set, so a recycled holder's listener for
        // a previous item cannot fire and post a selection for the wrong department.
        holder.itemView.chk_child_child_child.setOnCheckedChangeListener(null)
        holder.itemView.chk_child_child_child.isChecked = childChildChild.isSelected
        // The map always holds one entry. For example, idLevel3 = 12 gives parentIds {3=12} on the
        // item and in the posted event, and the item at the holder's current position stores the
        // new checked state.
        holder.itemView.chk_child_child_child.setOnCheckedChangeListener { buttonView, isChecked ->
            val idList =
                mutableMapOf<Int, Int>()
            idList[3] = idLevel3
            childChildChildListFilter[holder.adapterPosition].isSelected = isChecked
            childChildChild.parentIds = idList
            EventBus.getDefault().post(EventMultiItemSelected(childChildChild, 3, idList))
        }
        // This runs after the isCheckable step, so it decides the final state: the box shows only
        // for items whose type is non-null and not "COMPANY".
        holder.itemView.chk_child_child_child.visibility =
            if (childChildChild.type != "COMPANY" && childChildChild.type != null) View.VISIBLE else View.GONE
        holder.itemView.rcv_child_last.setupRcv(
            childLastAdapter,
            holder.itemView.context
        )
        // For these types, children are loaded on demand. numberOfChildren is force-unwrapped, so
        // a null count throws.
        if (departType == "EXCUTION_IN_TRANSFER" || departType == "TYPE_DEPART" || departType == "EXCUTION_BY_TASK") {
            val numberOfChildren = childChildChild.numberOfChildren!!
            if (numberOfChildren > 0) {
                // Such rows always start with ic_collapse and a hidden nested list, even if
                // children are already cached.
                holder.itemView.tv_child_child_child.setDrawableStart(
                    pm.baoviet.office.R.drawable.ic_collapse
                )
                holder.itemView.rcv_child_last.hide()
                holder.itemView.tv_child_child_child.setOnClickListener {
                    // Each tap first empties whatever list the nested adapter currently holds.
                    if (childLastAdapter.getChildChildList().isNotEmpty())
                        childLastAdapter.getChildChildList().clear()
                    // There are three outcomes: a visible list is hidden, an empty or null
                    // children list triggers a server load, and otherwise the cached children are
                    // shown again without a request.
                    if (holder.itemView.rcv_child_last.isVisible) {
                        holder.itemView.tv_child_child_child.setDrawableStart(
                            pm.baoviet.office.R.drawable.ic_expand
                        )
                        holder.itemView.rcv_child_last.hide()
                    } else if (childChildChild.children == null
                        || childChildChild.children?.size == 0
                    ) {
                        getDepartmentChild(
                            childChildChild,
                            childLastAdapter,
                            holder.itemView.rcv_child_last,
                            holder.itemView.tv_child_child_child
                        )
                    } else {
                        childLastAdapter.setChildChildList(childChildChild.children!!, isCheckShow, childChildChild.id)
                        holder.itemView.tv_child_child_child.setDrawableStart(
                            pm.baoviet.office.R.drawable.ic_collapse
                        )
                        holder.itemView.rcv_child_last.show()
                    }
                }
            } else {
                // With no children, the title gets no click handler. children is set to an empty
                // list, so later reads see an empty list rather than null.
                holder.itemView.tv_child_child_child.setDrawableStart(
                    pm.baoviet.office.R.drawable.ic_expand
                )
                holder.itemView.rcv_child_last.hide()
                holder.itemView.tv_child_child_child.setOnClickListener(null)
                childChildChild.children = mutableListOf()
            }
        } else {
            // For other depart types, children is force-unwrapped (null throws) and handed to the
            // nested adapter at bind time.
            childLastAdapter.setChildChildList(childChildChild.children!!, isCheckShow, childChildChild.id)
            if (!childChildChild.children.isNullOrEmpty()) {
                holder.itemView.tv_child_child_child.setDrawableStart(
                    pm.baoviet.office.R.drawable.ic_collapse
                )
                // The tap only flips visibility and the icon; nothing is fetched.
                holder.itemView.tv_child_child_child.setOnClickListener {
                    holder.itemView.rcv_child_last.apply {
                        if (isVisible) {
                            holder.itemView.tv_child_child_child.setDrawableStart(
                                pm.baoviet.office.R.drawable.ic_expand
                            )
                            hide()
                        } else {
                            holder.itemView.tv_child_child_child.setDrawableStart(
                                pm.baoviet.office.R.drawable.ic_collapse
                            )
                            show()
                        }
                    }
                }
                // AppUtils.isExpandable chooses the starting state: when it is true, the nested
                // list starts shown.
                if (AppUtils.isExpandable(childChildChild)) {
                    holder.itemView.tv_child_child_child.setDrawableStart(
                        pm.baoviet.office.R.drawable.ic_expand
                    )
                    holder.itemView.rcv_child_last.show()
                } else {
                    holder.itemView.rcv_child_last.hide()
                }
            } else {
                // Rows with an empty children list get no click handler.
                holder.itemView.tv_child_child_child.setDrawableStart(
                    pm.baoviet.office.R.drawable.ic_expand
                )
                holder.itemView.rcv_child_last.hide()
                holder.itemView.tv_child_child_child.setOnClickListener(null)
            }
        }
    }

    /**
     * Posts EventShowHideDialog(true) before the request and false in both the success and error
     * callbacks. On success, the result is cached into children, given to the nested adapter and
     * shown. On error, children becomes an empty list, so the next tap on that row takes the
     * empty-children path again and repeats the request.
     */
    internal fun getDepartmentChild(
        childChildChild: DepartmentBv,
        childLastAdapter: ChildLastAdapter,
        rcvChildLast: RecyclerView,
        tvChildChildChild: TextView,
    ) {
        EventBus.getDefault().post(EventShowHideDialog(true))
        // Each request gets its own CompositeDisposable, disposed inside whichever callback runs
        // once the single completes.
        val compositeDisposable = CompositeDisposable()
        // The assigning user's id is sent as text, so assignByUserId 57 is passed as "57".
        if (departType == "TYPE_DEPART" && assignByUserId != -1)
            compositeDisposable.add(
                dataManager.getDepartmentsChildrenAssign(
                    childChildChild.id,
                    assignByUserId.toString()
                )
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(
                        {
                            // Success swaps the icon to ic_expand while showing the list, the
                            // opposite of the icon used in the bind step.
                            tvChildChildChild.setDrawableStart(
                                pm.baoviet.office.R.drawable.ic_expand
                            )
                            childChildChild.children = it.toMutableList()
                            childLastAdapter.setChildChildList(
                                childChildChild.children!!, isCheckShow,
                                childChildChild.id
                            )
                            rcvChildLast.show()
                            compositeDisposable.dispose()
                            EventBus.getDefault().post(EventShowHideDialog(false))
                        },
                        {
                            // The error is only printed, and the row falls back to a hidden list
                            // with the ic_collapse icon.
                            it.printStackTrace()
                            tvChildChildChild.setDrawableStart(
                                pm.baoviet.office.R.drawable.ic_collapse
                            )
                            rcvChildLast.hide()
                            childChildChild.children = mutableListOf()
                            compositeDisposable.dispose()
                            EventBus.getDefault().post(EventShowHideDialog(false))
                        }
                    )
            )
        else
            compositeDisposable.add(
                dataManager.getDepartmentsChildren(childChildChild.id)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(
                        {
                            // Same handling as the assign branch, but for the request that takes
                            // only the department id.
                            tvChildChildChild.setDrawableStart(
                                pm.baoviet.office.R.drawable.ic_expand
                            )
                            childChildChild.children = it.toMutableList()
                            childLastAdapter.setChildChildList(
                                childChildChild.children!!,
                                isCheckShow,
                                childChildChild.id
                            )
                            rcvChildLast.show()
                            compositeDisposable.dispose()
                            EventBus.getDefault().post(EventShowHideDialog(false))
                        },
                        {
                            it.printStackTrace()
                            tvChildChildChild.setDrawableStart(
                                pm.baoviet.office.R.drawable.ic_collapse
                            )
                            rcvChildLast.hide()
                            childChildChild.children = mutableListOf()
                            compositeDisposable.dispose()
                            EventBus.getDefault().post(EventShowHideDialog(false))
                        }
                    )
            )
    }

    /**
     * Gives each nested list a vertical linear layout, with nested scrolling and focus turned off
     * so it moves with the outer list.
     */
    private fun RecyclerView.setupRcv(childLast: ChildLastAdapter, context: Context) {
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        adapter = childLast
        isNestedScrollingEnabled = false
        isFocusable = false
    }

    /**
     * Holds no fields; rows read their views through synthetic properties on itemView.
     */
    class ChildChildHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class CustomFilterChild : Filter() {
        /**
         * An empty or null constraint returns the full list reference itself. Otherwise the match
         * is a case-insensitive substring check on the name, so "fin" matches "Finance". A null
         * name throws.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val result = FilterResults()
            result.values = if (constraint.isNullOrEmpty()) {
                childChildChildList
            } else {
                childChildChildList.filter { it.name!!.toLowerCase().contains(constraint!!.toString().toLowerCase()) }
                    .toMutableList()
            }
            return result
        }

        /**
         * A null result leaves the shown list unchanged. The cast relies on performFiltering
         * always storing a MutableList of DepartmentBv.
         */
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(
            constraint: CharSequence?,
            result: FilterResults?
        ) {
            if (result != null) {
                // The reference is replaced here and the rows are refreshed, as in filterChild.
                childChildChildListFilter = result.values as MutableList<DepartmentBv>
                notifyDataSetChanged()
            }
        }

    }
}
