/*
 * Accepts an attached file with its list position and does nothing with either, the body being
 * empty.
 */
package pm.baoviet.office.ui.tgroup.detailmytask

import pm.baoviet.office.data.model.request.AttachFile

internal object DetailMyTaskFragmentSetupAttachRcvDocumentAdapterClosure2x1 : (AttachFile, Int) -> Unit {
    override fun invoke(file: AttachFile, position: Int) {

    }
}
