/*
 * Searches for PhongBanPhoiHop entries that match the text while a progress dialog is showing. It
 * checks the BVResponse status, then turns the untyped data into a typed list for the navigator.
 * Every failure route ends in getListPhongBanPhoiHopDaFailure: a non-1 status, a conversion
 * exception or a stream error.
 */
package pm.baoviet.office.ui.statement.create.fragment

import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.PhongBanPhoiHop

class CreateStatementFagViewModelSearchPhongBansWithTextClosure(private val viewModel: CreateStatementFagViewModel, private val textSearch: String): Function0<Disposable> {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.searchListPhongBanPhoiHop(textSearch)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer<BVResponse> { response ->
                    viewModel.navigator.hideDialog()
                    // Only status 1 counts as success. Any other value, such as 0, reports the
                    // response's own message instead.
                    if (response.status != 1) {
                        viewModel.navigator.getListPhongBanPhoiHopDaFailure(response.message)
                    } else {
                        try {
                            // The anonymous TypeToken subclass keeps the generic
                            // List<PhongBanPhoiHop> type at runtime, which a plain class literal
                            // would lose.
                            val listType = object : TypeToken<List<PhongBanPhoiHop>>() {
                            }.type
                            // The data is serialized back to JSON and parsed again, so the untyped
                            // data is rebuilt as PhongBanPhoiHop objects.
                            val listPhongBan = viewModel.gson.fromJson<List<PhongBanPhoiHop>>(viewModel.gson.toJson(response.data), listType)

                            (viewModel.navigator.getListPhongBanPhoiHopSuccess(listPhongBan!!))
                        } catch (e: Exception) {
                            // Exceptions thrown here, including one from a null result, become a
                            // failure callback and do not reach the error consumer.
                            viewModel.navigator.getListPhongBanPhoiHopDaFailure(e.message)
                            e.printStackTrace()
                        }

                    }
                }, Consumer<Throwable> { throwable ->
                    throwable.printStackTrace()
                    viewModel.navigator.getListPhongBanPhoiHopDaFailure(throwable.message)
                    viewModel.navigator.hideDialog()
                })
    }

}
