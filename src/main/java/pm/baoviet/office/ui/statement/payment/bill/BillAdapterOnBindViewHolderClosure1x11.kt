/*
 * Recomputes an invoice's total whenever a money field changes. It reads the amount and tax fields
 * from the bound row view, treats empty text as zero, shows their sum in the total field and
 * stores it on the invoice's amountVat.
 */
package pm.baoviet.office.ui.statement.payment.bill

import android.view.View
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.widget.CustomEditTextMoneyMaterial

class BillAdapterOnBindViewHolderClosure1x11(
    private val view: View,
    private val invoice: Invoice
) : CustomEditTextMoneyMaterial.ListenerEvent {

    override fun onTextChangeAfter(text: String) {
        val edtAmount = view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtAmount)
        val edtTaxAmount = view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTaxAmount)

        val edtTaxAmountText = edtTaxAmount.text
        var taxAmount: Long = 0
        // Empty fields count as 0, so an amount of 100000 with an empty tax field gives a total of
        // 100000.
        if (edtTaxAmountText.isNotEmpty()) {
            taxAmount = edtTaxAmountText.toLong()
        }

        val edtAmountText = edtAmount.text
        var amount: Long = 0
        if (edtAmountText.isNotEmpty()) {
            amount = edtAmountText.toLong()
        }

        val totalAmount = amount + taxAmount
        view.findViewById<CustomEditTextMoneyMaterial>(R.id.edtTongSoTien).text =
            totalAmount.toString()

        // Keeps the model in step with the field shown above; for example, 100000 plus 10000
        // stores amountVat 110000.
        invoice.amountVat = totalAmount
    }
}
