/*
 * After a file deletion, refreshes the document adapter, reloads its current list into fileList,
 * and rebuilds the image and non-image link lists from scratch. It then assigns them to the
 * payment's imageLink and fileLink.
 */
package pm.baoviet.office.ui.statement.payment.pay

import java.util.ArrayList

import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.ui.task.adapter.DocumentAdapter

class PayAdapterOnBindViewHolderInlinedLetLambda7(
    private val payment: Payment,
    private val adapter: PayAdapter,
    private val holder: PayAdapter.PayViewHolder,
    private val payments: ArrayList<Payment>?
) : DocumentAdapter.DeleteFileListener {
    override fun onDeleteFile(attachFile: AttachFile) {
        adapter.fileAdapter.notifyDataSetChanged()
        adapter.fileList = adapter.fileAdapter.currentList
        adapter.imagelinkList = mutableListOf()
        adapter.fileLinkList = mutableListOf()
        // Walks from the last index down to 0, so both link lists come out in the reverse order of
        // fileList. An empty fileList leaves both lists empty.
        var i = adapter.fileList.size - 1
        while (i >= 0) {
            // Each entry is a new AttachFile that carries only the name and url, not the fileList
            // object itself.
            val file = AttachFile()
            // files without a name have no extension and are treated as non-image files
            val ext = adapter.fileList[i].name?.split(".")
            // For the name scan.v2.PNG, the split gives scan, v2 and PNG, so the type is PNG. A
            // name with no dot yields the whole name as its type.
            val type = ext?.last()
            // Only all-lowercase or all-uppercase forms match, so a name ending in .Jpg goes to
            // fileLinkList.
            if (type == "jpg" || type == "jpeg" || type == "png" || type == "JPG" || type == "JPEG" || type == "PNG") {
                file.name = adapter.fileList[i].name
                file.url = adapter.fileList[i].url
                // Items are appended to imagelinkList and fileLinkList, which are new lists
                // for each delete.
                adapter.imagelinkList.add(file)
            } else {
                file.name = adapter.fileList[i].name
                file.url = adapter.fileList[i].url
                adapter.fileLinkList.add(file)
            }
            i--
        }
        payment.imageLink = adapter.imagelinkList
        payment.fileLink = adapter.fileLinkList
    }
}
