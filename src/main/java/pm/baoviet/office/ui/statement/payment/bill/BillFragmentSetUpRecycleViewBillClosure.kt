/*
 * Answers the bill list's row events for BillFragment. Cancel and delete requests each open a
 * ConfirmDialog, and only its yes button calls the adapter's huyBoChinhSuaHoaDon, huyBoHoaDon or
 * xoaBoHoaDon for that row. Expand toggles the row invoice's isExpand flag and redraws the list.
 * The camera event records the row position on the fragment before asking for permission, and the
 * image event hands the chosen images and position to billViewModel.uploadFile.
 */
package pm.baoviet.office.ui.statement.payment.bill

import android.os.Bundle
import com.esafirm.imagepicker.model.Image
import pm.baoviet.office.R
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog

class BillFragmentSetUpRecycleViewBillClosure(private val fragment: BillFragment) : BillAdapter.ListenerEvent {
    override fun onHuyHoaDon(position: Int, isHuyChinhSuaHoaDon: Boolean) {
        val confirmDialog = ConfirmDialog()
        val bundle = Bundle()
        // The same flag picks both the dialog message and, on confirmation, which adapter method
        // runs.
        if (isHuyChinhSuaHoaDon) {
            bundle.putString(
                "MSG_CONFIRM",
                fragment.getString(R.string.msg_huy_chinh_sua_hoa_don)
            )
        } else {
            bundle.putString("MSG_CONFIRM", fragment.getString(R.string.msg_huy_hoa_don))
        }

        confirmDialog.arguments = bundle
        confirmDialog.show(fragment.childFragmentManager, "HUY_BO_HOA_DON")
        // The position is captured when the dialog opens, so it must still point at the same
        // invoice when yes is pressed.
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if (isHuyChinhSuaHoaDon) {
                    fragment.adapter.huyBoChinhSuaHoaDon(position)
                } else if (!isHuyChinhSuaHoaDon) {
                    fragment.adapter.huyBoHoaDon(position)
                }
            }
        })
    }

    override fun onXoaHoaDon(position: Int) {
        val confirmDialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MSG_CONFIRM", fragment.getString(R.string.msg_xoa_hoa_don))

        confirmDialog.arguments = bundle
        confirmDialog.show(fragment.childFragmentManager, "HUY_BO_HOA_DON")
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                fragment.adapter.xoaBoHoaDon(position)
            }
        })
    }

    override fun onClickIconExpandView(position: Int) {
        val invoice = fragment.adapter.getItemData(position)
        invoice.isExpand = !invoice.isExpand
        // Rebinds every row, which redraws the toggled one with its new expanded state.
        fragment.adapter.notifyDataSetChanged()
    }

    override fun onOpenCamera(position: Int) {
        // The position is kept on the fragment because checkPermission receives only the request
        // code.
        fragment.positionOfHoaDon = position
        fragment.checkPermission(1005)
    }

    override fun onUpImageHoaDon(postion: Int, pathArrayList: java.util.ArrayList<Image>) {
        fragment.adapter.getItemData(postion)

        // Bổ sung thêm ảnh chụp hóa đơn.
        if (pathArrayList.size > 0) {
            // An empty list skips the upload entirely, so no progress dialog opens; the position
            // travels with the images so the result can be applied to that invoice.
            fragment.billViewModel.uploadFile(pathArrayList, postion)
        }
    }
}
