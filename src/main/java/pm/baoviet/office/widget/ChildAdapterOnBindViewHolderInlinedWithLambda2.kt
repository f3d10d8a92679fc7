/*
 * Click listener for a child-department row that toggles its nested list and, on expanding, loads
 * children only when none are held yet. Hiding sets the collapse icon, and showing with children
 * already held sets the expand icon. Showing with none passes the list, the label and the
 * adapter's departType and assignByUserId to ChildAdapter.getDepartmentChild.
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

internal class ChildAdapterOnBindViewHolderInlinedWithLambda2(
    private val root: View,
    private val adapter: ChildAdapter,
    private val departmentBv: DepartmentBv,
    private val childHolder: ChildAdapter.ChildHolder,
    private val childChildAdapter: ChildChildAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        root.findViewById<RecyclerView>(R.id.rcv_child_child)
            .setVisibility(!root.findViewById<RecyclerView>(R.id.rcv_child_child).isVisible)

        // This check runs after setVisibility, so true here means the click has just hidden the
        // list.
        if (!root.findViewById<RecyclerView>(R.id.rcv_child_child).isVisible) {
            root.findViewById<TextView>(R.id.tv_child).setDrawableStart(R.drawable.ic_collapse)
        } else {
            // children not loaded yet: fetch them
            if (departmentBv.children.isNullOrEmpty()) {
                // No icon is set on this branch before the call, unlike the branch that already
                // has children.
                adapter.getDepartmentChild(
                    departmentBv,
                    childChildAdapter,
                    root.findViewById<RecyclerView>(R.id.rcv_child_child),
                    root.findViewById<TextView>(R.id.tv_child),
                    adapter.departType,
                    adapter.assignByUserId
                )
            } else {
                root.findViewById<TextView>(R.id.tv_child).setDrawableStart(R.drawable.ic_expand)
            }
        }
    }
}
