/*
 * Supplies a TimekeepingDetailViewModel by resolving its DataManager and SchedulerProvider through
 * the held module's Koin instance registry and constructing the view model with them.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.timekeepingDetail.TimekeepingDetailViewModel

internal class ViewModuleViewModuleClosure1x161(private val module: ModuleDefinition) : Function1<ParameterList, TimekeepingDetailViewModel> {
    /**
     * A fresh instance is made on every call. The lookups run at call time, and any failure they
     * raise passes to the caller uncaught.
     */
    override fun invoke(it: ParameterList): TimekeepingDetailViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        return TimekeepingDetailViewModel(manager, provider)
    }
}
