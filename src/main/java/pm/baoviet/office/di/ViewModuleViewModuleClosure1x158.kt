/*
 * Supplies a TimekeepingHistoryViewModel: each invoke resolves a DataManager and a
 * SchedulerProvider from the Koin context of the stored module definition and passes them to the
 * constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.timekeepingHistory.TimekeepingHistoryViewModel

internal class ViewModuleViewModuleClosure1x158(private val module: ModuleDefinition) : Function1<ParameterList, TimekeepingHistoryViewModel> {
    /**
     * A new instance comes back from every call. No error handling surrounds the resolves, so a
     * lookup failure stops construction and reaches the caller.
     */
    override fun invoke(it: ParameterList): TimekeepingHistoryViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        return TimekeepingHistoryViewModel(manager, provider)
    }
}
