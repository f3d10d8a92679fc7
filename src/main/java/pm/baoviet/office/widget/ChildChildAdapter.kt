/*
 * Shows one level of a department tree as checkable rows, each holding a nested RecyclerView
 * driven by a ChildChildChildAdapter for the level below. setChildChildList supplies the rows and
 * the services needed for loading, and it must run before any row is bound because
 * onBindViewHolder reads the lateinit fields. Toggling a checkbox posts an EventMultiItemSelected
 * on the EventBus. For three depart types, children are fetched on demand through
 * getDepartmentChild, with EventShowHideDialog events around each request. A Filter swaps the
 * displayed list for a case-insensitive name match over the full list.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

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

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.item_child_child_ban.view.*

import org.greenrobot.eventbus.EventBus

import pm.baoviet.office.R
import pm.baoviet.office.base.FilterListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.ui.dialog.multiselect.EventShowHideDialog
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventMultiItemSelected

/**
 * The unchecked cast happens in publishResults, where FilterResults.values is typed as Any.
 */
@Suppress("UNCHECKED_CAST")
class ChildChildAdapter : RecyclerView.Adapter<ChildChildAdapter.ChildChildHolder>(), Filterable {
    /**
     * The full, unfiltered rows; the Filter always searches this list.
     */
    internal var childChildList: MutableList<DepartmentBv> = ArrayList()
    /**
     * The rows actually displayed; getItemCount and binding read only this list.
     */
    private var childChildListFilter: MutableList<DepartmentBv> = ArrayList()
    private lateinit var filterListener: FilterListener
    private val customFilterChild: CustomFilterChild = CustomFilterChild()

    // Rx
    internal lateinit var dataManager: DataManager
    internal lateinit var schedulerProvider: SchedulerProvider
    internal lateinit var gson: Gson

    internal var isCheckShow = false
    private var keyword: String? = ""
    /**
     * Stays -1 until setChildChildList runs; it is sent as the level-2 parent id in selection
     * events.
     */
    internal var idLevel2 = -1
    internal lateinit var departType : String
    /**
     * A value of -1 means no assigning user, which sends getDepartmentChild to the plain children
     * request.
     */
    internal var assignByUserId = -1

    /**
     * Stores the listener and keyword, then rebinds. The displayed rows do not change here; only
     * publishResults replaces childChildListFilter.
     */
    fun filterChild(keyword: String?, filterListener: FilterListener) {
        this.filterListener = filterListener
        this.keyword = keyword
        notifyDataSetChanged()
    }

    fun setChildChildList(
        childChildList: MutableList<DepartmentBv>,
        isCheckShow: Boolean,
        idLevel2: Int,
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        gson: Gson,
        departType : String,
        assignByUserId : Int
    ) {
        this@ChildChildAdapter.idLevel2 = idLevel2
        this@ChildChildAdapter.childChildList = childChildList
        // Both fields point to the same list object, so the in-place sort below reorders the
        // caller's list and childChildList as well.
        this@ChildChildAdapter.childChildListFilter = childChildList
        // Lists of zero or one rows are left unsorted.
        if (this@ChildChildAdapter.childChildListFilter.size > 1)
            this@ChildChildAdapter.childChildListFilter.sortWith(ChildChildAdapterSetChildChildListInlinedSortByClosure())
        this@ChildChildAdapter.isCheckShow = isCheckShow
        this@ChildChildAdapter.dataManager = dataManager
        this@ChildChildAdapter.schedulerProvider = schedulerProvider
        this@ChildChildAdapter.gson = gson
        this@ChildChildAdapter.departType = departType
        this@ChildChildAdapter.assignByUserId = assignByUserId
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return customFilterChild
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildChildHolder {
        return ChildChildHolder(parent.inflateExt(R.layout.item_child_child_ban))
    }

    override fun getItemCount(): Int {
        // Stays 0 until rows are supplied, so no row is bound before the lateinit fields are set.
        return childChildListFilter.size
    }

    override fun onBindViewHolder(holder: ChildChildHolder, position: Int) {
        val childChild = childChildListFilter[position]

        // A new nested adapter is built on every bind, so the nested list state is rebuilt from
        // the model each time.
        val childChildAdapter = ChildChildChildAdapter()

        // The name must be non-null, or this throws.
        holder.itemView.tv_child_child.text = childChild.name!!.trim()

        // Removing the old listener first stops the isChecked update below from posting a
        // selection event for a recycled row.
        holder.itemView.chk_child_child.setOnCheckedChangeListener(null)

        if (isCheckShow) {
            holder.itemView.chk_child_child.setVisibility(childChild.isCheckable)
        } else {
            // Without isCheckShow, the box is shown only for rows whose type is non-null and not
            // "COMPANY".
            holder.itemView.chk_child_child.visibility =
                if (childChild.type != "COMPANY" && childChild.type != null) View.VISIBLE else View.GONE
        }

        holder.itemView.chk_child_child.isChecked = childChild.isSelected

        holder.itemView.chk_child_child.setOnCheckedChangeListener { compoundButton, isChecked ->
            val parentIds: MutableMap<Int, Int> = LinkedHashMap()
            // The map uses level 2 as the key and this adapter's parent id as the value; the same
            // map is stored on the item and sent with the event.
            parentIds[2] = idLevel2
            childChildListFilter[holder.adapterPosition].isSelected = isChecked
            childChild.parentIds = parentIds
            EventBus.getDefault().post(EventMultiItemSelected(childChild, 2, parentIds))
        }

        setupRcv(holder.itemView.rcv_child_child_child, childChildAdapter, holder.itemView.context)

        val postType = departType

        // For these types the children are already in the model, and children must be non-null.
        // The three listed types load children lazily instead.
        if (postType != "EXCUTION_IN_TRANSFER" && postType != "TYPE_DEPART" && postType != "EXCUTION_BY_TASK") {
            childChildAdapter.setChildChildList(
                childChild.children!!,
                isCheckShow,
                childChild.id,
                departType,
                dataManager,
                schedulerProvider,
                gson,
                assignByUserId
            )
            // A row with children starts with the ic_collapse icon. If AppUtils.isExpandable
            // approves it, the icon becomes ic_expand and the nested list is shown.
            if (!childChild.children.isNullOrEmpty()) {
                holder.itemView.tv_child_child.setDrawableStart(R.drawable.ic_collapse)

                holder.itemView.tv_child_child.setOnClickListener(
                    ChildChildAdapterOnBindViewHolderClosure1x3(holder.itemView)
                )

                if (AppUtils.isExpandable(childChild)) {
                    holder.itemView.tv_child_child.setDrawableStart(R.drawable.ic_expand)
                    holder.itemView.rcv_child_child_child.show()
                } else {
                    holder.itemView.rcv_child_child_child.hide()
                }
            } else {
                // With no children, the row gets no click handler and its nested list stays
                // hidden.
                holder.itemView.tv_child_child.setDrawableStart(R.drawable.ic_expand)
                holder.itemView.rcv_child_child_child.hide()
                holder.itemView.tv_child_child.setOnClickListener(null)
            }
        } else {
            // In the lazy branch, numberOfChildren must be non-null. A positive count attaches a
            // click handler that is given the holder, item and nested adapter it needs.
            if (childChild.numberOfChildren!! > 0) {
                holder.itemView.tv_child_child.setDrawableStart(R.drawable.ic_collapse)
                holder.itemView.tv_child_child.setOnClickListener(
                    ChildChildAdapterOnBindViewHolderInlinedWithLambda2(
                        holder.itemView,
                        this@ChildChildAdapter,
                        childChild,
                        holder,
                        childChildAdapter
                    )
                )
            } else {
                holder.itemView.tv_child_child.setDrawableStart(R.drawable.ic_expand)
                holder.itemView.rcv_child_child_child.hide()
                // An empty list marks a childless row as loaded.
                childChild.children = arrayListOf()
            }
        }
    }

    private fun setupRcv(
        rcv_child_child: RecyclerView,
        childChildAdapter: ChildChildChildAdapter,
        context: Context
    ) {
        rcv_child_child.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so that the outer list scrolls these nested lists as part
        // of its rows.
        rcv_child_child.setHasFixedSize(true)
        rcv_child_child.adapter = childChildAdapter
        rcv_child_child.isNestedScrollingEnabled = false
        rcv_child_child.isFocusable = false
    }

    internal fun getDepartmentChild(
        childChild: DepartmentBv,
        childChildAdapter: ChildChildChildAdapter,
        rcv_child_child: RecyclerView,
        tv_child_child: TextView,
        departType : String,
        assignByUserId: Int
    ) {
        // The dialog is asked to show before the request. Both the success path and the error path
        // post the matching hide event.
        EventBus.getDefault().post(EventShowHideDialog(true))
        // A new container is created per call, and each callback disposes it after the request
        // finishes.
        val disposable = CompositeDisposable()

        // Children are filtered by assignee only for "TYPE_DEPART" with a real user id, which is
        // sent as a string.
        if (departType == "TYPE_DEPART"  && assignByUserId != -1){
            disposable.add(dataManager.getDepartmentsChildrenAssign(childChild.id, assignByUserId.toString())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(   { children ->
                    tv_child_child.setDrawableStart(R.drawable.ic_expand)
                    // The loaded children are stored on the item, so later binds can reuse them
                    // through the model.
                    childChild.children = children.toMutableList()
                    childChildAdapter.setChildChildList(
                        childChild.children!!,
                        isCheckShow, childChild.id,
                        this@ChildChildAdapter.departType,
                        dataManager,
                        schedulerProvider,
                        gson,
                        assignByUserId
                    )
                    disposable.dispose()
                    EventBus.getDefault().post(EventShowHideDialog(false))
                }, { throwable ->
                    throwable.printStackTrace()
                    // On failure the row reverts to ic_collapse, its list is hidden, and its
                    // children are set to empty.
                    tv_child_child.setDrawableStart(R.drawable.ic_collapse)
                    rcv_child_child.hide()
                    childChild.children = arrayListOf()
                    disposable.dispose()
                    EventBus.getDefault().post(EventShowHideDialog(false))
                })
            )
        }else{
            // Errors in this branch go to ChildChildAdapterGetDepartmentChildClosure4, which is
            // given the same views, item and disposable.
            disposable.add(dataManager.getDepartmentsChildren(childChild.id)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(   { children ->
                    tv_child_child.setDrawableStart(R.drawable.ic_expand)
                    childChild.children = children.toMutableList()
                    childChildAdapter.setChildChildList(
                        childChild.children!!,
                        isCheckShow, childChild.id,
                        this@ChildChildAdapter.departType,
                        dataManager,
                        schedulerProvider,
                        gson,
                        assignByUserId
                    )
                    disposable.dispose()
                    EventBus.getDefault().post(EventShowHideDialog(false))
                }, ChildChildAdapterGetDepartmentChildClosure4(tv_child_child, rcv_child_child, childChild, disposable))
            )
        }
    }

    class ChildChildHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private inner class CustomFilterChild : Filter() {
        /**
         * Android runs this method on a worker thread.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or empty constraint returns childChildList itself, not a copy. Any other
            // constraint gives a new list of rows whose lowercased name contains the lowercased
            // constraint, so "sal" matches "Sales". Every name must be non-null.
            val filteredList: MutableList<DepartmentBv>? = if (constraint.isNullOrEmpty()) {
                childChildList
            } else {
                childChildList.filter {
                    it.name!!.toLowerCase()
                        .contains(constraint.toString().toLowerCase())
                }.toMutableList()
            }
            results.values = filteredList
            return results
        }

        /**
         * Android runs this method on the UI thread. A null result leaves the displayed list as it
         * is.
         */
        override fun publishResults(constraint: CharSequence?, result: FilterResults?) {
            result?.let {
                childChildListFilter = it.values as MutableList<DepartmentBv>
                notifyDataSetChanged()
            }
        }
    }

}
