/*
 * Handles a click on a department row by toggling its nested list and updating the title icon. On
 * expand, it fetches the department's children only when none are held yet. The fetch calls
 * parentAdapter.getDepartmentChild with the nested adapter, the list, the title view, and the
 * parent adapter's departType and assignByUserId.
 */
package pm.baoviet.office.widget

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.isVisible
import com.utils.ext.setDrawableStart
import com.utils.ext.setVisibility

import pm.baoviet.office.R
import pm.baoviet.office.data.model.DepartmentBv

internal class ChildChildAdapterOnBindViewHolderInlinedWithLambda2(
    private val root: View,
    private val parentAdapter: ChildChildAdapter,
    private val departmentBv: DepartmentBv,
    private val childChildHolder: ChildChildAdapter.ChildChildHolder,
    private val childChildAdapter: ChildChildChildAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The list is flipped to visible before the branch, so it is already shown while the
        // children request runs.
        root.findViewById<RecyclerView>(R.id.rcv_child_child_child).setVisibility(root.findViewById<RecyclerView>(R.id.rcv_child_child_child).isVisible().not())

        if (root.findViewById<RecyclerView>(R.id.rcv_child_child_child).isVisible().not())
            root.findViewById<TextView>(R.id.tv_child_child).setDrawableStart(R.drawable.ic_collapse)
        else {
            // Children are loaded lazily the first time the list is expanded
            if (departmentBv.children.isNullOrEmpty())
                // No icon is set on this path, so any expand icon comes from getDepartmentChild.
                parentAdapter.getDepartmentChild(
                    departmentBv, childChildAdapter,
                    root.findViewById(R.id.rcv_child_child_child), root.findViewById(R.id.tv_child_child),
                    parentAdapter.departType, parentAdapter.assignByUserId
                )
            else
                root.findViewById<TextView>(R.id.tv_child_child).setDrawableStart(R.drawable.ic_expand)
        }
    }
}
