/*
 * Creates ProgressHistoryViewModel instances for the container, resolving a DataManager and a
 * SchedulerProvider from the module's Koin context on every call and passing them straight to the
 * constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryViewModel

internal class ViewModuleViewModuleClosure1x74(private val module: ModuleDefinition) : Function1<ParameterList, ProgressHistoryViewModel> {
    /**
     * Adding a constructor parameter to the view model means adding a matching registry lookup
     * here, since this function supplies every argument.
     */
    override fun invoke(it: ParameterList): ProgressHistoryViewModel {
        val dataManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager
        val schedulerProvider = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
        return ProgressHistoryViewModel(dataManager, schedulerProvider)
    }
}
