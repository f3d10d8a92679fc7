/*
 * Renders drawer menu rows from a list of LeftModel items and reports taps to an optional
 * listener. setLeftMenu replaces the list and the two user flags, then redraws every row.
 * onBindViewHolder shows a row's icon and label only when its name is non-empty, picking the
 * checked or unchecked image and colour from isChecked. A tap first notifies the listener, then
 * unCheckAll leaves that position as the single checked item and rebinds all rows. Each row's
 * height is then set by its TYPE: a small fixed height for DEFAULT, wrap-content otherwise, with
 * the version label shown for VERSION.
 */
package pm.baoviet.office.ui.drawer.adapter

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.utils.PixelUtil
import com.utils.ext.hide
import com.utils.ext.inflateExt
import com.utils.ext.show

import kotlinx.android.synthetic.main.item_left_menu.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.drawer.model.EnumTyprMenuLeft
import pm.baoviet.office.ui.drawer.model.LeftModel
import pm.baoviet.office.utils.clickWithDebounce

class LeftAdapter(private val dataManager: DataManager) : RecyclerView.Adapter<LeftAdapter.LeftHolder>() {

    private var isOtherUser: Boolean = false
    private var isBHBVUser: Boolean = false
    /**
     * Assigning this property directly does not notify the adapter; setLeftMenu is the path that
     * also refreshes the rows.
     */
    var listLeftModel: List<LeftModel> = ArrayList()
    var onItemClickListener: OnItemClickListener? = null

    fun setLeftMenu(listLeftModel: List<LeftModel>, isOtherUser: Boolean, isBHBVUser: Boolean) {
        this.listLeftModel = listLeftModel
        this.isOtherUser = isOtherUser
        this.isBHBVUser = isBHBVUser
        notifyDataSetChanged()
    }

    /**
     * Sets isChecked true at position and false at every other index, giving single selection;
     * e.g. tapping row 3 leaves only index 3 checked, and an out-of-range position leaves none
     * checked.
     */
    private fun unCheckAll(position: Int) {
        listLeftModel.forEachIndexed { index, leftMenuModel ->
            leftMenuModel.isChecked = index == position
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftHolder {
        val view = parent.inflateExt(R.layout.item_left_menu)
        return LeftHolder(view)
    }

    override fun getItemCount(): Int {
        return listLeftModel.size
    }

    override fun onBindViewHolder(holder: LeftHolder, position: Int) {
        val item = listLeftModel[position]
        with(holder.itemView) {
            if (item.name.isNotEmpty()) {
                rl_left_menu.show()
                iv_left_menu.show()
                tv_left_menu.text = item.name
                iv_left_menu.setImageResource(if (item.isChecked) item.imageResChecked else item.imageResUnChecked)
                tv_left_menu.setTextColor(ContextCompat.getColor(context, if (item.isChecked) R.color.clr_check else R.color.clr_uncheck))
                // The listener runs before unCheckAll, so it sees the tapped item with its
                // previous checked state.
                this.clickWithDebounce {
                    onItemClickListener?.onItemClickListener(it, holder.adapterPosition, listLeftModel[holder.adapterPosition])
                    unCheckAll(holder.adapterPosition)
                }
            } else {
                rl_left_menu.hide()
                iv_left_menu.hide()
            }

            when (listLeftModel[holder.adapterPosition].TYPE) {
                EnumTyprMenuLeft.VERSION -> {
                    tv_version.show()
                    tv_version.text = "3.9.23"
                    // Reset to full width and wrap-content because a recycled view may still carry
                    // the fixed height set in the DEFAULT branch.
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    item_left_menu.layoutParams = item_left_menu.layoutParams.apply { height = LayoutParams.WRAP_CONTENT }
                }
                EnumTyprMenuLeft.DEFAULT -> {
                    // The height comes from the _3sdp dimension passed through PixelUtil.dpToPx;
                    // copying the existing params into a RelativeLayout.LayoutParams keeps its
                    // other layout fields.
                    val h = PixelUtil.dpToPx(context, context.resources.getDimension(R.dimen._3sdp).toInt())
                    val params = RelativeLayout.LayoutParams(item_left_menu.layoutParams)
                    params.height = h
                    item_left_menu.layoutParams = params
                }
                else -> {
                    // Hidden here so a view recycled from a VERSION row does not keep showing the
                    // label.
                    tv_version.hide()
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    item_left_menu.layoutParams = item_left_menu.layoutParams.apply { height = LayoutParams.WRAP_CONTENT }
                }
            }
        }
    }

    class LeftHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClickListener {
        fun onItemClickListener(view: View, pos: Int, item: LeftModel)
    }
}
