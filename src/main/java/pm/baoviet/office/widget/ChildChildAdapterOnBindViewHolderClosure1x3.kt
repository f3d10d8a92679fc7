/*
 * On each click, flips the visibility of the nested rcv_child_child_child list under root. It then
 * gives tv_child_child the start icon that matches the new state: collapse when hidden, expand
 * when shown.
 */
package pm.baoviet.office.widget

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.isVisible
import com.utils.ext.setDrawableStart
import com.utils.ext.setVisibility

import pm.baoviet.office.R

internal class ChildChildAdapterOnBindViewHolderClosure1x3(private val root: View) : View.OnClickListener {
    override fun onClick(view: View) {
        root.findViewById<RecyclerView>(R.id.rcv_child_child_child).setVisibility(root.findViewById<RecyclerView>(R.id.rcv_child_child_child).isVisible().not())

        // Visibility is read after the flip, so a list that was visible is now hidden and gets
        // ic_collapse.
        if (root.findViewById<RecyclerView>(R.id.rcv_child_child_child).isVisible().not())
            root.findViewById<TextView>(R.id.tv_child_child).setDrawableStart(R.drawable.ic_collapse)
        else
            root.findViewById<TextView>(R.id.tv_child_child).setDrawableStart(R.drawable.ic_expand)
    }
}
