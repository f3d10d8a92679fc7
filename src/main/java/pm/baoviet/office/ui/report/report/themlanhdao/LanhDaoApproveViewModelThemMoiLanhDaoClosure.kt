/*
 * Submits a new approving leader: the dialog is shown, then addNewLanhDaoCapTrenDuyetToTrinh runs
 * through the IO-to-main scheduler. ThemMoiLanhDaoSuccessConsumer and
 * ThemMoiLanhDaoFailureConsumer get this closure and reach the navigator through viewModel.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.ContentAddLanhDao

internal class LanhDaoApproveViewModelThemMoiLanhDaoClosure(
    val viewModel: LanhDaoApproveViewModel,
    private val contentAddLanhDao: ContentAddLanhDao
) :
    () -> Disposable {

    override fun invoke(): Disposable {
        // The dialog is shown before subscribing, so each consumer must hide it when its callback
        // runs.
        viewModel.navigator.showDialog()

        return viewModel.dataManager
            .addNewLanhDaoCapTrenDuyetToTrinh(contentAddLanhDao)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                ThemMoiLanhDaoSuccessConsumer(this),
                ThemMoiLanhDaoFailureConsumer(this)
            )
    }

}
