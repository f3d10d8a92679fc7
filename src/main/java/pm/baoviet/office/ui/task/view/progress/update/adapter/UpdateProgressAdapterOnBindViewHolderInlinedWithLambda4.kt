/*
 * Stores the trimmed trouble text on the bound PlanDescVM and shows its length against 1024 in the
 * row's counter view.
 */
package pm.baoviet.office.ui.task.view.progress.update.adapter

import android.view.View
import android.widget.TextView

import com.utils.ext.show

import pm.baoviet.office.R
import pm.baoviet.office.data.model.PlanDescVM

internal class UpdateProgressAdapterOnBindViewHolderInlinedWithLambda4(
    private val root: View,
    private val planDesc: PlanDescVM
) : (String) -> Unit {
    override fun invoke(trouble: String) {
        // Returns unless the view's tag is this exact PlanDescVM instance, so a row now bound to
        // another item is left untouched.
        if (root.tag !== planDesc) return
        planDesc.troublesome = trouble.toString().trim()
        root.findViewById<TextView>(R.id.tv_character_count_trouble).apply {
            show()
            text = "${planDesc.troublesome?.length}/1024"
        }
    }
}
