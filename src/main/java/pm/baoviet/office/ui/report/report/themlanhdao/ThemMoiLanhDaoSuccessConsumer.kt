/*
 * Handles a delivered add-leader response by hiding the dialog and reporting success or failure
 * from the response status.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import android.util.Log

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.ContentResponse

internal class ThemMoiLanhDaoSuccessConsumer(private val action: LanhDaoApproveViewModelThemMoiLanhDaoClosure) :
    Consumer<ContentResponse> {

    override fun accept(response: ContentResponse) {
        Log.e("TAG", "THÊM MỚI LÃNH ĐẠO THÀNH CÔNG")
        action.viewModel.navigator.hideDialog()
        // Only status 1 counts as success. Any other value, such as 0, sends response.message to
        // the failure callback even though the request itself completed.
        if (response.status == 1) {
            action.viewModel.navigator.luuThemMoiLanhDaoSuccess()
        } else {
            action.viewModel.navigator.luuThemMoiLanhDaoFailure(response.message)
        }
    }

}
