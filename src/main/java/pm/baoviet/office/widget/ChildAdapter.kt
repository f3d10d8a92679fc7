/*
 * Shows a list of departments as rows, and each row holds its own nested RecyclerView driven by a
 * ChildChildAdapter for that department's children. setChildList must run before any row is bound,
 * because it supplies the lateinit DataManager, SchedulerProvider and Gson that rows and child
 * fetches pass down. getFilter narrows the shown list to a name match within childList and tells
 * OnUpdateIconExpandListener whether anything is left. getDepartmentChild fetches a department's
 * children, stores them on the DepartmentBv and hands them to the nested adapter, posting
 * EventShowHideDialog before the request and again once it succeeds.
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
import kotlinx.android.synthetic.main.item_child_ban.view.*
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.R
import pm.baoviet.office.base.FilterListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.ui.dialog.multiselect.EventShowHideDialog
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventMultiItemSelected

class ChildAdapter : RecyclerView.Adapter<ChildAdapter.ChildHolder>(), Filterable {
    /**
     * Full, unfiltered source list; filtering always starts from it, while rows are drawn from
     * childListFiltered.
     */
    internal var childList: MutableList<DepartmentBv> = arrayListOf()
    private var childListFiltered: MutableList<DepartmentBv> = arrayListOf()
    private lateinit var filterListener: FilterListener
    private val customFilterChild = CustomFilterChild()
    private var keyword: String? = ""
    internal var isCheckShow = false
    internal lateinit var schedulerProvider: SchedulerProvider
    internal lateinit var dataManager: DataManager
    internal lateinit var gson: Gson
    var onUpdateIconExpandListener: OnUpdateIconExpandListener? = null
    internal var departType = ""
    /**
     * -1 means no assigning user, and then getDepartmentChild never calls the assign endpoint.
     */
    internal var assignByUserId = -1
    private var totalLevel = -1

    fun setChildList(
        childList: MutableList<DepartmentBv>, totalLevel: Int, isCheckShow: Boolean,
        departType: String, dataManager: DataManager, schedulerProvider: SchedulerProvider, gson: Gson,
        assignByUserId: Int
    ) {
        this.childList = childList
        // Both fields now refer to the same list object, so the sort below also reorders childList
        // and the caller's list, until a filter result replaces childListFiltered.
        childListFiltered = childList
        this.totalLevel = totalLevel
        // Lists of zero or one item are left as they are.
        if (childListFiltered.size > 1) childListFiltered.sortWith(ChildAdapterSetChildListInlinedSortByClosure())
        this.isCheckShow = isCheckShow
        this.departType = departType
        this.dataManager = dataManager
        this.schedulerProvider = schedulerProvider
        this.gson = gson
        this.assignByUserId = assignByUserId
        notifyDataSetChanged()
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    /**
     * Stores the keyword and listener and rebinds every row; it does not run CustomFilterChild,
     * which only runs through getFilter().filter.
     */
    fun filterChildChild(keyword: String?, filterListener: FilterListener) {
        this.filterListener = filterListener
        this.keyword = keyword
        notifyDataSetChanged()
    }

    fun getChildListSize() = childListFiltered.size

    override fun getFilter(): Filter = customFilterChild

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildHolder {
        val view = parent.inflateExt(R.layout.item_child_ban)
        return ChildHolder(view)
    }

    override fun getItemCount() = childListFiltered.size

    class ChildHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(childHolder: ChildHolder, pos: Int) {
        val departmentChild = childListFiltered[pos]
        /**
         * A fresh nested adapter is made on every bind, so whatever must survive rebinding
         * (children, isSelected) is kept on the DepartmentBv itself.
         */
        val childChildAdapter = ChildChildAdapter()
        childHolder.itemView.apply {
            tv_child.text = departmentChild.name!!.trim()
            // With isCheckShow the checkbox follows isCheckable; otherwise only COMPANY rows hide
            // it, and INVISIBLE keeps its space so row text stays aligned.
            if (isCheckShow) chk_child.setVisibility(departmentChild.isCheckable)
            else {
                if (departmentChild.type == "COMPANY") chk_child.visibility = View.INVISIBLE
                else chk_child.visibility = View.VISIBLE
            }

            // Clearing the listener first stops a recycled view's old listener from firing on the
            // assignment below and posting a selection event for a different department.
            chk_child.setOnCheckedChangeListener(null)
            chk_child.isChecked = departmentChild.isSelected
            // Writes the new state into the item at the holder's current position and posts an
            // event carrying the department bound here.
            chk_child.setOnCheckedChangeListener { _, checked ->
                childListFiltered[childHolder.adapterPosition].isSelected = checked
                EventBus.getDefault().post(EventMultiItemSelected(departmentChild))
            }
            val context = context
            setupRcv(rcv_child_child, context, childChildAdapter)

            when (departType) {
                // These types decide expandability by numberOfChildren instead of the loaded children
                "EXCUTION_IN_TRANSFER", "TYPE_DEPART",
                "EXCUTION_BY_TASK" -> {
                    // For these types the reported count decides: numberOfChildren of 3 with
                    // children still null gives a collapse icon and a click handler, while 0 gives
                    // the expand icon and an empty nested list; a null count throws.
                    if (departmentChild.numberOfChildren!! > 0) {
                        tv_child.setDrawableStart(R.drawable.ic_collapse)
                        tv_child.setOnClickListener(
                            ChildAdapterOnBindViewHolderInlinedWithLambda2(
                                this, this@ChildAdapter, departmentChild, childHolder, childChildAdapter
                            )
                        )
                        // When AppUtils.isExpandable returns true, the collapse icon just set is
                        // replaced by the expand icon and the nested list is shown open.
                        if (AppUtils.isExpandable(departmentChild)) {
                            tv_child.setDrawableStart(R.drawable.ic_expand)
                            rcv_child_child.show()
                        } else {
                            rcv_child_child.hide()
                        }
                        // Children loaded earlier go to the fresh nested adapter, so the row shows
                        // them when it is expanded again.
                        departmentChild.children?.let { loadedChildren ->
                            childChildAdapter.setChildChildList(
                                loadedChildren, isCheckShow, departmentChild.id, dataManager,
                                schedulerProvider, gson, departType, assignByUserId
                            )
                        }
                    } else {
                        tv_child.setDrawableStart(R.drawable.ic_expand)
                        rcv_child_child.hide()
                        // Storing an empty list keeps children non-null for the children!! reads
                        // that follow.
                        departmentChild.children = arrayListOf()
                        childChildAdapter.setChildChildList(
                            departmentChild.children!!, isCheckShow, departmentChild.id, dataManager,
                            schedulerProvider, gson, departType, assignByUserId
                        )
                    }
                }

                else -> {
                    // Other types decide from children already attached to the department, so no
                    // fetch is wired to the click here.
                    if (departmentChild.children != null && departmentChild.children!!.isNotEmpty()) {
                        tv_child.setDrawableStart(R.drawable.ic_collapse)
                        tv_child.setOnClickListener(ChildAdapterOnBindViewHolderClosure1x3(this))
                        if (AppUtils.isExpandable(departmentChild)) {
                            tv_child.setDrawableStart(R.drawable.ic_expand)
                            rcv_child_child.show()
                        } else {
                            rcv_child_child.hide()
                        }
                    } else {
                        tv_child.setDrawableStart(R.drawable.ic_expand)
                        rcv_child_child.hide()
                        departmentChild.children = arrayListOf()
                    }
                    // children is non-null at this point on both branches, because the else branch
                    // stores an empty list.
                    childChildAdapter.setChildChildList(
                        departmentChild.children!!, isCheckShow, departmentChild.id, dataManager,
                        schedulerProvider, gson, departType, assignByUserId
                    )
                }
            }
        }
    }

    /**
     * Nested scrolling and focus are turned off so the inner list neither scrolls on its own nor
     * takes focus from the outer one.
     */
    private fun setupRcv(
        rcvChildChild: RecyclerView,
        context: Context,
        childChildAdapter: ChildChildAdapter
    ) {
        rcvChildChild.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = childChildAdapter
            isNestedScrollingEnabled = false
            isFocusable = false
        }
    }

    internal fun getDepartmentChild(
        departmentChild: DepartmentBv,
        childChildAdapter: ChildChildAdapter,
        rcvChildChild: RecyclerView,
        tvChild: TextView,
        departType: String,
        assignByUserId: Int
    ) {
        // Shown before the request; the success handlers below post false to hide it again.
        EventBus.getDefault().post(EventShowHideDialog(true))
        val compositeDisposable = CompositeDisposable()

        // The assign endpoint is used only for TYPE_DEPART with a real user id: assignByUserId 42
        // requests children for "42", while -1 or any other type uses getDepartmentsChildren.
        if ("TYPE_DEPART" == departType && assignByUserId != -1) {
            compositeDisposable.add(
                dataManager.getDepartmentsChildrenAssign(departmentChild.id, assignByUserId.toString())
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ departments ->
                        tvChild.setDrawableStart(R.drawable.ic_expand)
                        // Kept on the model so a later bind passes these children to the new
                        // nested adapter without fetching again.
                        departmentChild.children = departments.toMutableList()
                        childChildAdapter.setChildChildList(
                            departmentChild.children!!, isCheckShow, departmentChild.id, dataManager,
                            schedulerProvider, gson,
                            this.departType, assignByUserId
                        )
                        // Each request gets its own CompositeDisposable, and it is disposed once
                        // the result has been handed on.
                        compositeDisposable.dispose()
                        EventBus.getDefault().post(EventShowHideDialog(false))
                    }, ChildAdapterGetDepartmentChildClosure2(compositeDisposable, tvChild, rcvChildChild, departmentChild))
            )
        } else {
            compositeDisposable.add(
                dataManager.getDepartmentsChildren(departmentChild.id)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ departments ->
                        tvChild.setDrawableStart(R.drawable.ic_expand)
                        // Same handling as the assign branch: keep the children on the model, then
                        // refresh the nested adapter.
                        departmentChild.children = departments.toMutableList()
                        childChildAdapter.setChildChildList(
                            departmentChild.children!!, isCheckShow, departmentChild.id, dataManager,
                            schedulerProvider, gson,
                            this.departType, assignByUserId
                        )
                        compositeDisposable.dispose()
                        EventBus.getDefault().post(EventShowHideDialog(false))
                    }, ChildAdapterGetDepartmentChildClosure4(compositeDisposable, tvChild, rcvChildChild, departmentChild))
            )
        }
    }

    private inner class CustomFilterChild : Filter() {
        override fun performFiltering(constraint: CharSequence?) =
            FilterResults().apply {
                // A null or empty constraint returns the whole childList object itself, not a
                // copy.
                val list = if (constraint.isNullOrEmpty()) childList
                else {
                    // Both sides are lowercased, so matching is a case-insensitive substring test:
                    // "ha" matches "Ha Noi"; a null name throws.
                    val filterPattern = constraint.toString().toLowerCase()
                    childList.filter { department ->
                        department.name!!.toLowerCase().contains(filterPattern)
                    }.toMutableList()
                }
                values = list
            }

        override fun publishResults(constraint: CharSequence?, result: FilterResults?) {
            // Filter calls this on the main thread, which lets it swap the shown list and notify;
            // the listener gets false when nothing matched.
            result?.let { results ->
                childListFiltered = results.values as MutableList<DepartmentBv>
                onUpdateIconExpandListener?.onUpdateIconExpand(childListFiltered.isNotEmpty())
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Lets the owner of this adapter update its own expand icon from whether the filtered list
     * still has rows.
     */
    interface OnUpdateIconExpandListener {
        fun onUpdateIconExpand(isShowIconExpand: Boolean)
    }
}
