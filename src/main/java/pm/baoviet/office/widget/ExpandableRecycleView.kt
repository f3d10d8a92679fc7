/*
 * Hosts a parent label with a nested list of DepartmentBv children that the label toggles open and
 * closed. updateUI builds the inner RecyclerView and its ChildAdapter and wires the click and icon
 * callbacks. It must run before setChildList or filter, because both reach the lateinit adapter.
 * setChildList hands the data and services to the adapter, and filter passes a keyword down to it.
 * The adapter reports back through OnUpdateIconExpandListener, which this view both relays outward
 * and uses to redraw the parent icon.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.BaseCustomLayout
import com.google.gson.Gson
import com.utils.LogUtil
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.isVisible
import kotlinx.android.synthetic.main.item_expandable_rcv.view.*
import pm.baoviet.office.R
import pm.baoviet.office.base.FilterListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DepartmentBv

class ExpandableRecycleView(context: Context, attributeSet: AttributeSet) :
    BaseCustomLayout(context, attributeSet) {

    private lateinit var childAdapter: ChildAdapter
    private var childList = mutableListOf<DepartmentBv>()
    private var totalLevel: Int = -1
    /**
     * Receives every icon update the adapter reports, just before this view redraws its own parent
     * icon.
     */
    var onUpdateIconExpandListener: ChildAdapter.OnUpdateIconExpandListener? = null

    override fun getLayoutId(): Int {
        return R.layout.item_expandable_rcv
    }

    override fun updateUI() {

        rcv_child.setHasFixedSize(true)
        rcv_child.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so the inner list moves with an outer scrolling container
        // instead of scrolling on its own.
        rcv_child.isNestedScrollingEnabled = false
        rcv_child.isFocusable = false
        childAdapter = ChildAdapter()
        rcv_child.adapter = childAdapter
        tv_parent.setOnClickListener {
            // A tap does nothing while the adapter holds no children, so an empty parent never
            // opens or switches icons.
            if (childAdapter.getChildListSize() == 0) {
                return@setOnClickListener
            }

            // Only GONE opens the list; VISIBLE or INVISIBLE both close it to GONE.
            rcv_child.visibility = when (rcv_child.visibility) {
                View.GONE -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }

            // The icon is picked from the visibility just set: a hidden list shows ic_collapse and
            // a shown list shows ic_expand.
            if (!rcv_child.isVisible) {
                tv_parent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_collapse,
                    0,
                    0,
                    0
                )
            } else {
                tv_parent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_expand,
                    0,
                    0,
                    0
                )
            }
        }
        // The adapter decides whether an expand icon belongs on the parent; false clears the start
        // drawable by passing 0.
        childAdapter.onUpdateIconExpandListener = object : ChildAdapter.OnUpdateIconExpandListener {
            override fun onUpdateIconExpand(isShowIconExpand: Boolean) {
                onUpdateIconExpandListener?.onUpdateIconExpand(isShowIconExpand)
                tv_parent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (isShowIconExpand) R.drawable.ic_expand else 0,
                    0,
                    0,
                    0
                )
            }
        }
    }

    fun setChildList(
        childList: MutableList<DepartmentBv>?, totalLevel: Int, isCheckShow: Boolean,
        departType: String, dataManager: DataManager, schedulerProvider: SchedulerProvider,
        gson: Gson,
        assignByUserId: Int
    ) {
        // A null or empty list is replaced with a new empty list, so the adapter never receives
        // null; the expand icon is set in both branches.
        if (!childList.isNullOrEmpty()) {
            this.childList = childList
            tv_parent.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_expand, 0, 0, 0)
        } else {
            tv_parent.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_expand, 0, 0, 0)
            this.childList = mutableListOf()
        }
        childAdapter.setChildList(
            this.childList, totalLevel, isCheckShow, departType,
            dataManager = dataManager,
            schedulerProvider = schedulerProvider,
            gson = gson,
            assignByUserId = assignByUserId
        )
    }

    /**
     * Hides the inner list directly, without changing the parent icon.
     */
    fun setHideRcv() {
        rcv_child.hide()
    }

    fun filter(keyword: String) {
        // The filter result only goes to the error log here; nothing in this view reacts to it.
        childAdapter.filterChildChild(keyword, object : FilterListener {
            override fun onFilter(isFilter: Boolean) {
                LogUtil.error("filter child $isFilter")
            }

        })
    }
}
