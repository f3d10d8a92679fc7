/*
 * Handles a department-search response by hiding the dialog and, for status 1, re-parsing the
 * untyped data into List<PhongBanPhoiHop> with the model's Gson. Conversion errors and other
 * statuses reach the failure callback.
 */
package pm.baoviet.office.ui.statement.benefit

import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.PhongBanPhoiHop

internal class BenefitViewModelSearchPhongBansWithTextClosure1x1(
        private val closure: BenefitViewModelSearchPhongBansWithTextClosure
) : Consumer<BVResponse> {
    @Throws(Exception::class)
    override fun accept(bvResponse: BVResponse) {
        val viewModel = closure.model
        viewModel.navigator.hideDialog()
        if (bvResponse.status == 1) {
            try {
                // round-trip the untyped data through JSON to get a typed list
                val type = object : TypeToken<List<PhongBanPhoiHop>>() {

                }.type
                val dataJsonObj = viewModel.gson.toJson(bvResponse.data)
                var listPhongBan = viewModel.gson.fromJson<List<PhongBanPhoiHop>>(dataJsonObj, type)

                // If data is null, toJson yields "null" and fromJson returns null, so !! throws
                // inside the try and the failure callback gets that exception's message.
                viewModel.navigator.getListPhongBanPhoiHopSuccess(listPhongBan!!)
            } catch (e: Exception) {
                viewModel.navigator.getListPhongBanPhoiHopDaFailure(e.message)
                e.printStackTrace()
            }

        } else {
            viewModel.navigator.getListPhongBanPhoiHopDaFailure(bvResponse.message)
        }
    }
}
