/*
 * Reroutes every navigator call of MultiSelectExecutorViewModel to its own userNavigator, and
 * searches with getAllUserByNameV2 in place of getAllUserByName. The input cleanup and the user id
 * still come from the base class.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError

/**
 * MultiSelectExecutorViewModel for MultiSelectExecutorUserDialog, whose search results are
 * ContactModel; the shared layout binds it as a MultiSelectExecutorViewModel.
 */
class MultiSelectExecutorUserViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    gson: Gson
) : MultiSelectExecutorViewModel(dataManager, schedulerProvider, gson) {

    private lateinit var userNavigator: MultiSelectExecutorUserNavigator

    /**
     * An overload, not the base setter. It must run before any click or search, since reading the
     * lateinit userNavigator before it is set throws.
     */
    fun setNavigator(navigator: MultiSelectExecutorUserNavigator) {
        userNavigator = navigator
    }

    override fun select() {
        userNavigator.select()
    }

    override fun cancel() {
        userNavigator.cancel()
    }

    /**
     * Does not call the base search, so the base navigator's contact-list callbacks are never
     * reached for this dialog.
     */
    override fun getAllUserByName(name: String, page: Int) {
        launch {
            dataManager.getAllUserByNameV2(searchInput(name), page, userId.toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    userNavigator.getContactListSuccess(it)
                }, {
                    userNavigator.getContactListFailed(it.getMessageError())
                })
        }
    }
}
