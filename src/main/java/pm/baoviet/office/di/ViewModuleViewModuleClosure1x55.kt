/*
 * Builds a PlanTaskViewModel per invoke call from two dependencies resolved through the captured
 * module's Koin instance registry.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.view.plantask.PlanTaskViewModel

internal class ViewModuleViewModuleClosure1x55(private val thisModule: ModuleDefinition): Function1<ParameterList,PlanTaskViewModel> {
    override fun invoke(it: ParameterList): PlanTaskViewModel {
        val dataManager: DataManager;
        // Each value is resolved right after its declaration, and DataManager is resolved before
        // SchedulerProvider, matching the constructor. Both lookups use the empty name and empty
        // parameters.
        dataManager = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager;
        val schedulerProvider: SchedulerProvider;
        schedulerProvider = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider;
        return PlanTaskViewModel(dataManager, schedulerProvider)
    }
}
