/*
 * Listener for a payment row's multi-invoice picker, sharing PayAdapter.paySelect, a map from row
 * position (as a string) to the invoices picked in that row. onItemClick opens the list and loads
 * HoaDonAdapter with all invoices of the content, this row's picks and the invoices used by other
 * rows. onDoneAction reads back the enabled selections, stores them for this row, closes the list
 * and recomputes the payable, remaining and total amounts. onNotFocus only closes the list.
 */
package pm.baoviet.office.ui.statement.payment.pay

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.HoaDonAdapter
import pm.baoviet.office.widget.CustomEditTextMoneyMaterial
import pm.baoviet.office.widget.CustomMultilHoaDonSelect

@SuppressLint("SetTextI18n")
class PayAdapterSetupHoaDonRcvInlinedLetLambda3(
    private val hoaDonAdapter: HoaDonAdapter,
    private val payAdapter: PayAdapter,
    private val view: View,
    private val payment: Payment,
    private val adapterPosition: Int
) : CustomMultilHoaDonSelect.OnSelectItemListener() {
    override fun onDoneAction() {
        Log.e("PayAdapter", "On Done Button")
        val listInvoiceSelected: MutableList<Invoice> = hoaDonAdapter.getMultiItemSelectedAndEnable().toMutableList()
        view.findViewById<CustomMultilHoaDonSelect>(R.id.edtMultiHoaDon).setMutiListItem(listInvoiceSelected)
        // Saved per row so that a later onItemClick in another row counts these invoices as used.
        payAdapter.paySelect[adapterPosition.toString()] = listInvoiceSelected
        payment.invoiceNumberList = view.findViewById<CustomMultilHoaDonSelect>(R.id.edtMultiHoaDon).getListMultiSelectedInvoiceNumber()
        payAdapter.hideListChoiceUser(view)
        payAdapter.changeIconDoneDropChonLanhDao(view)
        var tienDuocThanhToan: Long = 0
        // An invoice with no VAT amount adds 0, so amounts 1,000,000 and null sum to 1,000,000.
        if (listInvoiceSelected.isNotEmpty()) {
            for (invoice: Invoice in listInvoiceSelected) {
                tienDuocThanhToan += invoice.amountVat ?: 0L
            }
        }
        payment.invoiceAmount = tienDuocThanhToan
        view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTienDuocThanhToan).setText(tienDuocThanhToan.toString())
        // An empty field counts as 0, both for the advance here and for the fee on the next line.
        val soTienTamUng = if (view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoTienTamUng).text.isEmpty()) 0.toLong() else view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoTienTamUng).text.toLong()
        val congTacPhiKhoan = if (view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtCongTacPhiKhoan).text.isEmpty()) 0.toLong() else view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtCongTacPhiKhoan).text.toLong()
        // Example: payable 1,500,000 plus fee 200,000 minus advance 300,000 gives 1,400,000, which
        // is shown and also stored as payment.totalAmount.
        val soTienConLai: Long = tienDuocThanhToan + congTacPhiKhoan - soTienTamUng
        view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtSoTienConLai).setText(soTienConLai.toString())
        //thanh toan
        payment.totalAmount = soTienConLai
        // Redraws every row, since paySelect and the payment have both changed.
        payAdapter.notifyDataSetChanged()
    }

    override fun onItemClick() {
        Log.e("PayAdapter", "On Item Click")
        payAdapter.changeIconDoneYesChonLanhDao(view)
        payAdapter.showListChoiceUser(view)
        payAdapter.setShowHideLanhDaoList(view, hoaDonAdapter)
        // Collects the invoices picked in every row except this one, read from paySelect by
        // position key.
        val listInvoiceUsedFull: ArrayList<Invoice> = ArrayList()
        if (payAdapter.content != null) {
            payAdapter.content?.let {
                if (it.paymentList != null) {
                    for (i in 0..it.paymentList!!.size) {
                        if (i != adapterPosition) {
                            payAdapter.paySelect[i.toString()]?.let {
                                listInvoiceUsedFull.addAll(it)
                            }
                        }
                    }
                }
            }
        }

        // Requires content and its invoiceList to be non-null; a row with no earlier picks passes
        // an empty list as its selection.
        hoaDonAdapter.setData(payAdapter.content!!.invoiceList!!, payAdapter.paySelect[adapterPosition.toString()] ?: ArrayList(), listInvoiceUsedFull)
    }

    override fun onNotFocus() {
        Log.e("PayAdapter", "On Item Not Focus")
        payAdapter.changeIconDoneDropChonLanhDao(view)
        payAdapter.hideListChoiceUser(view)
    }
}
