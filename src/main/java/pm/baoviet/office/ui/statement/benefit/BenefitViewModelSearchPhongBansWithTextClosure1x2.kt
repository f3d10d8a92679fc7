/*
 * Handles a failed department search by logging the throwable, passing its possibly null message
 * to the failure callback, then hiding the dialog.
 */
package pm.baoviet.office.ui.statement.benefit

import io.reactivex.functions.Consumer

internal class BenefitViewModelSearchPhongBansWithTextClosure1x2(
        private val closure: BenefitViewModelSearchPhongBansWithTextClosure
) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()

        closure.model.navigator.getListPhongBanPhoiHopDaFailure(throwable.message)
        closure.model.navigator.hideDialog()
    }
}
