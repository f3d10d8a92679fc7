/*
 * Handles a failed department search. It reports the raw message, which may be null, and then
 * closes the progress dialog.
 */
package pm.baoviet.office.ui.reportmain

import io.reactivex.functions.Consumer

class SearchListDonViErrorConsumer(private val subscription: BaseSearchViewModelSearchListDonViWithTextClosure) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
        (subscription.viewModel.navigator as BaseSearchNavigator).getListDonViFailure(t.message)
        (subscription.viewModel.navigator as BaseSearchNavigator).hideDialog()
    }
}
