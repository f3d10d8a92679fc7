/*
 * Handles a failed add-leader request by logging it, reporting e.message to the navigator and
 * hiding the dialog.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import android.util.Log

import io.reactivex.functions.Consumer

internal class ThemMoiLanhDaoFailureConsumer(private val action: LanhDaoApproveViewModelThemMoiLanhDaoClosure) :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e("TAG", "THÊM MỚI LÃNH ĐẠO THẤT BẠI")
        e.printStackTrace()
        // e.message can be null, which is why luuThemMoiLanhDaoFailure takes a String?.
        action.viewModel.navigator.luuThemMoiLanhDaoFailure(e.message)
        action.viewModel.navigator.hideDialog()
    }
}
