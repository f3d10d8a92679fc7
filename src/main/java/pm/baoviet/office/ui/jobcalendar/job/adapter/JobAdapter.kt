/*
 * Shows job rows in a RecyclerView: each row inflates item_job_calendar, and a debounced click on
 * the row is passed to onItemClick with the row's current adapter position.
 */
package pm.baoviet.office.ui.jobcalendar.job.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.base.OnItemClick
import com.utils.ext.inflateExt

import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.utils.clickWithDebounce

class JobAdapter : RecyclerView.Adapter<JobAdapter.JobHolder>() {

    var listJob = listOf<TaskBv>()

    var onItemClick: OnItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobHolder {
        val view = parent.inflateExt(R.layout.item_job_calendar)
        return JobHolder(view)
    }

    override fun getItemCount(): Int {
        return 4
    }

    override fun onBindViewHolder(holder: JobHolder, position: Int) {
        holder.itemView.clickWithDebounce {
            // adapterPosition is read when the click happens rather than captured at bind time, so
            // the position reported stays correct after items move.
            onItemClick?.onItemClickListener(it, holder.adapterPosition)
        }
    }

    class JobHolder(view: View) : RecyclerView.ViewHolder(view)
}
