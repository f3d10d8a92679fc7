/*
 * Shows a list of Payment records as collapsible cards, each with a person, unit, amount, bank,
 * account number and payment method. addData replaces the whole list and picks one of two modes.
 * In read-only mode the payment method is a fixed label. In edit mode a CustomSpinner lets the
 * user choose transfer or cash, changes which rows of the card are shown, and reports the row and
 * a "TK" or "TM" code to the OnItemClickListener. onCreateViewHolder saves the parent's Context,
 * which onBindViewHolder uses for drawable and resource lookups.
 */
package pm.baoviet.office.ui.statement.benefit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.DecimalFormat

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.data.model.enum_.HinhThucThanhToan
import pm.baoviet.office.widget.CustomSpinner

class BenefitInfoAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing data for every row; addData replaces it as a whole rather than merging.
     */
    var list: MutableList<Payment> = mutableListOf()
    /**
     * lateinit, so setOnItemClickListener must be called before any spinner selection fires, or
     * the callback throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClickListener: OnItemClickListener
    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind, so onBindViewHolder can
     * rely on it being initialised.
     */
    private lateinit var mContext: Context
    /**
     * True selects the read-only label in onBindViewHolder, false selects the editable spinner; it
     * applies to all rows at once.
     */
    var isView = false
    interface OnItemClickListener {
        /**
         * pos is the adapter position the row had when it was bound, and type is "TK" for spinner
         * position 0 or "TM" otherwise.
         */
        fun onClickSelectInfo(pos: Int, type: String)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Clears and refills the list, so an empty arr leaves no rows. notifyDataSetChanged then
     * rebinds every visible row in the new mode.
     */
    fun addData(arr: List<Payment>, modeView: Boolean) {
        list.clear()
        list.addAll(arr)
        isView = modeView
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_child_info_people, parent, false)
        mContext = parent.context
        return DestinationHolder(view)
    }

    override fun getItemCount(): Int {
        // list is declared non-null, so this comes down to list.size.
        return if (list.isNullOrEmpty()) 0 else list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val obj = list[pos]
        val destinationHolder = holder as DestinationHolder
        destinationHolder.tvNamePeople.setText(obj.userName)
        destinationHolder.tvNameDonVi.setText(obj.department_name)
        // The amount is formatted only when present. For example, 1500000 becomes "1,500,000 VND".
        if (obj.amount != null) {
            destinationHolder.tvMoney.setText(
                currencyFormatter(obj.amount.toString()) + " VND"
            )
        }
        destinationHolder.tvNganHang.setText(obj.bankName)
        destinationHolder.tvBaoVietPay.setText(obj.accountNumber)
        // Each bind resets the card to expanded with the down chevron, so a row coming back into
        // view does not keep its earlier collapsed state.
        destinationHolder.ln_other.visibility = VISIBLE
        destinationHolder.imgCollapse.background =
            ContextCompat.getDrawable(mContext, R.drawable.ic_chevron_down)
        destinationHolder.rltSelect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Toggles the details area. Collapsing shows the up chevron and expanding shows
                // the down chevron.
                if (destinationHolder.ln_other.visibility == VISIBLE) {
                    destinationHolder.ln_other.visibility = GONE
                    destinationHolder.imgCollapse.background =
                        ContextCompat.getDrawable(mContext, R.drawable.ic_chevron_up)
                } else {
                    destinationHolder.ln_other.visibility = VISIBLE
                    destinationHolder.imgCollapse.background =
                        ContextCompat.getDrawable(mContext, R.drawable.ic_chevron_down)
                }
            }
        })
        if (isView) {
            destinationHolder.rltHinhThucThanhToan.visibility = VISIBLE
            destinationHolder.lnDeviderHTTT.visibility = VISIBLE
            destinationHolder.spnHinhThucThanhToan.visibility = GONE
            // Any payment_method other than "TM" falls into the transfer branch, which also shows
            // the BaoViet Pay row.
            if (obj.payment_method.equals("TM")) {
                destinationHolder.tvNameHinhThucThanhToan.setText("Hình thức thanh toán - Tiền mặt")
                destinationHolder.rltBaoVietPay.visibility = GONE
            } else {
                destinationHolder.tvNameHinhThucThanhToan.setText(
                    "Hình thức thanh toán - Chuyển khoản"
                )
                destinationHolder.rltBaoVietPay.visibility = VISIBLE
            }
        } else {
            destinationHolder.rltHinhThucThanhToan.visibility = GONE
            destinationHolder.lnDeviderHTTT.visibility = GONE
            destinationHolder.spnHinhThucThanhToan.visibility = VISIBLE
            // Edit mode builds the spinner labels from the resource array, each one prefixed with
            // the hint string. The `!!` throws if the array lookup yields null.
            val arrStrHinhThucThanhToan =
                mContext?.getResources()?.getStringArray(R.array.hinh_thuc_thanh_toan_dxtt)
            val formattedArr = getArrayItemNotHint(
                arrStrHinhThucThanhToan!!, mContext?.getResources()?.getString(
                    R.string.hinh_thuc_thanh_toan
                )
            )
            // The ids follow the label order, so index 0 is BAO_VIET_PAY and index 1 is TIEN_MAT.
            // This pairing is what makes position 0 mean transfer in the listener below.
            val arrIdHinhThucThanhToan = arrayOf<String>(
                HinhThucThanhToan.BAO_VIET_PAY.type.toString(),
                HinhThucThanhToan.TIEN_MAT.type.toString()
            )
            destinationHolder.spnHinhThucThanhToan.setupSpinner(
                formattedArr.requireNoNulls(),
                arrIdHinhThucThanhToan,
                false,
                object : CustomSpinner.OnItemSelectedListener {
                    // Position 0 reports type "TK" to the listener, any other "TM". Position 0 lines up
                    // with the first id, BAO_VIET_PAY, and any other position with TIEN_MAT.
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        if (position == 0) {
                            // Transfer shows the bank and BaoViet Pay rows and hides the
                            // account-number row.
                            destinationHolder.lnDevider1.visibility = VISIBLE
                            destinationHolder.lnDevider2.visibility = GONE
                            destinationHolder.rltSTK.visibility = GONE
                            destinationHolder.rltNganHang.visibility = VISIBLE
                            destinationHolder.rltBaoVietPay.visibility = VISIBLE
                            mOnItemClickListener.onClickSelectInfo(pos, "TK")
                        } else {
                            // Cash still shows the bank row but hides the BaoViet Pay row and both
                            // dividers.
                            destinationHolder.lnDevider1.visibility = GONE
                            destinationHolder.lnDevider2.visibility = GONE
                            destinationHolder.rltSTK.visibility = GONE
                            destinationHolder.rltNganHang.visibility = VISIBLE
                            destinationHolder.rltBaoVietPay.visibility = GONE
                            mOnItemClickListener.onClickSelectInfo(pos, "TM")
                        }
                    }
                })
            // The initial spinner position and the BaoViet Pay row follow the stored
            // payment_method: "TM" selects index 1 (cash), and anything else selects index 0
            // (transfer).
            if (obj.payment_method.equals("TM")) {
                destinationHolder.spnHinhThucThanhToan.setPosition(1)
                destinationHolder.rltBaoVietPay.visibility = GONE
            } else {
                destinationHolder.spnHinhThucThanhToan.setPosition(0)
                destinationHolder.rltBaoVietPay.visibility = VISIBLE
            }
            destinationHolder.spnHinhThucThanhToan.setPositionByValue(
                2.toString()
            )
        }
    }

    /**
     * Looks up every child view once per inflated item, so binds reuse these references.
     */
    inner class DestinationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tvNamePeople: TextView
        internal var tvNameDonVi: TextView
        internal var tvMoney: TextView
        internal var tvSoTaiKhoan: TextView
        internal var tvNganHang: TextView
        internal var ln_other: LinearLayout
        internal var imgCollapse: ImageView
        internal var spnHinhThucThanhToan: CustomSpinner
        internal var lnDevider1: LinearLayout
        internal var lnDevider2: LinearLayout
        internal var rltNganHang: RelativeLayout
        internal var rltSelect: RelativeLayout
        internal var rltHinhThucThanhToan: RelativeLayout
        internal var lnDeviderHTTT: LinearLayout
        internal var tvNameHinhThucThanhToan: TextView
        internal var tvBaoVietPay: TextView
        internal var rltSTK: RelativeLayout
        internal var rltBaoVietPay: RelativeLayout

        init {
            tvNamePeople = itemView.findViewById(R.id.tvNamePeople) as TextView
            tvNameDonVi = itemView.findViewById(R.id.tvNameDonVi) as TextView
            tvMoney = itemView.findViewById(R.id.tvMoney) as TextView
            // Bound to the view with id tvSdtBVPay.
            tvSoTaiKhoan = itemView.findViewById(R.id.tvSdtBVPay) as TextView
            tvNganHang = itemView.findViewById(R.id.tvNganHang) as TextView
            ln_other = itemView.findViewById(R.id.ln_other) as LinearLayout
            imgCollapse = itemView.findViewById(R.id.imgCollapse) as ImageView
            spnHinhThucThanhToan = itemView.findViewById(R.id.spnHinhThucThanhToan) as CustomSpinner
            lnDevider1 = itemView.findViewById(R.id.lnDevider1) as LinearLayout
            lnDevider2 = itemView.findViewById(R.id.lnDevider2) as LinearLayout
            rltSTK = itemView.findViewById(R.id.rltSTK) as RelativeLayout
            rltNganHang = itemView.findViewById(R.id.rltNganHang) as RelativeLayout
            rltSelect = itemView.findViewById(R.id.rltSelect) as RelativeLayout
            rltHinhThucThanhToan = itemView.findViewById(R.id.rltHinhThucThanhToan) as RelativeLayout
            lnDeviderHTTT = itemView.findViewById(R.id.lnDeviderHTTT) as LinearLayout
            tvNameHinhThucThanhToan = itemView.findViewById(R.id.tvNameHinhThucThanhToan) as TextView
            rltBaoVietPay = itemView.findViewById(R.id.rltBaoVietPay) as RelativeLayout
            tvBaoVietPay = itemView.findViewById(R.id.tvBaoVietPay) as TextView
        }
    }

    /**
     * Returns a new array the same size as items. For example, items ["A", "B"] with subText "H"
     * give ["H - A", "H - B"]. With a null or empty subText the items are copied unchanged. A null
     * item with a subText becomes the text "H - null".
     */
    private fun getArrayItemNotHint(items: Array<String?>, subText: String? = null): Array<String?> {
        // Prefix each item with subText when one is given
        val returnNames = arrayOfNulls<String>(items.size)

        // Each slot first gets its index as text. The loop below then overwrites every slot,
        // because both arrays have the same length.
        for (position in returnNames.indices) {
            returnNames[position] = position.toString()
        }
        for (position in items.indices) {
            var item = items[position]
            if (!subText.isNullOrEmpty()) {
                item = "$subText - $item"
            }
            returnNames[position] = item
        }
        return returnNames
    }

    private fun currencyFormatter(num: String): String {
        val m = num.toDouble()
        val formatter = DecimalFormat("###,###,###")
        return formatter.format(m)
    }
}
