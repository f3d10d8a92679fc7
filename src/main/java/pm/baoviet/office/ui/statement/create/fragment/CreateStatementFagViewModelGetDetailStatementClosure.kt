/*
 * Loads an existing statement by its id so it can be edited. The response has a status-bearing
 * content part and a raw JSON data source. When the status is 1, the data source supplies the
 * transport list and the content data is converted to a Content for the navigator. Otherwise the
 * server message is shown. The dialog opened at the start is closed on every path.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DataSourceType
import pm.baoviet.office.data.model.StatementToEditResponse

internal class CreateStatementFagViewModelGetDetailStatementClosure(val viewModel: CreateStatementFagViewModel, val idToTrinh: String) : () -> Disposable {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.getDetailStatementToEdit(idToTrinh)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ t: StatementToEditResponse ->
                val content = t.contentResponse
                val jsonObject = t.jsonDataSource
                // Status 1 means success. Any other value shows content.message and touches
                // nothing else.
                if (content.status == 1) {
                    // The dialog is hidden here and also in the non-1 status branch.
                    viewModel.navigator.hideDialog()
                    try {
                        // If this parse or the Content conversion throws, the catch shows the
                        // exception's message. The transport list may already have been delivered
                        // when the Content conversion fails.
                        val type = viewModel.gson.fromJson(jsonObject.toString(), DataSourceType::class.java)
                        viewModel.navigator.getDanhSachPhuongTienDiChuyenSuccess(type.cataTranpost)
                        // Logs the raw data and then the converted data at error level, so both
                        // stages can be compared in logcat.
                        Log.e("===>1: ", viewModel.gson.toJson(content.data))
                        // Round-trips the raw data through JSON to convert it into a Content
                        val data = Gson().fromJson<Content>(Gson().toJson(content.data), object : TypeToken<Content>() {}.type)
                        Log.e("===>2: ", viewModel.gson.toJson(data))
                        // Receives the Content produced by the round trip on the line above.
                        viewModel.navigator.getDetailToTrinhSuccess(data)
                    } catch (e: Exception) {
                        viewModel.navigator.showError(e.message)
                        e.printStackTrace()
                    }
                } else {
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.showError(content.message)
                }
            }, { t: Throwable ->
                t.printStackTrace()
                // Request or stream failures end up here and show the throwable's message.
                viewModel.navigator.showError(t.message)
                viewModel.navigator.hideDialog()
            })
    }
}
