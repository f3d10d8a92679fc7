/*
 * Uploads one attachment and, on success, records it in a list owned by the caller. The file is
 * sent under its name, or under the current epoch milliseconds when the name is null. On a success
 * status, the local path in image.url is replaced with the returned data before the image is
 * appended. The navigator is then notified, and it must be a CreateStatementFagNavigator or the
 * cast throws.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.disposables.Disposable

import java.io.File
import java.util.Date

import pm.baoviet.office.data.model.request.AttachFile

internal class CreateStatementFagViewModelUploadFileClosure3(
    private val model: CreateStatementFagViewModel,
    private val image: AttachFile, private val pathList: MutableList<AttachFile>,
    private val requestCode: Int
) : () -> Disposable {
    override fun invoke(): Disposable {
        // image.url must be non-null when invoked, or the !! throws before any request is made.
        return model.dataManager.uploadFile(image.name ?: Date().time.toString()
            , File(image.url!!).absoluteFile)
            .compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // status 1 marks a successful upload
                if (it.status != 1) {
                    model.navigator.showError(it.message)
                    return@subscribe
                }
                image.url = it.data
                pathList.add(image)
                (model.navigator as CreateStatementFagNavigator).uploadFileListener(
                    it,pathList,
                    requestCode,-1
                )
            },{
                model.navigator.showError(it.message)
            })
    }
}
