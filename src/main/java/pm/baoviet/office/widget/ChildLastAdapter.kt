/*
 * Shows a list of DepartmentBv items, each with a name and a checkbox, filters them by name, and
 * posts an EventBus event when a box is ticked. setChildChildList stores the source list and
 * points the displayed list at that same list object, sorted by id. filterChild runs
 * CustomFilterChild, whose publishResults swaps in a new displayed list. onBindViewHolder always
 * reads from the displayed list, so positions refer to filtered items rather than to the source.
 */
package pm.baoviet.office.widget

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import com.utils.ext.setVisibility
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.R
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.utils.event.EventMultiItemSelected

class ChildLastAdapter : RecyclerView.Adapter<ChildLastAdapter.ChildLastHolder>(), Filterable {
    /**
     * When false, the isCheckable visibility step in onBindViewHolder is skipped; the type check
     * at the end of binding still sets the checkbox visibility.
     */
    private var isCheckShow: Boolean = false
    private var childLastList: MutableList<DepartmentBv> = arrayListOf()
    private var childLastListFilter: MutableList<DepartmentBv> = arrayListOf()
    private var customFilterChild: CustomFilterChild = CustomFilterChild()
    private var keyword = ""
    /**
     * Stays -1 until setChildChildList supplies a value; it is sent as the level-3 parent id in
     * every selection event.
     */
    private var idLevel3 = -1

    fun filterChild(keyword: String) {
        this.keyword = keyword
        customFilterChild.filter(keyword)
        // Filter.filter works asynchronously, so this redraw still shows the previous list;
        // publishResults redraws again once the results arrive.
        notifyDataSetChanged()
    }

    fun setChildChildList(
        childChildList: MutableList<DepartmentBv>,
        isCheckShow: Boolean,
        idLevel3: Int
    ) {
        this.idLevel3 = idLevel3
        this.childLastList = childChildList
        // Both fields now refer to the same list object, so sortBy reorders the caller's list and
        // childLastList too.
        this.childLastListFilter = this.childLastList
        childLastListFilter.sortBy { it.id }
        this.isCheckShow = isCheckShow
        notifyDataSetChanged()
    }

    fun getChildChildList(): MutableList<DepartmentBv> = childLastList

    override fun getFilter(): Filter {
        return customFilterChild
    }

    private inner class CustomFilterChild : Filter() {
        /**
         * Runs on a worker thread. A null or empty constraint returns childLastList itself, not a
         * copy. Otherwise it keeps items whose name contains the constraint, ignoring case, so
         * "sales" matches "Sales Team". Every item must have a non-null name, or the !! throws.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val data: List<DepartmentBv> =
                if (constraint.isNullOrEmpty()) {
                    childLastList
                } else {
                    childLastList.filter {
                        it.name!!.toLowerCase().contains(constraint.toString().toLowerCase())
                    }.toMutableList()
                }
            results.values = data
            return results
        }

        override fun publishResults(constraint: CharSequence?, result: FilterResults?) {
            if (result != null) {
                // Runs on the main thread and replaces only the displayed list; childLastList is
                // left unchanged.
                childLastListFilter = result.values as MutableList<DepartmentBv>
                notifyDataSetChanged()
            }
        }

    }

    class ChildLastHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChildLastHolder {
        return ChildLastHolder(parent.inflateExt(R.layout.item_child_last))
    }

    override fun getItemCount(): Int {
        return childLastListFilter.size
    }

    override fun onBindViewHolder(holder: ChildLastHolder, position: Int) {
        val department = childLastListFilter[position]
        holder.itemView.findViewById<TextView>(R.id.tv_child_last).text =
            department.name!!.trim().toString()
        if (isCheckShow) {
            holder.itemView.findViewById<AppCompatCheckBox>(R.id.chk_child_last)
                .setVisibility(department.isCheckable)
        }
        // The listener is cleared before isChecked is set, so binding a recycled holder does not
        // fire the previous item's listener and post a stray event.
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.chk_child_last)
            .setOnCheckedChangeListener(null)
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.chk_child_last).isChecked = department.isSelected
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.chk_child_last)
            .setOnCheckedChangeListener { _, isChecked ->
                childLastListFilter[holder.adapterPosition].isSelected = isChecked
                // The map keys level 3 to idLevel3, so idLevel3 = 42 gives {3=42}. It is stored on
                // the department and sent with level 3 in the event.
                var map = linkedMapOf<Int, Int>()
                map[3] = idLevel3
                department.parentIds = map
                EventBus.getDefault().post(
                    EventMultiItemSelected(
                        department,
                        3,
                        map
                    )
                )
            }
        // This runs after the isCheckShow step, so a COMPANY or null type always hides the box and
        // any other type always shows it, whatever isCheckable says.
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.chk_child_last).visibility =
            if (department.type == "COMPANY" || department.type == null) View.GONE else View.VISIBLE
    }
}
