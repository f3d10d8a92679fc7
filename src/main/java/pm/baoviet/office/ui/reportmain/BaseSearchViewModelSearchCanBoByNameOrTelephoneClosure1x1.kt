/*
 * Receives the contact list from a contact search. It casts the navigator of the closure's view
 * model to BaseSearchNavigator and passes the list to searchCanBoContactSuccess.
 */
package pm.baoviet.office.ui.reportmain

import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.Contact

internal class BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure1x1(
    private val closure: BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure
) : Consumer<List<Contact>> {

    override fun accept(listContact: List<Contact>) {
        val currentNavigator = closure.viewModel.navigator
        (currentNavigator as BaseSearchNavigator).searchCanBoContactSuccess(listContact)
    }
}
