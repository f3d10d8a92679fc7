/*
 * Handles the department search response. It closes the dialog first, then turns the untyped
 * payload into a typed list or reports a failure.
 */
package pm.baoviet.office.ui.reportmain

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.PhongBanPhoiHop

class SearchListDonViSuccessConsumer(private val subscription: BaseSearchViewModelSearchListDonViWithTextClosure) : Consumer<BVResponse> {
    
    override fun accept(response: BVResponse) {
        (subscription.viewModel.navigator as BaseSearchNavigator).hideDialog()
        // Only status 1 counts as success. Any other status sends the server's message to the
        // failure callback.
        if (response.status == 1) {
            try {
                val listType = PhongBanPhoiHopListType().type
                // The payload is serialized and parsed again with the TypeToken to get typed
                // objects. A null payload becomes "null", parses back to null, and !! then throws.
                val json = subscription.viewModel.gson.toJson(response.data)
                val listPhongBanPhoiHop = subscription.viewModel.gson.fromJson<List<PhongBanPhoiHop>>(json, listType)
                (subscription.viewModel.navigator as BaseSearchNavigator).getListDonViSuccess(listPhongBanPhoiHop!!)
            } catch (e: Exception) {
                (subscription.viewModel.navigator as BaseSearchNavigator).getListDonViFailure(e.message)
                // The catch turns both parse errors and that null case into a failure callback.
                e.printStackTrace()
            }

        } else {
            (subscription.viewModel.navigator as BaseSearchNavigator).getListDonViFailure(response.message)
        }
    }

}
