package pm.baoviet.office.ui.statement.payment.bill

import android.view.View
import pm.baoviet.office.data.model.Invoice

/**
 * Sự kiện click vào biểu tượng máy ảnh -> mở máy ảnh
 */
internal class BillAdapterOnBindViewHolderInlinedWithLambda6(val invoice: Invoice, val adapter: BillAdapter,
                                       val holder: BillAdapter.BillViewHolder): View.OnClickListener{
    override fun onClick(view: View?) {
        // The camera opens only while the invoice is unsaved, so saved images stay locked.
        if (!invoice.luuThanhCong) // chi cho phep click khi chua luu thanh cong
            adapter.listenerEvent?.onOpenCamera(holder.adapterPosition)
    }
}
