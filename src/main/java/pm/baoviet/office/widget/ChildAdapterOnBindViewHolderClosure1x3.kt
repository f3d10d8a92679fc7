/*
 * Click listener that toggles the nested child list between VISIBLE and GONE and sets the row's
 * start drawable to match, without loading any data.
 */
package pm.baoviet.office.widget

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.isVisible
import com.utils.ext.setDrawableStart
import pm.baoviet.office.R

internal class ChildAdapterOnBindViewHolderClosure1x3(private val root: View) : View.OnClickListener {

    override fun onClick(v: View?) {
        root.findViewById<RecyclerView>(R.id.rcv_child_child).visibility =
            if (!root.findViewById<RecyclerView>(R.id.rcv_child_child).isVisible) View.VISIBLE else View.GONE

        // Visibility is read again after the toggle, so a list just hidden gets ic_collapse and
        // one just shown gets ic_expand.
        if (!root.findViewById<RecyclerView>(R.id.rcv_child_child).isVisible) {
            root.findViewById<TextView>(R.id.tv_child).setDrawableStart(R.drawable.ic_collapse)
        } else {
            root.findViewById<TextView>(R.id.tv_child).setDrawableStart(R.drawable.ic_expand)
        }
    }
}
