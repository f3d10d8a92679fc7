/*
 * Feeds a RecyclerView with one card per timekeeping count entry, each card showing total,
 * approved, dismissed and waiting counts. setData replaces the backing list and addData appends to
 * it, and both redraw the list through notifyDataSetChanged. onCreateViewHolder inflates one
 * layout and stores the parent's context, which onBindViewHolder later uses to look up strings and
 * colours for the entry's type. A listener must be registered with setOnItemClickListener before
 * any row is tapped, because the click handler reads that lateinit field.
 */
package pm.baoviet.office.ui.timekeeping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.enum_.EnumTypeCountTimekeeping

class TimekeepingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder before any bind can run, so onBindViewHolder can read it; each new
     * holder overwrites it with its parent's context.
     */
    private lateinit var mContext: Context
    /**
     * Must be set before the first tap on a row; reading an unset lateinit field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener

    var isView: Boolean = false
    /**
     * Backing store for every row; changes made to it directly, rather than through setData or
     * addData, reach the RecyclerView only if the caller also sends a notify call.
     */
    var list: MutableList<CountHistoryTimekeepingListModel> = arrayListOf()

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * Always clears and always notifies, so a null or empty argument empties the view: with five
     * rows showing, setData(null) leaves getItemCount at 0 and removes every card.
     */
    fun setData(arr: List<CountHistoryTimekeepingListModel>?) {
        list.clear()
        if (arr != null && arr.isNotEmpty())
            list.addAll(arr)
        notifyDataSetChanged()
    }

    /**
     * A null or empty argument changes nothing and sends no notify; otherwise items are appended,
     * so three rows plus two new ones gives five, and every visible row is rebound.
     */
    fun addData(arr: List<CountHistoryTimekeepingListModel>?) {
        if (arr != null && arr.isNotEmpty()) {
            list.addAll(arr)
            notifyDataSetChanged()
        }
    }

    interface OnItemClickListener {
        /**
         * Receives the adapter position captured when the row was bound, along with the model
         * object at that position.
         */
        fun onClickSelectInfo(position: Int, item: CountHistoryTimekeepingListModel)
    }

    /**
     * Every viewType gets the same layout, so each row is a DestinationHolder and the cast in
     * onBindViewHolder holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_count_timekeeping_leave_early, parent, false)
        mContext = parent.context
        return DestinationHolder(view)
    }

    override fun getItemCount(): Int {
        // Gives the same result as list.size, which is 0 for an empty list.
        return if (list.isNotEmpty()) list.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        val holderDestination = holder as DestinationHolder
        // The four counts are shown as plain toString output, with no formatting or localisation.
        holderDestination.txtTotal.text = model.TOTAL.toString()
        holderDestination.txtExplained.text = model.APPROVE.toString()
        holderDestination.txtNotApprove.text = model.DISMISS.toString()
        holderDestination.txtYetApprove.text = model.WAIT.toString()

        // Holders are recycled, so a property keeps its last value until a later bind sets it
        // again. Only LATE and SOON style the three status blocks, and a type with no branch here
        // keeps whatever title, icon and colours the reused holder last had.
        when(model.type) {
            EnumTypeCountTimekeeping.LEAVE -> {
                holderDestination.txtTitle.text = mContext.getString(R.string.leave)
                holderDestination.txtTotal.setTextColor(mContext.getColor(R.color.color_blue_text_timekeeping))
                holderDestination.imgTitle.setBackgroundResource(R.color.color_blue_background_img_timekeeping)
                holderDestination.llDataCount.visibility = View.VISIBLE
                holderDestination.imgTitle.setImageResource(R.drawable.ic_timekeeping_leave_work)
            }
            // Besides the shared title and icon styling, LATE fills each status block with its own
            // background colour and tints that block's icon and text white.
            EnumTypeCountTimekeeping.LATE -> {
                holderDestination.txtTitle.text = mContext.getString(R.string.late)
                holderDestination.txtTotal.setTextColor(mContext.getColor(R.color.color_blue_text_timekeeping))
                holderDestination.imgTitle.setBackgroundResource(R.color.color_blue_background_img_timekeeping)
                holderDestination.llDataCount.visibility = View.VISIBLE
                holderDestination.imgTitle.setImageResource(R.drawable.ic_timekeeping_late_work)
                holderDestination.llExplained.setBackgroundResource(R.color.color_blue_view_timekeeping)
                holderDestination.imgExplained.setColorFilter(mContext.getColor(R.color.white))
                holderDestination.txtExplained.setTextColor(mContext.getColor(R.color.white))
                holderDestination.llNotApprove.setBackgroundResource(R.color.color_red_text_timekeeping)
                holderDestination.imgNotApprove.setColorFilter(mContext.getColor(R.color.white))
                holderDestination.txtNotApprove.setTextColor(mContext.getColor(R.color.white))
                holderDestination.llYetApprove.setBackgroundResource(R.color.color_yellow_text_timekeeping)
                holderDestination.imgYetApprove.setColorFilter(mContext.getColor(R.color.white))
                holderDestination.txtYetApprove.setTextColor(mContext.getColor(R.color.white))
            }
            // SOON uses the same status-block styling as LATE, but the total and the icon
            // background are yellow, as for HANDOVER.
            EnumTypeCountTimekeeping.SOON -> {
                holderDestination.txtTitle.text = mContext.getString(R.string.soon)
                holderDestination.txtTotal.setTextColor(mContext.getColor(R.color.color_yellow_text_timekeeping))
                holderDestination.imgTitle.setBackgroundResource(R.color.color_yellow_background_img_timekeeping)
                holderDestination.llDataCount.visibility = View.VISIBLE
                holderDestination.imgTitle.setImageResource(R.drawable.ic_timekeeping_soon_work)
                holderDestination.llExplained.setBackgroundResource(R.color.color_blue_view_timekeeping)
                holderDestination.imgExplained.setColorFilter(mContext.getColor(R.color.white))
                holderDestination.txtExplained.setTextColor(mContext.getColor(R.color.white))
                holderDestination.llNotApprove.setBackgroundResource(R.color.color_red_text_timekeeping)
                holderDestination.imgNotApprove.setColorFilter(mContext.getColor(R.color.white))
                holderDestination.txtNotApprove.setTextColor(mContext.getColor(R.color.white))
                holderDestination.llYetApprove.setBackgroundResource(R.color.color_yellow_text_timekeeping)
                holderDestination.imgYetApprove.setColorFilter(mContext.getColor(R.color.white))
                holderDestination.txtYetApprove.setTextColor(mContext.getColor(R.color.white))
            }
            EnumTypeCountTimekeeping.BUSINESS -> {
                holderDestination.txtTitle.text = mContext.getString(R.string.busibess)
                holderDestination.txtTotal.setTextColor(mContext.getColor(R.color.color_blue_text_timekeeping))
                holderDestination.imgTitle.setBackgroundResource(R.color.color_blue_background_img_timekeeping)
                holderDestination.llDataCount.visibility = View.VISIBLE
                holderDestination.imgTitle.setImageResource(R.drawable.ic_timekeeping_business_work)
            }
            EnumTypeCountTimekeeping.OT -> {
                holderDestination.txtTitle.text = mContext.getString(R.string.ot)
                holderDestination.txtTotal.setTextColor(mContext.getColor(R.color.color_blue_text_timekeeping))
                holderDestination.imgTitle.setBackgroundResource(R.color.color_blue_background_img_timekeeping)
                holderDestination.llDataCount.visibility = View.VISIBLE
                holderDestination.imgTitle.setImageResource(R.drawable.ic_timekeeping_ot_work)
            }
            EnumTypeCountTimekeeping.HANDOVER -> {
                holderDestination.txtTitle.text = mContext.getString(R.string.handover)
                holderDestination.txtTotal.setTextColor(mContext.getColor(R.color.color_yellow_text_timekeeping))
                holderDestination.imgTitle.setBackgroundResource(R.color.color_yellow_background_img_timekeeping)
                // INVISIBLE hides the count row but keeps its space in the layout, so HANDOVER
                // cards stay the same height as the others; GONE would collapse that space.
                holderDestination.llDataCount.visibility = View.INVISIBLE
                holderDestination.imgTitle.setImageResource(R.drawable.ic_timekeeping_handover_work)
            }
            else -> {

            }
        }

        // A new listener replaces the old one on each bind, so a recycled view always reports the
        // model it currently shows.
        holderDestination.itemView.setOnClickListener {
            // position is fixed when the row is bound; the list changes here go through
            // notifyDataSetChanged, which rebinds every row, so the value stays in line with the
            // list.
            mOnItemClickListener.onClickSelectInfo(position, model)
        }
    }

    /**
     * Looks up each child view once per inflated layout, so onBindViewHolder can set values
     * without calling findViewById again.
     */
    inner class DestinationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var llDataCount: LinearLayout = itemView.findViewById(R.id.llDataCount)
        internal var txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
        internal var txtTotal: TextView = itemView.findViewById(R.id.txtTotal)
        internal var imgTitle: ImageView = itemView.findViewById(R.id.imgTitle)
        internal var llExplained: LinearLayout = itemView.findViewById(R.id.llExplained)
        internal var imgExplained: ImageView = itemView.findViewById(R.id.imgExplained)
        internal var txtExplained: TextView = itemView.findViewById(R.id.txtExplained)
        internal var llNotApprove: LinearLayout = itemView.findViewById(R.id.llNotApprove)
        internal var imgNotApprove: ImageView = itemView.findViewById(R.id.imgNotApprove)
        internal var txtNotApprove: TextView = itemView.findViewById(R.id.txtNotApprove)
        internal var llYetApprove: LinearLayout = itemView.findViewById(R.id.llYetApprove)
        internal var imgYetApprove: ImageView = itemView.findViewById(R.id.imgYetApprove)
        internal var txtYetApprove: TextView = itemView.findViewById(R.id.txtYetApprove)
    }
}
