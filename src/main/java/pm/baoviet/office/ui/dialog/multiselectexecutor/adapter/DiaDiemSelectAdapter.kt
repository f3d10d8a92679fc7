/*
 * Lists Place names in a RecyclerView and reports the tapped place to the OnListener. setDataList
 * replaces the rows, and clearDataList empties them and resets the search text.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt

import kotlinx.android.synthetic.main.item_select_place.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Place

class DiaDiemSelectAdapter(private val context: Context) : RecyclerView.Adapter<DiaDiemSelectAdapter.PlaceHolder>() {

    interface OnListener {
        fun onChoicePlace(place: Place)
    }

    private var onListener: OnListener? = null
    private var isCheckSelectable = false

    private var dataList: MutableList<Place> = mutableListOf()
    private var textSearch = ""
    private var totalLevel = -1

    fun getContext():Context{
        return this.context
    }
    
    fun getOnListener():OnListener?{
        return this.onListener
    }
    
    fun setOnListener(onListener: OnListener?) {
        this.onListener = onListener
    }

    fun setIsShowCheckBox(isShowCheckBox: Boolean) {
        isCheckSelectable = isShowCheckBox
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    fun setTextSearch(textSearch: String) {
        this.textSearch = textSearch
    }

    /**
     * Returns a new list holding every place, since this adapter keeps no per-row selection.
     */
    fun getMultiItemSelected(): List<Place> {
        return dataList.map { it }
    }

    fun clearDataList() {
        textSearch =""
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list object
     * do not alter the rows.
     */
    fun setDataList(dataList: List<Place>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    fun getListData():List<Place>{
        return this.dataList
    }

    class PlaceHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiaDiemSelectAdapter.PlaceHolder {
        val itemView = parent.inflateExt(R.layout.item_select_place)
        return PlaceHolder(itemView)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(
        holder: DiaDiemSelectAdapter.PlaceHolder,
        pos: Int
    ) {
        val placePos = pos
        val place = dataList[placePos]
        holder.itemView.apply {
            tv_place_name.text = place.name

            // Only the name text reacts to taps; adapterPosition is read at click time, so the
            // callback gets the row's current place even after the list has changed.
            tv_place_name.setOnClickListener {
                onListener?.onChoicePlace(dataList[holder.adapterPosition])
            }

        }
    }


}
