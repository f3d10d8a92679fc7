/*
 * Builds an AccountFragViewModel on demand for the dependency container, pulling a DataManager and
 * a SchedulerProvider out of the module's instance registry each time it is invoked and handing
 * them to the constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.account.account.AccountFragViewModel

/**
 * Holds the module definition only to reach its Koin context at call time, so lookups see the
 * registry as it stands when invoke runs.
 */
internal class ViewModuleViewModuleClosure1x69(private val module: ModuleDefinition) : Function1<ParameterList, AccountFragViewModel> {
    override fun invoke(it: ParameterList): AccountFragViewModel {
        val dataManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager
        val schedulerProvider = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
        return AccountFragViewModel(dataManager, schedulerProvider)
    }
}
