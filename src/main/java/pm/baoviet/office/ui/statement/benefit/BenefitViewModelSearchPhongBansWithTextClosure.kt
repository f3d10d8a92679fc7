/*
 * Searches the PhongBan list for the given text when invoked, showing the model's dialog first,
 * then runs the data manager's search on the io-to-main scheduler and returns the subscription.
 */
package pm.baoviet.office.ui.statement.benefit

import io.reactivex.disposables.Disposable

internal class BenefitViewModelSearchPhongBansWithTextClosure(
        val model: BenefitViewModel,
        private val textSearch : String) : () -> Disposable {

    override fun invoke(): Disposable {
        // The dialog is shown before the request is made, so it is already up while the search
        // runs.
        model.navigator.showDialog()
        return model.dataManager.searchListPhongBanPhoiHop(textSearch)
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(BenefitViewModelSearchPhongBansWithTextClosure1x1(this), BenefitViewModelSearchPhongBansWithTextClosure1x2(this))
    }
}
