/*
 * After a file is deleted from the document list, refreshes that list's adapter and copies its
 * current list back into the pay adapter's fileList.
 */
package pm.baoviet.office.ui.statement.payment.pay

import java.util.ArrayList

import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.ui.task.adapter.DocumentAdapter

class PayAdapterOnBindViewHolderInlinedLetLambda4(
    private val payment: Payment,
    private val adapter: PayAdapter,
    private val holder: PayAdapter.PayViewHolder,
    private val payments: ArrayList<Payment>?
) : DocumentAdapter.DeleteFileListener {
    override fun onDeleteFile(attachFile: AttachFile) {
        adapter.fileAdapter.notifyDataSetChanged()
        // Read after the refresh, so fileList matches what the file adapter now holds.
        adapter.fileList = adapter.fileAdapter.currentList
    }
}
