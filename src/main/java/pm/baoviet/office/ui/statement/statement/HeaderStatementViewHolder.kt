/*
 * Header row of a statement section that shows the department name with its task count and an
 * arrow for the expanded state. It reports taps to the caller along with whether the section
 * already holds statements.
 */
package pm.baoviet.office.ui.statement.statement

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.DepartmentGroup

class HeaderStatementViewHolder(
        itemView: View,
        taskSection: StatementSection,
        clickListener: (StatementSection, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener {
            // The list is read at tap time, so the flag counts statements loaded after binding.
            clickListener(taskSection, taskSection.statementList.isNotEmpty())
        }
    }

    fun bindData(departmentGroup: DepartmentGroup, expanded: Boolean) {
        var text = ""

        if (departmentGroup.taskCount != null && departmentGroup.taskCount!! > 0)
            // A name of Sales with a count of 3 gives "Sales (3)", and a null name gives " (3)".
            text += "${departmentGroup.departmentName ?: ""} (${departmentGroup.taskCount!!})"
        else
            departmentGroup.departmentName?.let {
                text = it
            }

        itemView.findViewById<TextView>(R.id.tvTitleGroupTask).text = text

        if (expanded) {
            itemView.findViewById<AppCompatImageView>(R.id.imvDrop).setImageResource(R.drawable.ic_arrow_down_black)
        } else {
            itemView.findViewById<AppCompatImageView>(R.id.imvDrop).setImageResource(R.drawable.ic_arrow_right_black)
        }
    }
}
