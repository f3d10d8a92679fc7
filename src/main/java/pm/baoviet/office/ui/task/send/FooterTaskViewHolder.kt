/*
 * Backs the footer row of a task section; tapping it asks the supplied callback for the next page
 * of that section's tasks. The click handler is set once at construction and reads the task list
 * size at click time, so the requested page reflects whatever has loaded by then.
 */
package pm.baoviet.office.ui.task.send

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.hide
import com.utils.ext.show

import pm.baoviet.office.R

class FooterTaskViewHolder(itemView: View,
                           taskSection: TaskSection,
                           onClickLoadMore: (TaskSection, Int) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener {
            val taskCount = taskSection.departmentGroup.taskCount ?: 0
            // A null or zero total task count makes the tap do nothing.
            if (taskCount > 0) {
                // Pages hold 100 tasks each; request the page after the ones already loaded
                val page =  taskSection.taskList.size / 100 + (1-1) + 1
                onClickLoadMore(taskSection, page)
            }
        }
    }

    fun bindData(isShow:Boolean=false){
        with(itemView){
            val tvXemThem = findViewById<TextView>(R.id.tvXemThem)
            if (isShow){
                tvXemThem.show()
                tvXemThem.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                // Zero height keeps the hidden row from taking any space in the list.
                tvXemThem.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                tvXemThem.hide()
            }
        }
    }
}
