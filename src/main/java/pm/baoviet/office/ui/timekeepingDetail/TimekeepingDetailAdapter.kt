/*
 * Adapts a list of timekeeping records into RecyclerView rows, each drawn as either a check-in or
 * a check-out entry depending on its typecheck. Callers replace the list with setData or extend it
 * with addData, and both refresh the whole view. While binding, each row gets its colours, time
 * text, photo, address, wifi name and approval icon. It also decides whether the explanation
 * button may be pressed. Presses on that button are forwarded to the listener set through
 * setOnItemClickListener, which must be registered before any row is tapped.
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

class TimekeepingDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder for string lookups, which relies on
     * RecyclerView always creating a holder before binding one.
     */
    private lateinit var mContext: Context
    var list = mutableListOf<DetailTimekeepingPersonalResponse.Content>()

    /**
     * Being lateinit, tapping an explanation button before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * Replaces the contents rather than appending, so an empty argument clears the list and still
     * refreshes the view.
     */
    fun setData(arr: List<DetailTimekeepingPersonalResponse.Content>) {
        list.clear()
        if (arr.isNotEmpty()) {
            list.addAll(arr)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends to the current rows; an empty argument leaves the list untouched and skips the
     * refresh.
     */
    fun addData(arr: List<DetailTimekeepingPersonalResponse.Content>) {
        if (arr.isNotEmpty()) {
            list.addAll(arr)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_timekeeping_personal, parent, false)
        mContext = parent.context
        return DestinationHolder(v)
    }

    override fun getItemCount(): Int = if (list.isNotEmpty()) list.size else 0

    /**
     * Holders are recycled, so every property a branch may change is set again on each bind. A
     * record whose typecheck is neither value only gets the button re-enabled and the click
     * listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        val destinationHolder = holder as DestinationHolder
        // Re-enabled first because the branches below only ever disable it, and a recycled holder
        // may still carry a disabled state.
        destinationHolder.ibtExplanation.isEnabled = true
        if (model.typecheck == DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN) {
            setTextColorz(destinationHolder.txtTime, R.color.color_blue)
            setTextColorz(destinationHolder.txtDate, R.color.color_blue)
            destinationHolder.ibtExplanation.setImageResource(R.drawable.custom_ic_btn_explannation)
            if (model.checkIn != null) {
                val timeChin = DateTimeUtil.convertDate(
                    model.checkIn,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "HH:mm"
                )
                destinationHolder.txtTime.text = timeChin
                // A null late counts as not late, so only an explicit true keeps the button
                // enabled and colours the time red.
                if (model.late != true) {
                    // Not late: no explanation needed
                    destinationHolder.ibtExplanation.isEnabled = false
                    Log.d("DEV_LOG", position.toString())
                } else {
                    setTextColorz(destinationHolder.txtTime, R.color.color_red_text_timekeeping)
                }
            } else if(model.late == true){
                destinationHolder.txtTime.text = mContext.getString(R.string.unrecognized)
                setTextColorz(destinationHolder.txtTime, R.color.color_red_text_timekeeping)
            }
            else{
                // No check-in and not late: shown as a day off
                destinationHolder.txtTime.text = mContext.getString(R.string.leave)
            }
            // Unlike the check-in time, this value is parsed with a pattern that has no
            // milliseconds; a null date leaves the text null.
            destinationHolder.txtDate.text = model.timeKeepDate?.let {
                DateTimeUtil.convertDate(
                    it,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy"
                )
            }
            destinationHolder.imgType.setImageResource(R.drawable.ic_checkin)
            destinationHolder.imgAvatar.showUri("https://portal.example/" + model.checkInImage)
            destinationHolder.txtCheckinAddress.text = model.checkInAddressName
            destinationHolder.txtWifiName.text = model.checkInWifiName

            show(destinationHolder.imgStatus)
            // The status codes map to pending (0), approved (1) and not approved (2). Any other
            // value, null included, hides the icon, so for example 3 shows no status.
            when {
                model.approvedLate == 0 -> {
                    destinationHolder.imgStatus.setImageResource(R.drawable.ic_pending_approval)
                }
                model.approvedLate == 1 -> {
                    destinationHolder.imgStatus.setImageResource(R.drawable.ic_approval)
                    // An approved explanation cannot be sent again, so this overrides the enabled
                    // state chosen above even for a late check-in.
                    destinationHolder.ibtExplanation.isEnabled = false

                }
                model.approvedLate == 2 -> {
                    destinationHolder.imgStatus.setImageResource(R.drawable.ic_not_approved)
                }

                else -> {
                    hide(destinationHolder.imgStatus)

                }
            }
        } else if (model.typecheck == DetailTimekeepingPersonalResponse.TYPECHECK.CHECKOUT) {
            setTextColorz(destinationHolder.txtTime, R.color.color_yellow_view_timekeeping)
            setTextColorz(destinationHolder.txtDate, R.color.color_yellow_view_timekeeping)
            destinationHolder.ibtExplanation.setImageResource(R.drawable.custom_ic_btn_explannation_out)
            if (model.checkout != null) {
                val timeChakout = DateTimeUtil.convertDate(
                    model.checkout,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "HH:mm"
                )
                destinationHolder.txtTime.text = timeChakout
                // Mirrors the check-in rule with soon: only an explicit true keeps the button
                // enabled and turns the time red.
                if (model.soon != true) {
                    // Not early: no explanation needed
                    destinationHolder.ibtExplanation.isEnabled = false
                    Log.d("DEV_LOG", position.toString())
                } else {
                    setTextColorz(destinationHolder.txtTime, R.color.color_red_text_timekeeping)
                }
            } else {
                destinationHolder.txtTime.text = mContext.getString(R.string.unrecognized)
                setTextColorz(destinationHolder.txtTime, R.color.color_red_text_timekeeping)
            }
            destinationHolder.txtDate.text = model.timeKeepDate?.let {
                DateTimeUtil.convertDate(
                    it,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy"
                )
            }
            destinationHolder.imgType.setImageResource(R.drawable.ic_checkout)
            destinationHolder.imgAvatar.showUri("https://portal.example/" + model.checkoutImage)
            destinationHolder.txtCheckinAddress.text = model.checkOutAddressName
            destinationHolder.txtWifiName.text = model.checkOutWifiName

            show(destinationHolder.imgStatus)
            // Same code mapping as approvedLate, applied to the early-leave approval.
            when {
                model.approvedSoon == 0 -> {
                    destinationHolder.imgStatus.setImageResource(R.drawable.ic_pending_approval)
                }
                model.approvedSoon == 1 -> {
                    destinationHolder.imgStatus.setImageResource(R.drawable.ic_approval)
                    destinationHolder.ibtExplanation.isEnabled = false

                }
                model.approvedSoon == 2 -> {
                    destinationHolder.imgStatus.setImageResource(R.drawable.ic_not_approved)
                }
                else -> {
                    hide(destinationHolder.imgStatus)

                }
            }
        }

        // Captures this bind's position and record, so the listener receives the values that were
        // current when the row was last bound.
        destinationHolder.ibtExplanation.setOnClickListener {
            mOnItemClickListener.onClickSelectInfo(position, model)
        }
    }

    /**
     * Looks up every child view once per inflated row, so binding does not search the layout
     * again.
     */
    inner class DestinationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var ibtExplanation: ImageButton = itemView.findViewById(R.id.ibtExplanation)
        internal var txtDate: TextView = itemView.findViewById(R.id.txtDate)
        internal var txtTime: TextView = itemView.findViewById(R.id.txtTime)
        internal var imgType: ImageView = itemView.findViewById(R.id.imgType)
        internal var imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
        internal var imgStatus: ImageView = itemView.findViewById(R.id.imgStatus)
        internal var txtCheckinAddress: TextView = itemView.findViewById(R.id.txtCheckinAddress)
        internal var txtWifiName: TextView = itemView.findViewById(R.id.txtWifiName)
        internal var imgLocation: ImageView = itemView.findViewById(R.id.imgLocation)
        internal var imgWifi: ImageView = itemView.findViewById(R.id.imgWifi)
    }

    /**
     * The single callback for explanation-button taps, giving the row position and the record
     * behind it.
     */
    interface OnItemClickListener {
        fun onClickSelectInfo(position: Int, item: DetailTimekeepingPersonalResponse.Content)
    }

}
