/*
 * Toggles the rcv_child_last list under rootView like a collapse handler, but may also load data
 * on expand. Hiding the list sets the collapse icon. Showing it either sets the expand icon, when
 * departmentBv already has children, or hands the department, childLastAdapter and both views to
 * adapter.getDepartmentChild.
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

class ChildLastToggleListener(
    private val rootView: View,
    private val adapter: ChildChildChildAdapter,
    private val departmentBv: DepartmentBv,
    private val childChildHolder: ChildChildChildAdapter.ChildChildHolder,
    private val childLastAdapter: ChildLastAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        rootView.findViewById<RecyclerView>(R.id.rcv_child_last).setVisibility(
            !rootView.findViewById<RecyclerView>(
                R.id.rcv_child_last
            ).isVisible
        )
        // The check runs after the toggle, so true here means the list was just hidden.
        if (!rootView.findViewById<RecyclerView>(R.id.rcv_child_last).isVisible) {
            rootView.findViewById<TextView>(R.id.tv_child_child_child)
                .setDrawableStart(R.drawable.ic_collapse)
        } else {
            val childArray = departmentBv.children
            // Children not loaded yet: fetch them when the list is expanded
            if (childArray == null || childArray.isEmpty()) {
                val rcvChildChild = rootView.findViewById<RecyclerView>(R.id.rcv_child_last)
                val tvChildChild = rootView.findViewById<TextView>(R.id.tv_child_child_child)
                // The icon is left unchanged on this path; only the branch with loaded children
                // sets the expand icon here.
                adapter.getDepartmentChild(departmentBv, childLastAdapter, rcvChildChild, tvChildChild)
            } else {
                rootView.findViewById<TextView>(R.id.tv_child_child_child)
                    .setDrawableStart(R.drawable.ic_expand)
            }
        }
    }
}
