/*
 * A RecyclerView adapter that shows one card per yearly timekeeping count row. Rows arrive through
 * setData, which replaces them, or addData, which appends them; each call redraws the whole list.
 * onCreateViewHolder inflates the card and stores the parent context in mContext, and
 * onBindViewHolder reads that context for strings and colors, so binding relies on a holder having
 * been created first. Binding fills the shared counters, then the row's type picks the title,
 * colors, icon, the total text and whether the percentage badge shows.
 */
package pm.baoviet.office.ui.timekeeping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.enum_.EnumTypeCountTimekeeping

class TimekeepingYearAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing rows for every position. setData and addData change it and notify the view; changes
     * made to it from outside need their own notify call.
     */
    var list: MutableList<CountHistoryTimekeepingListModel>
    /**
     * Set only in onCreateViewHolder. Reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    var isView = false
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Replaces any listener set earlier, since only one is held.
     */
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    init {
        list = ArrayList()
    }

    /**
     * The list is cleared before the null check, so a null or empty argument empties the list and
     * the view.
     */
    fun setData(arr: List<CountHistoryTimekeepingListModel>?) {
        list.clear()
        if (!arr.isNullOrEmpty()) {
            list.addAll(arr)
        }
        notifyDataSetChanged()
    }

    /**
     * A null or empty argument changes nothing and sends no notify.
     */
    fun addData(arr: List<CountHistoryTimekeepingListModel>?) {
        if (!arr.isNullOrEmpty()) {
            list.addAll(arr)
            notifyDataSetChanged()
        }
    }

    /**
     * viewType is ignored, so every row uses the same card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_count_timekeeping_leave_early, parent, false)
        mContext = parent.context

        return DestinationHolder(v)
    }

    /**
     * Both branches give the same result as list.size, which is 0 for an empty list.
     */
    override fun getItemCount(): Int {
        return if (!list.isEmpty()) {
            list.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val model = list[pos]
        val holder = holder as DestinationHolder
        // This value stays only for the OT, BUSINESS, LATE and SOON types. The LEAVE and SYNTHETIC
        // branches overwrite it with a fraction.
        holder.txtTotal.text = model.TOTAL.toString()
        holder.txtExplained.text = model.APPROVE.toString()
        holder.txtNotApprove.text = model.DISMISS.toString()
        holder.txtYetApprove.text = model.WAIT.toString()
        // INVISIBLE hides the counter row but keeps its space in the layout, unlike GONE.
        holder.llDataCount.visibility = View.INVISIBLE
        // Holders are recycled, so each named branch sets the title, color, icon and badge
        // visibility again. Otherwise values from the previous binding would stay on screen.
        when (model.type) {
            EnumTypeCountTimekeeping.LEAVE -> {
                holder.txtTitle.text = mContext.getString(R.string.leave_year)
                holder.txtTotal.setTextColor(mContext.getColor(R.color.color_blue_text_timekeeping))
                holder.txtTotal.text =
                        model.DAYOFF.toString() + "/" + model.DAYOFF_RULE.toString()
                holder.imgTitle.setBackgroundResource(R.color.color_blue_background_img_timekeeping)
                holder.imgTitle.setImageResource(R.drawable.ic_timekeeping_leave_work)
                holder.cardViewPercent.visibility = View.VISIBLE
                // The badge shows the days remaining, not the days used. (12 - 4) * 100 / 12 = 66
                // gives "66%". The zero check avoids an ArithmeticException from integer division
                // by zero.
                if (model.DAYOFF_RULE != 0) {
                    holder.txtPercent.text =
                            getPercent((model.DAYOFF_RULE - model.DAYOFF), model.DAYOFF_RULE)
                } else {
                    holder.txtPercent.text = "0%"
                }


            }
            EnumTypeCountTimekeeping.SYNTHETIC -> {
                holder.txtTitle.text = mContext.getString(R.string.synthetic_year)
                holder.txtTotal.setTextColor(mContext.getColor(R.color.color_yellow_text_timekeeping))
                holder.imgTitle.setBackgroundResource(R.color.color_yellow_background_img_timekeeping)
                holder.txtTotal.text =
                        model.WORK.toString() + "/" + model.TOTAL.toString()
                holder.imgTitle.setImageResource(R.drawable.ic_timekeeping_handover_work)
                holder.cardViewPercent.visibility = View.VISIBLE
                if (model.TOTAL != 0) {
                    // For example, 18 * 100 / 22 = 81 gives "81%", the share of worked days.
                    holder.txtPercent.text = getPercent(model.WORK, model.TOTAL)
                } else {
                    holder.txtPercent.text = "0%"
                }

            }
            EnumTypeCountTimekeeping.OT -> {
                holder.txtTitle.text = mContext.getString(R.string.ot)
                holder.txtTotal.setTextColor(mContext.getColor(R.color.color_blue_text_timekeeping))
                holder.imgTitle.setBackgroundResource(R.color.color_blue_background_img_timekeeping)
                holder.imgTitle.setImageResource(R.drawable.ic_timekeeping_ot_work)
                // This type has no ratio to show, so GONE removes the badge and its space.
                holder.cardViewPercent.visibility = View.GONE

            }
            EnumTypeCountTimekeeping.BUSINESS -> {
                holder.txtTitle.text = mContext.getString(R.string.busibess)
                holder.txtTotal.setTextColor(mContext.getColor(R.color.color_blue_text_timekeeping))
                holder.imgTitle.setBackgroundResource(R.color.color_blue_background_img_timekeeping)
                holder.imgTitle.setImageResource(R.drawable.ic_timekeeping_leave_work)
                holder.cardViewPercent.visibility = View.GONE

            }
            EnumTypeCountTimekeeping.LATE -> {
                holder.txtTitle.text = mContext.getString(R.string.late)
                holder.txtTotal.setTextColor(mContext.getColor(R.color.color_blue_text_timekeeping))
                holder.imgTitle.setBackgroundResource(R.color.color_blue_background_img_timekeeping)
                holder.imgTitle.setImageResource(R.drawable.ic_timekeeping_business_work)
                holder.cardViewPercent.visibility = View.GONE

            }
            EnumTypeCountTimekeeping.SOON -> {
                holder.txtTitle.text = mContext.getString(R.string.soon)
                holder.txtTotal.setTextColor(mContext.getColor(R.color.color_yellow_text_timekeeping))
                holder.imgTitle.setBackgroundResource(R.color.color_yellow_background_img_timekeeping)
                holder.imgTitle.setImageResource(R.drawable.ic_timekeeping_handover_work)
                holder.cardViewPercent.visibility = View.GONE

            }
            else -> {}
        }
    }

    /**
     * Integer division cuts off the fraction, so 2/3 gives "66%" and not 67. A negative number
     * gives a negative result: -2 with total 12 gives "-16%".
     */
    private fun getPercent(number: Int, total: Int): String {
        return (number * 100 / total).toString() + "%"
    }

    /**
     * Looks up every child view once, when the holder is created, so binding does not search the
     * view tree again. Each id must exist in the inflated card layout.
     */
    internal inner class DestinationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var llDataCount: LinearLayout

        internal var txtTitle: TextView
        internal var txtTotal: TextView
        internal var imgTitle: ImageView
        internal var llExplained: LinearLayout
        internal var imgExplained: ImageView
        internal var txtExplained: TextView
        internal var llNotApprove: LinearLayout
        internal var imgNotApprove: ImageView
        internal var txtNotApprove: TextView
        internal var llYetApprove: LinearLayout
        internal var imgYetApprove: ImageView
        internal var txtYetApprove: TextView
        internal var cardViewPercent: CardView
        internal var cardView: CardView
        internal var txtPercent: TextView

        init {
            llDataCount = itemView.findViewById(R.id.llDataCount)
            txtTitle = itemView.findViewById(R.id.txtTitle)
            txtTotal = itemView.findViewById(R.id.txtTotal)
            imgTitle = itemView.findViewById(R.id.imgTitle)
            llExplained = itemView.findViewById(R.id.llExplained)
            imgExplained = itemView.findViewById(R.id.imgExplained)
            txtExplained = itemView.findViewById(R.id.txtExplained)
            llNotApprove = itemView.findViewById(R.id.llNotApprove)
            imgNotApprove = itemView.findViewById(R.id.imgNotApprove)
            txtNotApprove = itemView.findViewById(R.id.txtNotApprove)
            llYetApprove = itemView.findViewById(R.id.llYetApprove)
            imgYetApprove = itemView.findViewById(R.id.imgYetApprove)
            txtYetApprove = itemView.findViewById(R.id.txtYetApprove)
            cardViewPercent = itemView.findViewById(R.id.cardViewPercent)
            cardView = itemView.findViewById(R.id.cardView)
            txtPercent = itemView.findViewById(R.id.txtPercent)
        }
    }

    /**
     * Callback that receives a row position and its item, which may be null.
     */
    interface OnItemClickListener {

        fun onClickSelectInfo(position: Int, item: CountHistoryTimekeepingListModel?)
    }
}
