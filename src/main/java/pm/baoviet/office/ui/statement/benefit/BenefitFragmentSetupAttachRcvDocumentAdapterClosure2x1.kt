/*
 * A callback that takes an AttachFile and its position, ignores both and returns without any
 * effect.
 */
package pm.baoviet.office.ui.statement.benefit

import pm.baoviet.office.data.model.request.AttachFile

internal object BenefitFragmentSetupAttachRcvDocumentAdapterClosure2x1 : (AttachFile, Int) -> Unit {
    override fun invoke(file: AttachFile, position: Int) {
        // Intentionally does nothing
    }
}
