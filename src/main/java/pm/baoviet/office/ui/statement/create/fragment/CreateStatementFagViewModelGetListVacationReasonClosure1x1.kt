/*
 * Handles a successful vacation-reason request: it hides the dialog and then passes the list,
 * unchanged, to the callback held by the owning closure.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.VacationReasonModel

internal class CreateStatementFagViewModelGetListVacationReasonClosure1x1(private val action: CreateStatementFagViewModelGetListVacationReasonClosure) : Consumer<List<VacationReasonModel>> {
    override fun accept(t: List<VacationReasonModel>) {
        action.viewModel.navigator.hideDialog()
        action.callBack.invoke(t)
    }
}
