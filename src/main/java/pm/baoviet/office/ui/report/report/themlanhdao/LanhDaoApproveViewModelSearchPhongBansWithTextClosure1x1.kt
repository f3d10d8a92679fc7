package pm.baoviet.office.ui.report.report.themlanhdao

import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.PhongBanPhoiHop

// Parses the search response data into the list of departments shown to the user.
internal class LanhDaoApproveViewModelSearchPhongBansWithTextClosure1x1(
    private val closure: LanhDaoApproveViewModelSearchPhongBansWithTextClosure
) : Consumer<BVResponse> {
    /**
     * Only status 1 hides the dialog here; the else branch reports failure but leaves it showing.
     */
    override fun accept(response: BVResponse) {
        val viewModel = closure.viewModel
        if (response.status == 1) {
            viewModel.navigator.hideDialog()
            try {
                val type =
                    object : TypeToken<List<PhongBanPhoiHop>>() {
                    }.type
                // Round-trips the untyped data through JSON so Gson can build PhongBanPhoiHop
                // objects from generic maps.
                val jsonElement = viewModel.gson.toJson(response.data)
                val list: List<PhongBanPhoiHop> = viewModel.gson.fromJson(jsonElement, type)
                viewModel.navigator.getListPhongBanPhoiHopSuccess(list)
            } catch (e: Exception) {
                // A parse exception with no message makes this line throw inside the consumer.
                viewModel.navigator.getListPhongBanPhoiHopDaFailure(e.message!!)
                e.printStackTrace()
            }
        } else {
            viewModel.navigator.getListPhongBanPhoiHopDaFailure(response.message)
        }
    }
}
