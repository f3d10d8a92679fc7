/*
 * Holds and shows the list of chosen PhongBanPhoiHop items, one row each, with a 1-based number,
 * the name and a delete button. Items are matched by id: adding an id that is already present only
 * sets its isSelected flag, and removing drops every entry with that id before telling
 * onUnSelectPhongBanListener. Both getters return the adapter's own backing list, not a copy.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt

import java.util.ArrayList

import kotlinx.android.synthetic.main.item_phong_ban_phoi_hop_selected.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.PhongBanPhoiHop

class SelectPhongBanPhoiHopAdapter :
    RecyclerView.Adapter<SelectPhongBanPhoiHopAdapter.SelectedPhongBanPHHolder>() {

    private var listPhongBanPHSelected: MutableList<PhongBanPhoiHop> = mutableListOf()

    var onUnSelectPhongBanListener: OnUnSelectPhongBanListener? = null

    /**
     * When the id is already present, the existing entry is flagged and the method returns without
     * adding or refreshing.
     */
    fun addPhongBanPhoiHop(phongBanPH: PhongBanPhoiHop) {
        for (item in listPhongBanPHSelected) {
            if (item.id == phongBanPH.id) {
                item.isSelected = true
                return
            }
        }
        listPhongBanPHSelected.add(phongBanPH)
        notifyDataSetChanged()
    }

    fun getListPhongBanPhoiHop(): List<PhongBanPhoiHop> {
        return listPhongBanPHSelected
    }

    fun getListPhongBanPhoiHopRequest(): List<PhongBanPhoiHop> {
        return listPhongBanPHSelected
    }

    /**
     * Entries with isSelected false or a null id are left out.
     */
    fun getMultiItemSelectedId(): ArrayList<String> {
        val list: ArrayList<String> = ArrayList()
        for (item in listPhongBanPHSelected) {
            if (item.isSelected && item.id != null) {
                list.add(item.id.toString())
            }
        }
        return list
    }

    /**
     * Copies the given elements into the existing backing list, so the caller's list is not held.
     */
    fun setListPhongBanPhoiHop(listPhongBanPH: List<PhongBanPhoiHop>) {
        listPhongBanPHSelected.clear()
        listPhongBanPHSelected.addAll(listPhongBanPH)
        notifyDataSetChanged()
    }

    /**
     * Every entry with the id is removed. The list and the listener are touched only when at least
     * one entry was dropped, so removing an absent id does nothing. The backing list object is
     * replaced, so a list returned earlier no longer tracks changes.
     */
    fun removePhongBanPhoiHop(phongBanPH: PhongBanPhoiHop) {
        val newList = listPhongBanPHSelected.filter { item ->
            item.id != phongBanPH.id
        }.toMutableList()
        if (newList.size < listPhongBanPHSelected.size) {
            listPhongBanPHSelected = newList
            notifyDataSetChanged()
            onUnSelectPhongBanListener?.onUnSelectPhongBan(phongBanPH)
        }


    }

    fun clearPhongBanPhoiHopSelected() {
        listPhongBanPHSelected.clear()
        notifyDataSetChanged()
    }

    class SelectedPhongBanPHHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnUnSelectPhongBanListener {
        fun onUnSelectPhongBan(phongBanPH: PhongBanPhoiHop)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedPhongBanPHHolder {
        val view: View = parent.inflateExt(R.layout.item_phong_ban_phoi_hop_selected)
        return SelectedPhongBanPHHolder(view)
    }

    override fun getItemCount(): Int = listPhongBanPHSelected.size

    override fun onBindViewHolder(parentHolder: SelectedPhongBanPHHolder, pos: Int) {
        val phongBanPH = listPhongBanPHSelected[pos]
        parentHolder.itemView.apply {
            // Shows the row's 1-based position, e.g. pos 0 is shown as "1".
            tv_avatar.text = (pos + 1).toString()
            tv_name.text = phongBanPH.name
            // Removes by the item captured at bind time, matched by id, rather than by position.
            img_delete.setOnClickListener {
                removePhongBanPhoiHop(phongBanPH)
            }
        }
    }
}
