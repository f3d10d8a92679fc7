/*
 * Backs the header row of a task section: it shows the department name with its task count and an
 * arrow for the expanded state. It passes taps to the supplied listener together with whether the
 * section already holds tasks.
 */
package pm.baoviet.office.ui.task.send

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.DepartmentGroup

class HeaderTaskViewHolder(itemView: View,
                           taskSection: TaskSection,
                           clickListener: (TaskSection, Boolean) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    init {

        itemView.setOnClickListener {
            // The flag is read at click time, so it reflects tasks loaded after binding.
            clickListener(taskSection, taskSection.taskList.isNotEmpty())
        }
    }

    fun bindData(departmentGroup: DepartmentGroup, expanded:Boolean){
        // For example, name "Sales" with count 5 gives "Sales (5)"; a null or zero count shows the
        // name alone, and a null name becomes empty.
        val title = if ((departmentGroup.taskCount?:0)>0) "${departmentGroup.departmentName?:""} (${departmentGroup.taskCount})" else departmentGroup.departmentName ?:""
        with(itemView){
            findViewById<TextView>(R.id.tvTitleGroupTask).text  = title
            val imvDrop = findViewById<AppCompatImageView>(R.id.imvDrop)
            if (expanded) imvDrop.setImageResource(R.drawable.ic_arrow_down_black) else imvDrop.setImageResource(R.drawable.ic_arrow_right_black)
        }
    }
}
