/*
 * Keeps a full list of notifications and a filtered copy, and RecyclerView positions, item count
 * and getNoti all index the filtered copy. setNotiList replaces both lists and reapplies any
 * stored search text, searchNotiByText rebuilds the filtered copy from the full list, and
 * showAllData restores it. Each bound row is styled by its read flag, and a debounced tap reports
 * the row's adapter position to onItemClick.
 */
package pm.baoviet.office.ui.noti.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.base.OnItemClick
import com.utils.ext.inflateExt
import kotlinx.android.synthetic.main.item_noti.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Noti
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM

class NotiAdapter(activity: Activity) : RecyclerView.Adapter<NotiAdapter.NotiHolder>() {
    /**
     * Holds every loaded item; searches always rebuild the shown list from this, never from the
     * filtered one.
     */
    private val notiList = mutableListOf<Noti>()
    /**
     * Null until the first search or showAllData; while null, setNotiList shows the new list
     * unfiltered.
     */
    private var textSearch: String? = null
    /**
     * Margin in pixels, applied on all four sides of the first row only.
     */
    private val px = activity.resources.getDimensionPixelSize(R.dimen._6sdp)
    private val notiToShowList = mutableListOf<Noti>()

    fun setNotiList(notiList: List<Noti>) {
        this.notiList.clear()
        this.notiList.addAll(notiList)

        this.notiToShowList.clear()
        this.notiToShowList.addAll(notiList)

        // A stored search text, including an empty one, is reapplied, so a refreshed list stays
        // filtered; searchNotiByText then does the notify.
        textSearch?.let {
            searchNotiByText(it)
        } ?: run {
            notifyDataSetChanged()
        }
    }

    /**
     * A null or empty page is ignored without a refresh. New items go straight onto the shown list
     * without being checked against the current search text.
     */
    fun addNotiListLoadMore(notiList: List<Noti>?) {
        notiList?.let {
            if (it.isNotEmpty()) {
                this.notiList.addAll(it)
                this.notiToShowList.addAll(it)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The match is a case-insensitive substring test on title or content. A null title or content
     * counts as no match.
     */
    fun searchNotiByText(textSearch: String) {
        this.textSearch = textSearch
        // Cleared first so that repeated searches do not pile up matches.
        notiToShowList.clear()

        // Example: the search text "Meet" matches a title "Team meeting", because both sides are
        // lowercased before the substring test.
        notiList.forEach {
            if (it.title?.toString()?.toLowerCase()?.contains(
                    textSearch.toLowerCase()
                ) == true
                || it.content?.toLowerCase()?.contains(textSearch.toLowerCase()) == true
            ) {
                notiToShowList.add(it)
            }
        }
        notifyDataSetChanged()
    }

    fun showAllData() {
        // Stored as empty rather than null, so a later setNotiList reruns the search with "". That
        // keeps every item whose title or content is non-null.
        this.textSearch = ""
        notiToShowList.clear()
        notiToShowList.addAll(notiList)
        notifyDataSetChanged()
    }

    /**
     * Position refers to the filtered list, matching the adapterPosition passed to onItemClick.
     */
    fun getNoti(position: Int): Noti {
        return notiToShowList[position]
    }

    fun getNotiSize() : Int {
        return notiToShowList.size
    }

    class NotiHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotiHolder {
        val view = parent.inflateExt(R.layout.item_noti)

        return NotiHolder(view)
    }

    override fun getItemCount(): Int {
        return notiToShowList.size
    }

    override fun onBindViewHolder(holder: NotiHolder, position: Int) {
        val noti = notiToShowList[position]
        holder.itemView.apply {
            if (position == 0) {
                // Copies the current params so that the other layout values survive while only the
                // margins change.
                val params = LinearLayout.LayoutParams(item_noti.layoutParams)
                params.setMargins(
                    px,
                    px, px, px
                )
                item_noti.layoutParams = params
            }
            // Only isView == 1 gets the read background and blue content text; any other value, or
            // null, gets the unread style and red text.
            noti.isView?.let {
                if (noti.isView == 1) {
                    item_noti.setBackgroundResource(R.drawable.rip_effect_item_noti)
                    tv_content_noti.setTextColor(ContextCompat.getColor(context, R.color.primary_blue))
                } else {
                    item_noti.setBackgroundResource(R.drawable.rip_effect_item_noti_unread)
                    tv_content_noti.setTextColor(ContextCompat.getColor(context, R.color.clr_red))

                }
            } ?: run {
                item_noti.setBackgroundResource(R.drawable.rip_effect_item_noti_unread)
                tv_content_noti.setTextColor(ContextCompat.getColor(context, R.color.clr_red))
            }

            tv_content_noti.text = noti.content

            tv_title_noti.text = noti.title
            // A null createAt leaves the time text null.
            tv_time_noti.text = noti.createAt?.formatToShowDDMMYYYYHHMM()

            clickWithDebounce {
                // adapterPosition is read at tap time, so it reflects the row's current place in
                // the shown list.
                onItemClick?.onItemClickListener(it, holder.adapterPosition)
            }
        }
    }
    var onItemClick : OnItemClickListener? = null

    interface OnItemClickListener : OnItemClick {
    }

    private fun TextView.generateSpannableText(input: String, pos: Int) {
        val string = SpannableString(input)
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
            0,
            pos,
            0
        )
        string.setSpan(
            StyleSpan(Typeface.BOLD_ITALIC),
            0,
            pos,
            0
        )
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.clr_text_primary)),
            pos + 1,
            input.length,
            0
        )
        this.text = string.trim()
    }
}
