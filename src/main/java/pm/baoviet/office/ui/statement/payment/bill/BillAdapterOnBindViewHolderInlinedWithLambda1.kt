package pm.baoviet.office.ui.statement.payment.bill

import android.util.Log
import android.view.View
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.widget.CustomSpinner

/**
 * Lắng nghe sự thay đổi của spinner loại hoa don, sau đó sẽ gán lại invoiceType
 * cho invoice
 */
class BillAdapterOnBindViewHolderInlinedWithLambda1(val itemView: View, val invoice: Invoice, val adapter: BillAdapter,
                             val holder: BillAdapter.BillViewHolder) : CustomSpinner.OnItemSelectedListener{
    override fun onItemSelected(position: Int, name: String, value: String) {
        // The spinner reports "-1" for no selection, so that choice clears invoiceType to null
        // instead of storing the sentinel.
        if (value.equals("-1")){
            invoice.invoiceType = null
        } else {
            invoice.invoiceType = value
        }


        // These logs only trace the selection and do not change the invoice.
        Log.d("===>", "Chọn loại hóa đơn")
        Log.d("===>", "position: $position")
        Log.d("===>", "name: $name")
        Log.d("===>", "value: $value")

    }
}
