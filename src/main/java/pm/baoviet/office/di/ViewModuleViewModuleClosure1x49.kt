/*
 * Builds a HistoryReportViewModel on demand by pulling three dependencies out of the owning
 * module's Koin instance registry and passing them to the constructor. Each call of invoke
 * constructs a new view model object, while the dependencies are whatever the registry hands back.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.history.HistoryReportViewModel

internal class ViewModuleViewModuleClosure1x49(private val thisModule: ModuleDefinition): Function1<ParameterList,HistoryReportViewModel> {
    override fun invoke(it: ParameterList): HistoryReportViewModel {
        val dataManager: DataManager;
        val schedulerProvider: SchedulerProvider;
        val gson: Gson;
        // Each lookup asks for the unnamed definition of the given class with empty parameters.
        // The cast throws ClassCastException if the registry returns some other type.
        dataManager = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager;
        schedulerProvider = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider;
        gson = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson;
        return HistoryReportViewModel(dataManager, schedulerProvider, gson)
    }
}
