/*
 * Handles deleting an image from an invoice. It drops the image from the local list, then removes
 * every attachment whose name and url match the image's name and path.
 */
package pm.baoviet.office.ui.statement.payment.bill

import com.esafirm.imagepicker.model.Image
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.ui.task.adapter.ImageAdapter

class BillAdapterOnBindViewHolderClosure1x69(
    private val invoice: Invoice
) : ImageAdapter.DeleteImageListener {

    override fun onDeleteImage(image: Image) {
        invoice.imageLinkLocal.remove(image)

        if (invoice.imageLink != null && invoice.imageLink!!.isNotEmpty()) {
            // Walks backward so that removing an element does not shift the indexes still to be
            // visited.
            for (i in invoice.imageLink!!.size - 1 downTo 0) {
                val attachFile = invoice.imageLink!![i]
                if (attachFile.name == image.name && attachFile.url == image.path) {
                    (invoice.imageLink!! as ArrayList<AttachFile>).remove(attachFile)
                }
            }
        }
    }
}
