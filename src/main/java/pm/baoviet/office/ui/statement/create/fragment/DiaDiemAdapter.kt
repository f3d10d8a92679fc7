/*
 * Shows a list of place strings in a RecyclerView, and each row can be removed. The adapter owns
 * dataList: callers fill it with setDataList or addPlace and read it back with getListData or
 * getPlaceSelected. When isEnable is true, each row deletes itself and then tells onListener. When
 * it is false, the row's delete icon is hidden and the row is greyed out.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.hide
import com.utils.ext.inflateExt

import kotlinx.android.synthetic.main.item_place.view.*

import pm.baoviet.office.R
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.setBackGroundDisOrEnableGrayDark

class DiaDiemAdapter(val context: Context) : RecyclerView.Adapter<DiaDiemAdapter.PlaceHolder>() {

    private var isCheckSelectable = false
    var onListener: OnListener? = null
    internal var dataList = mutableListOf<String>()
    private var textSearch = ""
    var isEnable = true
    private var totalLevel = -1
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
     * Builds a new list with every entry in the same order, so changes to the result do not touch
     * the adapter.
     */
    fun getPlaceSelected(): List<String> {
        val list = mutableListOf<String>()
        dataList.forEachIndexed { index, data ->
            list.add(data)
        }

        return list
    }


    fun clearDataList() {
        textSearch = ""
        dataList.clear()
        notifyDataSetChanged()
    }

    fun setDataList(dataList: List<String>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }
    fun addPlace(place: String) {
       // New places go on top, and inserting at 0 shifts every existing row down by one.
       dataList.add(0, place)
        notifyItemInserted(0)
    }

    /**
     * Unlike getPlaceSelected, this returns the live backing list itself.
     */
    fun getListData(): List<String> {
        return dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceHolder =
        PlaceHolder(parent.inflateExt(R.layout.item_place))

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: PlaceHolder, pos: Int) {
        val place = dataList[pos]
        with(holder.itemView) {
            //txt place name
            this.tv_place_name.text = place

           if (isEnable) {
          this.imvDeleteDiaDiem.setOnClickListener {
              // Reads the position at click time instead of the bound pos, because earlier
              // deletions shift rows. For example, after row 0 is removed, the row bound at 2 now
              // sits at 1.
              val position = holder.adapterPosition
              if (position == RecyclerView.NO_POSITION) return@setOnClickListener
              dataList.removeAt(position)
              notifyItemRemoved(position)
              onListener?.onDeletePlace()
          }
           } else {
               this.imvDeleteDiaDiem.hide()
               AppUtils.setViewAndChildrenEnabled(this.llPlace, false)
               this.llPlace.setBackGroundDisOrEnableGrayDark()
               tv_place_name.setBackGroundDisOrEnableGrayDark()
           }
        }
    }

    class PlaceHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnListener {
        fun onDeletePlace()
    }
}
