/*
 * Fetches the data source group as a JsonObject, maps it to a DataSourceType, and passes its
 * transport categories and proposal types to the navigator. It hides a progress dialog that it
 * does not open itself.
 */
package pm.baoviet.office.ui.statement.create.fragment

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.DataSourceType

internal class CreateStatementFagViewModelGetDanhSachPhuongTienDiChuyenClosure(val viewModel: CreateStatementFagViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getDataSourceGroupToTrinh()
                .map { t: JsonObject -> viewModel.gson.fromJson(t.toString(), DataSourceType::class.java) }
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ t: DataSourceType ->
                    viewModel.navigator.hideDialog()
                    // The transport list is delivered first, and the proposal-type choice is set
                    // up after it.
                    viewModel.navigator.getDanhSachPhuongTienDiChuyenSuccess(t.cataTranpost)
                    viewModel.navigator.initChoiceTypeStatement(t.typeProposal)
                }, { t: Throwable ->
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.showError(t.message)
                })
    }
}
