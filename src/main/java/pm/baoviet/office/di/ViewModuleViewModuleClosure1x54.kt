/*
 * Returns a newly constructed ViewTaskViewModel for every invocation, wiring in a DataManager and
 * a SchedulerProvider resolved from the owning module's Koin registry.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.view.ViewTaskViewModel

internal class ViewModuleViewModuleClosure1x54(private val thisModule: ModuleDefinition): Function1<ParameterList,ViewTaskViewModel> {
    override fun invoke(it: ParameterList): ViewTaskViewModel {
        val dataManager: DataManager;
        val schedulerProvider: SchedulerProvider;
        // Lookups follow the constructor's parameter order and request the default (empty-named)
        // definition without parameters. Each result is cast, so a wrong registration surfaces
        // here as ClassCastException.
        dataManager = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager;
        schedulerProvider = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider;
        return ViewTaskViewModel(dataManager, schedulerProvider)
    }
}
