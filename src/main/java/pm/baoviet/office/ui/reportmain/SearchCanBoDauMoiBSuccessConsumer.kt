/*
 * Handles a successful B search. It passes the contact list unchanged to the navigator's
 * searchCanBoContactSuccess.
 */
package pm.baoviet.office.ui.reportmain

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.Contact

class SearchCanBoDauMoiBSuccessConsumer(private val subscription: BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure3) : Consumer<List<Contact>> {

    override fun accept(contacts: List<Contact>) {
        (subscription.viewModel.navigator as BaseSearchNavigator).searchCanBoContactSuccess(contacts)
    }

}
