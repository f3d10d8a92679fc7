/*
 * Wraps the request for the list of vacation types as a no-argument function that returns the
 * subscription's Disposable. Success and error go to the consumer classes 1x1 and 1x2, and each is
 * given this object.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.VacationReasonModel

class CreateStatementFagViewModelGetListVacationReasonClosure(val viewModel: CreateStatementFagViewModel, val callBack: (list: List<VacationReasonModel>) -> Unit) : Function0<Disposable> {
    override fun invoke(): Disposable {
        // The dialog opens before the subscription starts, and this class never calls hideDialog
        // itself.
        viewModel.navigator.showDialog()
        return viewModel.dataManager.getListVacationType()
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(CreateStatementFagViewModelGetListVacationReasonClosure1x1(this), CreateStatementFagViewModelGetListVacationReasonClosure1x2(this))
    }
}
