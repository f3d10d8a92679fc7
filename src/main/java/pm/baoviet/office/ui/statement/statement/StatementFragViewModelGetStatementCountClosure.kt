/*
 * Fetches the personal statement count and hands it to the navigator. The progress dialog is shown
 * before the request, the Single is composed with the scheduler provider's ioToMainSingleScheduler
 * transformer, and each consumer hides the dialog first. A response with status 1 has its data
 * turned into a StatementCountResponse and passed to onGetStatementCountSuccess. Any other status,
 * or an error from the stream, goes to onGetStatementCountFailure with a message.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.response.StatementCountResponse
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelGetStatementCountClosure(
        private val model: StatementFragViewModel) : Function0<Disposable> {

    override fun invoke(): Disposable {
        model.navigator.showDialog()

        return model.dataManager
                .statementCountOfPersonal
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer { response ->
                    model.navigator.hideDialog()

                    // Only status 1 is treated as success; for example, status 0 skips parsing and
                    // forwards response.message unchanged.
                    if (response.status == 1) {
                        try {
                            val statementCountResponse: StatementCountResponse

                            // The untyped data is serialized as a map and parsed back into the typed response
                            statementCountResponse = model.gson.fromJson<StatementCountResponse>(model.gson.toJson(response.data, Map::class.java), StatementCountResponse::class.java)

                            model.navigator.onGetStatementCountSuccess(statementCountResponse)
                        } catch (e: Exception) {
                        }

                    } else {
                        model.navigator.onGetStatementCountFailure(response.message)
                    }
                }, Consumer { throwable ->
                    model.navigator.hideDialog()
                    throwable.printStackTrace()
                    // The stream error is printed first, then reduced to a message string through
                    // getMessageError.
                    model.navigator.onGetStatementCountFailure(throwable.getMessageError())
                })
    }
}
