/*
 * Listens for amount changes and keeps the total in step: it reads the pre-tax and tax fields,
 * counts an empty field as 0, and writes their sum both into the total field and into
 * invoice.amountVat.
 */
package pm.baoviet.office.ui.statement.payment.bill

import android.view.View
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.widget.CustomEditTextMoneyMaterial

/**
 * Bắt sự kiện số tiền thay đổi
 */
class BillAdapterOnBindViewHolderClosure1x10(private val itemView: View,
                           val invoice: Invoice): CustomEditTextMoneyMaterial.ListenerEvent{
    override fun onTextChangeAfter(text: String) {
        val amountStr = itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtAmount).text
        val taxAmountStr = itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTaxAmount).text

        // For example, amount "1000" and an empty tax field give a total of 1000.
        val amount = if (amountStr.isNotEmpty()) amountStr.toLong() else 0L
        val taxAmount = if (taxAmountStr.isNotEmpty()) taxAmountStr.toLong() else 0L

        val total = amount + taxAmount
        itemView.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTongSoTien).text =
                total.toString()

        invoice.amountVat = total
    }
}
