/*
 * Shows invoices as checkbox rows labelled with the invoice number and type name, keeping
 * selection state on the Invoice objects themselves through isSelected and isEnableCheck. Rows are
 * matched to other lists by keyInvoice. Invoices chosen elsewhere are marked selected but locked,
 * while pre-selected ones stay selected and editable. Type names are filled in at bind time from
 * cataInvoice, so that list should be set before rows are drawn. Each checkbox click toggles the
 * row and reports its position to listenerEvent.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import kotlinx.android.synthetic.main.item_hoa_don_select.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.DataSourceItem2
import pm.baoviet.office.data.model.Invoice

class HoaDonAdapter : RecyclerView.Adapter<HoaDonAdapter.UserHolder>() {
    /**
     * Holds the same Invoice references the caller passed in, so flag changes made here are seen
     * by the caller's objects too.
     */
    private var invoices: MutableList<Invoice> = mutableListOf()

    /**
     * type of hoa don
     */
    var cataInvoice: List<DataSourceItem2>? = null

    /**
     * hóa đơn đã được chọn trước đó
     */
    var listInvoiceOther: List<Invoice>? = null

    /**
     * Hien thi hoac an hop checkbox
     */
    private var isCheckSelectable = false
    var listenerEvent: ListenerEvent? = null


    private var textSearch = ""
    private var totalLevel = -1

    interface ListenerEvent {
        fun onCheckHoaDon(pos: Int)
    }

    fun setIsShowCheckBox(isShowCheckBox: Boolean) {
        isCheckSelectable = isShowCheckBox
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    fun setTextSearch(textSearch: String) {
        this.textSearch = textSearch
    }


    /**
     * Includes locked rows from other selections; getMultiItemSelectedAndEnable leaves out rows
     * whose isEnableCheck is false.
     */
    fun getMultiItemSelected(): List<Invoice> {
        val listSelected = mutableListOf<Invoice>()
        invoices.forEach {
            if (it.isSelected) listSelected.add(it)
        }
        return listSelected
    }

    fun getMultiItemSelectedAndEnable(): MutableList<Invoice> {
        val listSelected = mutableListOf<Invoice>()
        invoices.forEach {
            if (it.isSelected && it.isEnableCheck) listSelected.add(it)
        }
        return listSelected
    }

    /**
     *  trả về list bill đã được select theo listSoHD
     */
    fun getMultiItemSelected(listSoHD: List<String?>?): List<Invoice> {
        // Marks each invoice whose non-null key appears in listSoHD as selected and enabled,
        // without refreshing the view. A key listed twice adds the same invoice twice.
        val listSelected = mutableListOf<Invoice>()
        if (!listSoHD.isNullOrEmpty()) {
            invoices.forEach { item ->
                listSoHD.forEach {
                    if (item.keyInvoice != null && item.keyInvoice == it) {
                        item.isSelected = true
                        item.isEnableCheck = true
                        listSelected.add(item)
                    }
                }

            }
        }
        return listSelected
    }

    /**
     * There is no null guard here, so a null keyInvoice selects every row whose key is also null.
     */
    fun setSelected(invoice: Invoice) {
        val keyInvoice = invoice.keyInvoice
        invoices.forEach {
            if (it.keyInvoice == keyInvoice) {
                it.isSelected = true
            }
        }
        notifyDataSetChanged()
    }

    fun setData(
        listInvoice: List<Invoice>,
        multiItemSelected: List<Invoice>,
        listInvoiceOther: ArrayList<Invoice>,
    ) {
        invoices.clear()
        invoices = listInvoice.toMutableList()
        // This pass runs first and locks rows chosen elsewhere (isEnableCheck false).
        if (listInvoiceOther.isNotEmpty()) {
            listInvoiceOther.forEach { multiItem ->
                setUserSelectedList(invoices, multiItem, false)
            }
        }

        // Runs after the locking pass, so an invoice present in both lists ends up selected and
        // enabled.
        if (multiItemSelected.isNotEmpty()) {
            multiItemSelected.forEach { multiItem ->
                setUserSelectedList(invoices, multiItem, true)
            }
        }

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearUserList() {
        textSearch = ""
        invoices.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUserList(invoices: List<Invoice>) {
        this.invoices.clear()
        this.invoices.addAll(invoices)
        notifyDataSetChanged()
    }

    val listData: List<Invoice>
        get() = invoices

    /**
     * Every row with a matching key is updated, not only the first one.
     */
    private fun setUserSelectedList(listInvoice: List<Invoice>, multiItem: Invoice, isEnableCheck: Boolean) {
        if (listInvoice.isNotEmpty()) {
            listInvoice.forEach {
                if (it.keyInvoice == multiItem.keyInvoice) {
                    it.isSelected = true
                    it.isEnableCheck = isEnableCheck
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        return UserHolder(parent.inflateExt(R.layout.item_hoa_don_select))
    }

    override fun getItemCount(): Int {
        return invoices.size
    }

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        // Reads the row at the holder's current adapter position rather than the position
        // argument.
        val invoice = invoices[holder.adapterPosition]
        holder.itemView.apply {
            // Writes the type name into the invoice. The last cataInvoice entry with a matching id
            // wins, and if none match, the previous invoiceTypeName is kept.
            if (cataInvoice != null && cataInvoice!!.isNotEmpty()) {
                cataInvoice?.forEach {
                    if (it.id == invoice.invoiceType) {
                        invoice.invoiceTypeName = it.name
                    }
                }
            }
            tvName.text = invoice.invoiceNumber + " - " + invoice.invoiceTypeName
            chkHoaDon.isChecked = invoice.isSelected
            chkHoaDon.isEnabled = invoice.isEnableCheck

            // The click flips the shared flag and redraws this row. The listener receives the same
            // adapter position.
            chkHoaDon.setOnClickListener {
                invoice.isSelected = !invoice.isSelected
                notifyItemChanged(holder.adapterPosition)
                listenerEvent?.onCheckHoaDon(holder.adapterPosition)
            }

        }
    }

    class UserHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Stores the list and marks matching rows as selected but locked. The view refreshes only when
     * the list is non-empty.
     */
    fun setHoaDonDaChonKhac(listInvoiceOther: ArrayList<Invoice>) {
        this.listInvoiceOther = listInvoiceOther
        if (listInvoiceOther.isNotEmpty()) {
            invoices.forEach { item: Invoice ->
                listInvoiceOther.forEach {
                    if (item.keyInvoice != null && item.keyInvoice == it.keyInvoice) {
                        item.isEnableCheck = false
                        item.isSelected = true
                    }
                }
            }
            notifyDataSetChanged()
        }

    }

    /**
     * Only stores the catalogue. Names appear when rows are next bound, because no refresh is
     * triggered here.
     */
    fun setDataForTextTypeBill(cataInvoice: List<DataSourceItem2>?) {
        this.cataInvoice = cataInvoice
    }

}
