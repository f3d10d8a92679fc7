/*
 * Supplies SplitGroupViewModel instances: each invoke resolves DataManager, SchedulerProvider and
 * Gson from the module's instance registry, casts them to those classes and constructs the view
 * model with them.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.split.splitgroup.SplitGroupViewModel

/**
 * Implements Function1 so the container can call it like a lambda that takes a ParameterList and
 * returns the view model, with all three dependencies drawn from the registry.
 */
internal class ViewModuleViewModuleClosure1x75(private val module: ModuleDefinition) : Function1<ParameterList, SplitGroupViewModel> {
    override fun invoke(it: ParameterList): SplitGroupViewModel {
        val dataManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager
        val schedulerProvider = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
        val gson = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson
        return SplitGroupViewModel(dataManager, schedulerProvider, gson)
    }
}
