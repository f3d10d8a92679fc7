/*
 * Loads choice lists and runs searches for search screens, sending every result or error message
 * to the navigator. The three task loaders share one source, dataManager.dataSourceGroupTask. Each
 * call reads it again, parses it with the injected gson, moves the work from IO to the main thread
 * and forwards a single field. The searches pass the view model and their input to separate
 * closure objects that are given to launch.
 */
package pm.baoviet.office.ui.reportmain

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DataSourceType
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.TypeSearch
import pm.baoviet.office.data.model.response.GroupDataSourceResponse
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidInputNumber

open class BaseSearchViewModel<N : BaseSearchNavigator>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson
) : BaseViewModel<N>(dataManager, schedulerProvider) {

    /**
     * Custom getter with no backing field, so each access reads dataManager.user again.
     */
    val currentUser: User
        get() = dataManager.user

    /**
     * The raw value is turned into text with toString and then parsed. A parse exception thrown
     * inside map reaches the error callback as a failure message.
     */
    fun onGetDataTaskType() {
        launch {
            dataManager.dataSourceGroupTask
                .map { gson.fromJson(it.toString(), GroupDataSourceResponse::class.java) }
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { r -> navigator.onGetTaskTypeSuccess(r.task_catalogs) },
                    { e -> navigator.onGetTaskTypeFailure(getMessageError(e)) }
                )
        }
    }

    /**
     * Same read and parse as onGetDataTaskType, but it forwards taskStatus. Each call repeats the
     * whole fetch.
     */
    fun onGetDataTaskStatus() {
        launch {
            dataManager.dataSourceGroupTask
                .map { gson.fromJson(it.toString(), GroupDataSourceResponse::class.java) }
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { r -> navigator.onGetDataTaskStatusSuccess(r.taskStatus) },
                    { e -> navigator.onGetDataTaskStatusFailure(getMessageError(e)) }
                )
        }
    }

    /**
     * Same pipeline again, forwarding task_priorities.
     */
    fun onGetDataTaskPriority() {
        launch {
            dataManager.dataSourceGroupTask
                .map { gson.fromJson(it.toString(), GroupDataSourceResponse::class.java) }
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { r -> navigator.onGetDataTaskPrioritySuccess(r.task_priorities) },
                    { e -> navigator.onGetDataTaskPriorityFailure(getMessageError(e)) }
                )
        }
    }

    /**
     * The text is passed as given, without trimming. The closure does the actual search.
     */
    fun searchListDonViWithText(textSearch: String) {
        launch(BaseSearchViewModelSearchListDonViWithTextClosure(this, textSearch))
    }

    fun searchCanBoByNameOrTelephone(typeSearch: TypeSearch?, textSearch: String, contactPage: Int) {
        // If isValidInputNumber accepts the text, " 090 123 4567 " becomes "0901234567". Any other
        // text is passed on unchanged, spaces included.
        var mTextSearch = textSearch
        // Phone numbers are searched without any spaces
        if (isValidInputNumber(textSearch)) {
            mTextSearch = textSearch.trim().replace(" ", "")
        }
        // Each TypeSearch case gets its own closure class. A null or unlisted type launches
        // nothing, so the navigator never gets a callback.
        when (typeSearch) {
            TypeSearch.CAN_BO_THUC_HIEN -> launch(BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure(this, mTextSearch, contactPage))
            TypeSearch.CAN_BO_DAU_MOI -> launch(BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure2(this, mTextSearch, contactPage))
            TypeSearch.NGUOI_DUYET -> launch(BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure3(this, mTextSearch, contactPage))
            TypeSearch.NGUOI_TRINH -> launch(BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure4(this, mTextSearch, contactPage))
            else -> {}
        }
    }

    /**
     * This source is parsed into DataSourceType, not GroupDataSourceResponse, and the whole object
     * is forwarded.
     */
    fun onGetDataSourceToTrinh() {
        launch {
            dataManager.dataSourceGroupToTrinh
                .map { gson.fromJson(it.toString(), DataSourceType::class.java) }
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { items -> navigator.getDataSourceToTrinhSuccess(items) },
                    { e -> navigator.getDataSourceToTrinhFailure(getMessageError(e)) }
                )
        }
    }

    companion object {
        /**
         * The reified TypeToken keeps generic arguments such as list element types when parsing.
         */
        private inline fun <reified T> fromJson(json: String): T = Gson().fromJson(json, object : TypeToken<T>() {}.type)

        /**
         * Serializes data to JSON and parses it back as the same type, returning an object rebuilt
         * from that JSON.
         */
        private inline fun <reified T> fromJson(data: T): T {
            val gson = Gson()
            val s = Gson().toJson(data)
            return gson.fromJson(s, object : TypeToken<T>() {}.type)
        }
    }
}
