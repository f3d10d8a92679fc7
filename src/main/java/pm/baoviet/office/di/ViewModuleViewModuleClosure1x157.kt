/*
 * Produces a TimekeepingViewModel by fetching its DataManager and SchedulerProvider from the held
 * module's Koin instance registry, then constructing the view model with both.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.timekeeping.TimekeepingViewModel

internal class ViewModuleViewModuleClosure1x157(private val module: ModuleDefinition) : Function1<ParameterList, TimekeepingViewModel> {
    /**
     * Lookups run at call time, each with an empty parameter definition, so a missing binding
     * fails only when this view model is requested.
     */
    override fun invoke(it: ParameterList): TimekeepingViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        return TimekeepingViewModel(manager, provider)
    }
}
