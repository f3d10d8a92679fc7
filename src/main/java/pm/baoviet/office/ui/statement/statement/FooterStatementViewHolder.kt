/*
 * Footer row of a statement section that works as a load-more control. Tapping it asks for the
 * next page through the callback, and bindData shows the label or collapses it.
 */
package pm.baoviet.office.ui.statement.statement

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.hide
import com.utils.ext.show

import pm.baoviet.office.R

class FooterStatementViewHolder(
        itemView: View,
        statementSection: StatementSection,
        onClickLoadMore: (StatementSection, Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener {
            // A null count is treated as zero, so a section with no count never asks for more.
            if ((statementSection.departmentGroup.taskCount ?: 0) > 0) {
                // Next page index, 100 items per page
                val page = 1 + statementSection.statementList.size / 100 - 1
                onClickLoadMore(statementSection, page)
            }
        }
    }

    fun bindData(isShow: Boolean = false) {
        if (isShow) {
            itemView.findViewById<TextView>(R.id.tvXemThem).show()
            val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            itemView.findViewById<TextView>(R.id.tvXemThem).layoutParams = param
        } else {
            // Zero height plus hide stops the collapsed footer from taking space, and the shown
            // branch restores wrap-content height.
            val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
            itemView.findViewById<TextView>(R.id.tvXemThem).layoutParams = param
            itemView.findViewById<TextView>(R.id.tvXemThem).hide()
        }
    }

}
