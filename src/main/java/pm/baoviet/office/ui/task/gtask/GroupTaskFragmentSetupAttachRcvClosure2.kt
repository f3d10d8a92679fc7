package pm.baoviet.office.ui.task.gtask

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import pm.baoviet.office.data.model.request.AttachFile

internal object GroupTaskFragmentSetupAttachRcvClosure2 : Lambda<Unit>(2), Function2<AttachFile, Int, Unit> {
    /**
     * Accepts every click and ignores the file and the position.
     */
    override fun invoke(file: AttachFile, position: Int) {
        // Clicking an attachment does nothing here.
    }
}
