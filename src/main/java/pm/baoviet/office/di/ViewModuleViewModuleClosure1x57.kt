/*
 * Produces a TaskProgressViewModel by fetching a DataManager, a SchedulerProvider and a Gson from
 * the captured module's Koin instance registry and passing them in that order to the constructor.
 * A separate view model results from each call of invoke.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.view.progress.progress.TaskProgressViewModel

internal class ViewModuleViewModuleClosure1x57(private val thisModule: ModuleDefinition): Function1<ParameterList,TaskProgressViewModel> {
    override fun invoke(it: ParameterList): TaskProgressViewModel {
        val dataManager: DataManager;
        // Lookups are keyed by class with an empty name and no parameters. A cast follows each
        // lookup, so a definition of the wrong type fails here with ClassCastException rather than
        // inside the view model.
        dataManager = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager;
        val schedulerProvider: SchedulerProvider;
        schedulerProvider = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider;
        val gson: Gson;
        gson = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson;
        return TaskProgressViewModel(dataManager, schedulerProvider, gson)
    }
}
