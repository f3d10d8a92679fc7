/*
 * Recycler adapter for group-contact rows. It keeps a mutable list that can be replaced or
 * extended for paging, and it refreshes the whole view after each change. Taps are reported
 * through onItemClick with the row's current position. Each row's text is styled with spans: a
 * leading run in bold italic black and the rest in the primary text color. The first row alone
 * gets a margin, worked out once in the constructor.
 */
package pm.baoviet.office.ui.groupcontact.adapter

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
import com.utils.PixelUtil
import com.utils.ext.inflateExt
import kotlinx.android.synthetic.main.item_group_contact.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.GroupContact
import pm.baoviet.office.utils.clickWithDebounce

class GroupContactAdapter(activity: Activity) :
    RecyclerView.Adapter<GroupContactAdapter.NotiHolder>() {

    private val px: Int

    var onItemClick: OnItemClick? = null

    private var groupContactList: MutableList<GroupContact> = mutableListOf()

    /**
     * The adapter keeps the caller's list itself, not a copy, so later load-more appends go into
     * that same list.
     */
    fun setGroupContactList(groupContactList: MutableList<GroupContact>) {
        this.groupContactList = groupContactList
        notifyDataSetChanged()
    }

    fun addGroupTaskListLoadMore(groupContactList: List<GroupContact>?) {
        // A null or empty page changes nothing and triggers no refresh.
        if (!groupContactList.isNullOrEmpty()) {
            this.groupContactList.addAll(groupContactList)
            notifyDataSetChanged()
        }
    }

    fun getGroupTaskSize(): Int = groupContactList.size

    init {
        val margin = activity.resources.getDimension(R.dimen._6sdp).toInt()
        px = PixelUtil.dpToPx(activity, margin)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotiHolder =
        NotiHolder(parent.inflateExt(R.layout.item_group_contact))


    override fun onBindViewHolder(holder: NotiHolder, position: Int) = with(holder.itemView) {
        if (position == 0) {
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(item_noti.layoutParams)
            params.setMargins(px, px, px, px)
            item_noti.layoutParams = params
        }

        val text = "Nguyễn Văn A đã update các trường trong màn hình ABC"
        generateSpannableText(tv_content_noti, text, 12)

        // adapterPosition is read at click time, so it reflects any moves since binding; it can be
        // NO_POSITION (-1) while a change is pending.
        clickWithDebounce {
            onItemClick?.onItemClickListener(it, holder.adapterPosition)
        }
    }

    /**
     * With pos 12, characters 0 to 11 become black bold italic and characters 13 to the end take
     * the primary color; the character at index 12 gets no color span.
     */
    private fun generateSpannableText(tv: TextView, input: String, pos: Int) {
        val spannable = SpannableString(input)

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(tv.context, R.color.black)),
            0,
            pos,
            0
        )

        spannable.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, pos, 0)

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(tv.context, R.color.clr_text_primary)),
            pos + 1,
            input.length,
            0
        )

        tv.text = spannable.trim()
    }

    override fun getItemCount(): Int = 10

    class NotiHolder(view: View) : RecyclerView.ViewHolder(view)
}
