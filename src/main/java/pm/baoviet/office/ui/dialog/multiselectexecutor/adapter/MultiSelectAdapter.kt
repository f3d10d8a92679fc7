/*
 * RecyclerView adapter for a checkable list where row 0 acts as a select-all entry and every other
 * row toggles one item. Selection lives in each DataSourceItem's isSelected flag, so the adapter's
 * list is the single source of truth and every tap rewrites it, then redraws all rows. The
 * listener gets onSelect, onSelectAll or onUnSelectAll after each change. The search text only
 * affects how names are bolded, and setTextSearch does not redraw, so a redraw must follow it to
 * show the change.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt

import java.util.Locale

import pm.baoviet.office.R
import pm.baoviet.office.data.model.DataSourceItem

class MultiSelectAdapter(val context: Context) :
    RecyclerView.Adapter<MultiSelectAdapter.MultiSelectHolder>() {
    private var textSearch: String = ""
    private var dataList: MutableList<DataSourceItem> = mutableListOf()
    private var isCheckSelectable = false
    private var totalLevel = -1

    var onSelectChangeListener: OnSelectChangeListener? = null

    fun setIsShowCheckBox(isShowCheckBox: Boolean) {
        this.isCheckSelectable = isShowCheckBox
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    fun setTextSearch(textSearch: String) {
        this.textSearch = textSearch
    }

    /**
     * Leaves out the entry whose name equals the tat_ca string, so the select-all row is never
     * returned even when it is checked.
     */
    fun getMultiItemSelected(): List<DataSourceItem> {
        return dataList.filter { it.isSelected && it.name != context.getString(R.string.tat_ca) }
    }

    fun clearDataList() {
        this.textSearch = ""
        this.dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Only the list is copied; the items are the caller's own objects, so their isSelected changes
     * are visible outside the adapter.
     */
    fun setDataList(dataList: List<DataSourceItem>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own mutable list, not a copy.
     */
    fun getListData(): List<DataSourceItem> {
        return this.dataList
    }

    companion object {
        const val ITEM_ALL = 0
        const val ITEM_SELECT = 1
    }

    /**
     * Both view types inflate the same layout, so the select-all row looks like any other row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectHolder {
        return if (viewType == ITEM_ALL) {
            val view = parent.inflateExt(R.layout.item_select_check_box)
            MultiSelectHolder(view)
        } else {
            val view = parent.inflateExt(R.layout.item_select_check_box)
            MultiSelectHolder(view)
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: MultiSelectHolder, pos: Int) {
        val item = dataList[pos]
        holder.itemView.apply {
            val tvName = findViewById<TextView>(R.id.tv_user_name)
            tvName.text = makeSectionOfTextBold(item.name)

            findViewById<AppCompatCheckBox>(R.id.chk_user).apply {
                this.isChecked = item.isSelected
            }

            findViewById<AppCompatCheckBox>(R.id.chk_user).setOnClickListener {
                // Revert the automatic toggle; the selection state is derived from the previous check state
                findViewById<AppCompatCheckBox>(R.id.chk_user).apply {
                    this.isChecked = !this.isChecked
                }

                // Position 0 is treated as select-all by position alone, whatever its name. If it
                // was unchecked, every item, row 0 included, becomes selected, and onSelectAll
                // receives the whole list with row 0 in it.
                if (holder.adapterPosition == 0) {

                    for (i in dataList.indices) {
                        dataList[i].isSelected =
                            !(findViewById<AppCompatCheckBox>(R.id.chk_user).isChecked)
                    }
                    notifyDataSetChanged()
                    if (!(findViewById<AppCompatCheckBox>(R.id.chk_user).isChecked)) {
                        onSelectChangeListener?.onSelectAll(dataList)
                    } else {
                        onSelectChangeListener?.onUnSelectAll()
                    }
                } else {
                    dataList[holder.adapterPosition].isSelected =
                        !(findViewById<AppCompatCheckBox>(R.id.chk_user).isChecked)
                    // Row 0 is recomputed from all items not named tat_ca. Example: [all, A
                    // selected, B unselected]; tapping B selects it, no such item is left
                    // unselected, so row 0 becomes checked.
                    var checkedTatCa = true
                    dataList.forEach {
                        if (!it.isSelected && it.name != this.resources.getString(R.string.tat_ca)) {
                            checkedTatCa = false
                        }
                    }
                    // Expects a non-empty list whose first entry is the select-all row.
                    dataList[0].isSelected = checkedTatCa
                    notifyDataSetChanged()
                    // Reports the item at the position this row was bound with.
                    onSelectChangeListener?.onSelect(dataList[pos])
                }
            }
        }
    }

    private fun makeSectionOfTextBold(text: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        // Blank or empty search text leaves the name plain.
        if (text != null && textSearch.isNotEmpty() && textSearch.trim { it <= ' ' } != "") {
            // Matching ignores case and marks only the first hit. Example: name "Nguyen" with
            // search "guy" gives start 1 and end 4.
            val start = text.lowercase(Locale.US).indexOf(textSearch.lowercase(Locale.US))
            val end = start + textSearch.lowercase(Locale.US).length
            // indexOf returns -1 when there is no match, so no span is set.
            if (start >= 0 && end >= 0) {
                val highlightBackgroundColor =
                    ForegroundColorSpan(Color.BLACK)
                builder.apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        0
                    ) //make bold
                    setSpan(
                        highlightBackgroundColor,
                        start,
                        end,
                        0
                    ) //make highlighted color
                }
            }
        }
        return builder
    }

    /**
     * Only the first row gets ITEM_ALL; every other row is ITEM_SELECT.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return ITEM_ALL
        }
        return ITEM_SELECT
    }

    class MultiSelectHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnSelectChangeListener {
        fun onSelect(dataSourceItem: DataSourceItem)

        fun onSelectAll(dataList: List<DataSourceItem>)

        fun onUnSelectAll()
    }
}
