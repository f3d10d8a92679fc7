package pm.baoviet.office.ui.statement.payment.bill

import android.view.View
import android.widget.TextView
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Invoice

/**
 * Sự kiện click vào icon hủy bỏ
 */
internal class BillAdapterOnBindViewHolderInlinedWithLambda4(private val itemView: View, val invoice: Invoice, val adapter: BillAdapter,
                                          val holder: BillAdapter.BillViewHolder): View.OnClickListener {
    /**
     * A saved invoice is deleted, while an unsaved one is cancelled with a flag telling whether
     * its position already has a saved copy.
     */
    override fun onClick(view: View?) {
        // lưu thành công
        if (invoice.luuThanhCong){
            // xoá bỏ hoá đơn
            adapter.listenerEvent?.onXoaHoaDon(holder.adapterPosition)

            // The amount cells go back to white, the colour used while editing, after a saved row
            // is deleted.
            itemView.findViewById<TextView>(R.id.tvSoTienTruocThue).setBackgroundColor(itemView.resources.getColor(R.color.white))
            itemView.findViewById<TextView>(R.id.tvSoTienThue).setBackgroundColor(itemView.resources.getColor(R.color.white))
            itemView.findViewById<TextView>(R.id.tvTongSoTien).setBackgroundColor(itemView.resources.getColor(R.color.white))
            return
        }

        // chưa lưu thành công -> huỷ bỏ hoá đơn
        if (adapter.invoicesLuu.isNotEmpty()){
            val lastIndex = adapter.invoicesLuu.lastIndex
            val index = holder.adapterPosition

            // adapterPosition is -1 when the holder is detached, and a position past lastIndex has
            // no saved copy, so both report false.
            if (index < 0 || lastIndex < index){
                // vị trí index chưa có trong danh sách đã lưu
                adapter.listenerEvent?.onHuyHoaDon(holder.adapterPosition, false)
                return
            }

            adapter.listenerEvent?.onHuyHoaDon(holder.adapterPosition, true)
            return
        }

        // When no invoice has been saved yet, nothing can be restored, so the flag is false.
        adapter.listenerEvent?.onHuyHoaDon(holder.adapterPosition, false)

    }
}
