/*
 * Handles the add-invoice button of BillFragment. When the fragment reports that the existing
 * invoices are finished, it shows a ConfirmDialog, and only a yes answer appends an empty Invoice
 * to the adapter and scrolls the list to it. Otherwise only a toast is shown and nothing is added.
 */
package pm.baoviet.office.ui.statement.payment.bill

import android.os.Bundle
import android.view.View
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog

class BillFragmentInitFabButtonClosure(private val fragment: BillFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.daHoanThanhCacHoaDonDuocTao()) {
            val confirmDialog = ConfirmDialog()
            val bundle = Bundle()
            bundle.putString("MSG_CONFIRM", fragment.getString(R.string.msg_them_hoa_don_moi))

            confirmDialog.arguments = bundle
            confirmDialog.show(fragment.childFragmentManager, "HUY_BO_HOA_DON")
            confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {
                    val invoice = Invoice()
                    fragment.adapter.addData(invoice)

                    // The new invoice sits at the last index, so with 3 items the list scrolls to
                    // 2; the check skips scrolling when the adapter reports no items.
                    val scrollPostion = fragment.adapter.itemCount - 1

                    if (scrollPostion >= 0) {
                        // If the RecyclerView has no layout manager, no scroll happens.
                        fragment.binding!!.rcvBill.layoutManager?.run {
                            scrollToPosition(scrollPostion)
                        }
                    }
                }
            })

        } else {
            fragment.toast("Bạn cần hoàn thành các hóa đơn đã tạo, trước khi thêm hóa đơn mới")
        }
    }
}
