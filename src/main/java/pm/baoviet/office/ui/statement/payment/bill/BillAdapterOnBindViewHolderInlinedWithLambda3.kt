package pm.baoviet.office.ui.statement.payment.bill

import android.view.View
import pm.baoviet.office.data.model.Invoice

/**
 * Bắt sự kiện click vào icon khi ở trạng thái lưu thành công
 * -> cho trải hoá đơn ra
 */
internal class BillAdapterOnBindViewHolderInlinedWithLambda3(val invoice: Invoice, val adapter: BillAdapter,
                                       val holder: BillAdapter.BillViewHolder): View.OnClickListener{
    override fun onClick(view: View?) {
       // Expanding is allowed only for saved invoices, so a row being edited keeps its current
       // layout.
       if (invoice.luuThanhCong){
           adapter.listenerEvent?.onClickIconExpandView(holder.adapterPosition)
       }
    }
}
