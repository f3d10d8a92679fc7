/*
 * Shows the home menu entries as a list whose titles come from a string array and whose icons
 * come, by the same index, from a typed array. Taps go to onItemClick with the holder's position
 * at the time of the tap. isOtherUser swaps both arrays as a pair and redraws every item, so each
 * title and icon array pair must match in order and length. Items at even and odd positions get
 * mirrored margins.
 */
package pm.baoviet.office.ui.main.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.base.OnItemClick
import com.utils.ext.inflateExt

import kotlinx.android.synthetic.main.item_main.view.*

import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.utils.clickWithDebounce

class MainAdapter : RecyclerView.Adapter<MainAdapter.MainHolder>() {
    /**
     * The length of titles sets the item count, and icons is read at the same index, so the icon
     * array needs at least as many entries.
     */
    private var titles = BvOfficeApplication.getInstance().resources.getStringArray(R.array.home_title)
    private var icons = BvOfficeApplication.getInstance().resources.obtainTypedArray(R.array.home_icon)
    /**
     * px is the outer side margin and px / 2 is used everywhere else; with px = 10, an even item
     * gets margins 10, 5, 5, 5 and an odd item 5, 5, 10, 5.
     */
    private val px = BvOfficeApplication.getBvOfficeApplication().resources.getDimensionPixelSize(R.dimen._5sdp)
    var onItemClick: OnItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder =
            MainHolder(parent.inflateExt(R.layout.item_main))

    override fun getItemCount(): Int = titles.size

    override fun onBindViewHolder(holder: MainHolder, position: Int) {
        holder.itemView.apply {
            // If the icon array has no resource at this index, the launcher background drawable is
            // shown.
            iv_icon_home.setImageResource(icons.getResourceId(position, R.drawable.ic_launcher_background))
            tv_title_home.text = titles[position]
            // Copies the current params so the item's width and height are kept and only the
            // margins change.
            val layoutParams = RelativeLayout.LayoutParams(item_main.layoutParams)
            if (position % 2 == 0)
                layoutParams.setMargins(px, px / 2, px / 2, px / 2)
            else
                layoutParams.setMargins(px / 2, px / 2, px, px / 2)
            item_main.layoutParams = layoutParams
            clickWithDebounce {
                // adapterPosition is read when the click happens, not when the item is bound.
                onItemClick?.onItemClickListener(it, holder.adapterPosition)
            }
        }
    }

    /**
     * Only isOtherUser picks the arrays: true loads the other-type pair, and false loads the BHBV
     * user pair.
     */
    fun isOtherUser(isOtherUser: Boolean, isBHBVUser: Boolean) {
        if (isOtherUser) {
            titles = BvOfficeApplication.getInstance().resources.getStringArray(R.array.home_title_other_type)
            icons = BvOfficeApplication.getInstance().resources.obtainTypedArray(R.array.home_icon_other_type)
            notifyDataSetChanged()
        } else {
            titles = BvOfficeApplication.getInstance().resources.getStringArray(R.array.home_bhbv_user_title)
            icons = BvOfficeApplication.getInstance().resources.obtainTypedArray(R.array.home_bhbv_user_icon)
            notifyDataSetChanged()
        }
    }

    class MainHolder(view: View) : RecyclerView.ViewHolder(view)
}
