/*
 * Acts as the factory the dependency container invokes to obtain a TaskGroupViewModel, resolving
 * DataManager, SchedulerProvider and Gson from the module's Koin context and passing them to the
 * constructor.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.tgroup.TaskGroupViewModel

/**
 * Stores the module definition so every invoke reads the current instance registry rather than
 * instances captured when this object was built.
 */
internal class ViewModuleViewModuleClosure1x71(private val module: ModuleDefinition) : Function1<ParameterList, TaskGroupViewModel> {
    override fun invoke(it: ParameterList): TaskGroupViewModel {
        val dataManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager
        val schedulerProvider = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
        val gson = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson
        return TaskGroupViewModel(dataManager, schedulerProvider, gson)
    }
}
