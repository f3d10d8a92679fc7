/*
 * Toggles the visibility of the rcv_child_last list inside rootView and updates the start icon of
 * tv_child_child_child to match. The collapse icon marks a hidden list and the expand icon marks a
 * shown one.
 */
package pm.baoviet.office.widget

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.isVisible
import com.utils.ext.setDrawableStart
import com.utils.ext.setVisibility
import pm.baoviet.office.R

class ChildLastCollapseListener(private val rootView: View) : View.OnClickListener {
    override fun onClick(view: View) {
        rootView.findViewById<RecyclerView>(R.id.rcv_child_last).setVisibility(
            !rootView.findViewById<RecyclerView>(
                R.id.rcv_child_last
            ).isVisible
        )
        // Visibility is read again after the toggle, so this branch checks the new state.
        if (!rootView.findViewById<RecyclerView>(R.id.rcv_child_last).isVisible) {
            rootView.findViewById<TextView>(R.id.tv_child_child_child)
                .setDrawableStart(R.drawable.ic_collapse)
        } else {
            rootView.findViewById<TextView>(R.id.tv_child_child_child)
                .setDrawableStart(R.drawable.ic_expand)
        }
    }
}
