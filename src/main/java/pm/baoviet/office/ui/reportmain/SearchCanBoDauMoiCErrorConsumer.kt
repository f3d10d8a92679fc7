/*
 * Handles a failed C search. It logs the throwable and reports getMessageError's text through
 * searchCanBoContactFailure.
 */
package pm.baoviet.office.ui.reportmain

import io.reactivex.functions.Consumer

import pm.baoviet.office.utils.getMessageError

class SearchCanBoDauMoiCErrorConsumer(private val subscription:BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure4) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
        (subscription.viewModel.navigator as BaseSearchNavigator).searchCanBoContactFailure(t.getMessageError())
    }

}
