/*
 * Callback that takes an attached file and an int and ignores both.
 */
package pm.baoviet.office.ui.statement.payment.pay

import pm.baoviet.office.data.model.request.AttachFile

object PayAdapterOnBindViewHolderClosure1x1x23 : Function2<AttachFile, Int, Unit> {
    override fun invoke(file: AttachFile, position: Int) {
        // do nothing
    }
}
