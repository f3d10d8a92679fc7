/*
 * An RxJava Consumer that reaches the view model through the closure it holds and reads the
 * navigator on each call.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.ContactModel

// Passes the contacts found by name to the navigator.
internal class CreateStatementFagViewModelGetAllUserByNameClosure1x1(
    private val closure: CreateStatementFagViewModelGetAllUserByNameClosure
) : Consumer<List<ContactModel>> {
    override fun accept(list: List<ContactModel>) {
        val navigator = closure.viewModel.navigator
        // The list is passed on unchanged, including when it is empty.
        navigator.getContactListSuccess(list)
    }
}
