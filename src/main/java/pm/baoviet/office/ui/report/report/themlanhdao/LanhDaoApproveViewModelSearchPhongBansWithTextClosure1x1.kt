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
     * The dialog is hidden for every status; the else branch also reports failure.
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
                // A parse exception with no message reports the default text instead.
                viewModel.navigator.getListPhongBanPhoiHopDaFailure(e.message ?: "Lỗi không xác định")
                e.printStackTrace()
            }
        } else {
            viewModel.navigator.hideDialog()
            viewModel.navigator.getListPhongBanPhoiHopDaFailure(response.message)
        }
    }
}
