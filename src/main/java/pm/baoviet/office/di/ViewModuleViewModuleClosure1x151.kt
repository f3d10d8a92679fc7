/*
 * Builds a HistoryViewModel on demand by resolving its DataManager and SchedulerProvider from the
 * Koin registry of the held module, then passing both to the constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.historyPager.HistoryViewModel

internal class ViewModuleViewModuleClosure1x151(private val module: ModuleDefinition) : Function1<ParameterList, HistoryViewModel> {
    /**
     * Every call builds a new view model. A failing resolve is not caught here, so its error goes
     * to the caller and nothing is built.
     */
    override fun invoke(it: ParameterList): HistoryViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        return HistoryViewModel(manager, provider)
    }
}
