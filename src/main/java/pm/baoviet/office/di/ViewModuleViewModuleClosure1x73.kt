/*
 * Builds a TaskPersonalViewModel for the dependency container from three registry lookups,
 * DataManager, SchedulerProvider and Gson, performed in that order each time the function is
 * called.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.personal.TaskPersonalViewModel

internal class ViewModuleViewModuleClosure1x73(private val module: ModuleDefinition) : Function1<ParameterList, TaskPersonalViewModel> {
    override fun invoke(it: ParameterList): TaskPersonalViewModel {
        val dataManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager
        val schedulerProvider = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
        // The Gson instance comes from the same registry as the other two, so changing its
        // registration alters how this view model is wired; a non-Gson result fails the cast.
        val gson = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson
        return TaskPersonalViewModel(dataManager, schedulerProvider, gson)
    }
}
