/*
 * Handles a successful A search. It passes the returned contact list unchanged to the navigator's
 * searchCanBoContactSuccess.
 */
package pm.baoviet.office.ui.reportmain

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.Contact

class SearchCanBoDauMoiASuccessConsumer(private val subscription: BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure2) : Consumer<List<Contact>> {

    override fun accept(contacts: List<Contact>) {
        (subscription.viewModel.navigator as BaseSearchNavigator).searchCanBoContactSuccess(contacts)
    }

}
