package pm.baoviet.office.ui.task.gtask

import pm.baoviet.office.data.model.request.AttachFile

internal object GroupTaskFragmentSetupAttachRcvClosure2 : (AttachFile, Int) -> Unit {
    /**
     * Accepts every click and ignores the file and the position.
     */
    override fun invoke(file: AttachFile, position: Int) {
        // Clicking an attachment does nothing here.
    }
}
