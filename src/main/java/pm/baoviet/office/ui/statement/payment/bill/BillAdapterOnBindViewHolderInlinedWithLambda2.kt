package pm.baoviet.office.ui.statement.payment.bill

import android.util.Log
import android.view.View
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.widget.CustomSpinner

/**
 * Lắng nghe sự thay đổi của spinner vat, sau đó sẽ gán lại vat cho invoice
 */
class BillAdapterOnBindViewHolderInlinedWithLambda2(val itemView: View,
                          val invoice: Invoice,
                          val adapter: BillAdapter,
                          val holder: BillAdapter.BillViewHolder): CustomSpinner.OnItemSelectedListener {
    override fun onItemSelected(position: Int, name: String, value: String) {
        // The value must parse as an integer; a non-numeric value throws NumberFormatException.
        // "-1" is stored as-is, and the save check reads it as not subject to VAT.
        invoice.vat = value.toInt()

        Log.d("===>", "Chọn thuế GTGT")
        Log.d("===>", "position: $position")
        Log.d("===>", "name: $name")
        Log.d("===>", "value: $value")
    }
}
