/*
 * Feeds a RecyclerView with a department's timekeeping entries, one row per entry, each drawn as
 * either a check-in or a check-out record. setData replaces the backing list, addData appends to
 * it, and both trigger a full rebind. onCreateViewHolder inflates the row layout and captures the
 * context that onBindViewHolder later uses for string lookups. onBindViewHolder chooses colours,
 * time text, icons and approval status from the entry's check type. It also wires the explanation
 * button to the listener registered through setOnItemClickListener, which must be set before any
 * button is tapped.
 */
package pm.baoviet.office.ui.timekeepingDetail

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.hide
import com.utils.ext.setTextColorz
import com.utils.ext.show

import pm.baoviet.office.R
import pm.baoviet.office.data.model.DetailTimekeepingPersonalResponse
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.showUri

class TimekeepingDetailDepartmentAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing store read by getItemCount and onBindViewHolder; it is public and mutable, so edits
     * made to it directly are not shown until a notify call.
     */
    var list: MutableList<DetailTimekeepingPersonalResponse.Content> =
        mutableListOf<DetailTimekeepingPersonalResponse.Content>()

    /**
     * Receives the position and the entry captured when the row was bound.
     */
    interface OnItemClickListener {
        fun onClickSelectInfo(position: Int, item: DetailTimekeepingPersonalResponse.Content)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * Declared lateinit, so a tap on the explanation button before setOnItemClickListener has been
     * called throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener
    /**
     * Assigned on every onCreateViewHolder call; onBindViewHolder relies on it for the
     * unrecognized and leave strings.
     */
    private lateinit var mContext: Context

    /**
     * The list is cleared before adding, so passing an empty list empties the view.
     */
    fun setData(arr: List<DetailTimekeepingPersonalResponse.Content>) {
        list.clear()
        list.addAll(arr)
        notifyDataSetChanged()
    }

    /**
     * An empty list is ignored, so no rebind happens. Other entries go to the end of the list
     * without any check for entries already present.
     */
    fun addData(arr: List<DetailTimekeepingPersonalResponse.Content>) {
        if (arr.isNotEmpty()) {
            list.addAll(arr)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_detail_timekeeping_department, parent, false)
        mContext = parent.context
        return DestinationHolder(view)
    }

    override fun getItemCount(): Int {
        // Equivalent to list.size, since an empty list yields 0 either way.
        return if (list.isNotEmpty()) list.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        // The cast holds because onCreateViewHolder only ever creates DestinationHolder.
        val holder = holder as DestinationHolder

        // Rows are recycled, so the button is re-enabled first; otherwise a row disabled while
        // showing an earlier entry would stay disabled for a late one.
        holder.ibtExplanation.isEnabled = true


        holder.txtName.text = model.userName
        // Check-in rows use blue plus the check-in image, address and Wi-Fi fields. Check-out rows
        // mirror this with yellow and the checkout fields.
        if (model.typecheck == DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN) {
            holder.txtName.setTextColorz(R.color.color_blue)
            holder.txtTime.setTextColorz(R.color.color_blue)
            holder.txtCheckinAddress.setTextColorz(R.color.color_blue)
            holder.txtWifiName.setTextColorz(R.color.color_blue)
            holder.ibtExplanation.setImageResource(R.drawable.custom_ic_btn_explannation)
            if (model.checkIn != null) {
                // Converts the stored timestamp pattern to hours and minutes, so a value ending in
                // T08:05:30.123Z is shown as 08:05, subject to DateTimeUtil's handling.
                holder.txtTime.text = DateTimeUtil.convertDate(
                    model.checkIn,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "HH:mm"
                )
                // A late check-in turns the name red and keeps the explanation button enabled. A
                // check-in that is not late disables the button.
                if (model.late == true) {
                    holder.txtName.setTextColorz(R.color.color_red_text_timekeeping)
                } else {
                    holder.ibtExplanation.isEnabled = false
                    Log.d("TESTLOG", position.toString())
                }
            } else {
                // With no check-in time, a late entry shows the unrecognized text in red;
                // otherwise it shows the leave text.
                if (model.late == true) {
                    holder.txtTime.text = mContext.getString(R.string.unrecognized)
                    holder.txtName.setTextColorz(R.color.color_red_text_timekeeping)
                } else {
                    holder.txtTime.text = mContext.getString(R.string.leave)
                }
            }
            holder.imgType.setImageResource(R.drawable.ic_checkin)
            holder.imgAvatar.showUri("https://office.example/" + model.checkInImage)
            holder.txtCheckinAddress.text = model.checkInAddressName
            holder.txtWifiName.text = model.checkInWifiName

            // Shown again on every bind because a recycled row may have been hidden by the else
            // branch below.
            holder.imgStatus.show()
            // 0 = pending, 1 = approved, 2 = not approved; anything else hides the icon
            when (model.approvedLate) {
                0 -> {
                    holder.imgStatus.setImageResource(R.drawable.ic_pending_approval)
                }
                1 -> {
                    holder.imgStatus.setImageResource(R.drawable.ic_approval)
                }
                2 -> {
                    holder.imgStatus.setImageResource(R.drawable.ic_not_approved)
                }
                else -> {
                    holder.imgStatus.hide()
                }
            }
        } else if (model.typecheck == DetailTimekeepingPersonalResponse.TYPECHECK.CHECKOUT) {
            holder.txtName.setTextColorz(R.color.color_yellow_view_timekeeping)
            holder.txtTime.setTextColorz(R.color.color_yellow_view_timekeeping)
            holder.txtCheckinAddress.setTextColorz(R.color.color_yellow_view_timekeeping)
            holder.txtWifiName.setTextColorz(R.color.color_yellow_view_timekeeping)
            holder.ibtExplanation.setImageResource(R.drawable.custom_ic_btn_explannation_out)
            // Same branching as check-in, but keyed on the soon flag and the checkout time.
            if (model.checkout != null) {
                holder.txtTime.text =
                    DateTimeUtil.convertDate(
                        model.checkout,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "HH:mm"
                    )
                if (model.soon == true) {
                    holder.txtName.setTextColorz(R.color.color_red_text_timekeeping)
                } else {
                    holder.ibtExplanation.isEnabled = false
                    Log.d("TESTLOG", position.toString())

                }
            } else {
                if (model.soon == true) {
                    holder.txtTime.text = mContext.getString(R.string.unrecognized)
                    holder.txtName.setTextColorz(R.color.color_red_text_timekeeping)
                } else {
                    holder.txtTime.text = mContext.getString(R.string.leave)
                }
            }

            holder.imgType.setImageResource(R.drawable.ic_checkout)
            holder.imgAvatar.showUri("https://office.example/" + model.checkoutImage)
            holder.txtCheckinAddress.text = model.checkOutAddressName
            holder.txtWifiName.text = model.checkOutWifiName

            holder.imgStatus.show()
            // Uses the same 0/1/2 icon mapping as approvedLate; any other value, including null,
            // hides the icon.
            when (model.approvedSoon) {
                0 -> {
                    holder.imgStatus.setImageResource(R.drawable.ic_pending_approval)
                }
                1 -> {
                    holder.imgStatus.setImageResource(R.drawable.ic_approval)
                }
                2 -> {
                    holder.imgStatus.setImageResource(R.drawable.ic_not_approved)
                }
                else -> {
                    holder.imgStatus.hide()
                }
            }
        }
        // The click handler passes on the position and entry captured during this bind.
        holder.ibtExplanation.setOnClickListener {
            mOnItemClickListener.onClickSelectInfo(position, model)
        }
    }


    /**
     * Each view is looked up once when the holder is created, and later binds reuse those
     * references.
     */
    inner class DestinationHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var txtName: TextView = itemView.findViewById(R.id.txtName)
        internal var txtTime: TextView = itemView.findViewById(R.id.txtTime)
        internal var imgType: ImageView = itemView.findViewById(R.id.imgType)
        internal var imgStatus: ImageView = itemView.findViewById(R.id.imgStatus)
        internal var imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
        internal var ibtExplanation: ImageButton = itemView.findViewById(R.id.ibtExplanation)
        internal var txtCheckinAddress: TextView = itemView.findViewById(R.id.txtCheckinAddress)
        internal var txtWifiName: TextView = itemView.findViewById(R.id.txtWifiName)
    }
}
