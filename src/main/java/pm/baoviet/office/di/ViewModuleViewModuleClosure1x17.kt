package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.groupstatement.awaitingstatement.AwaitingStatementViewModel

internal class ViewModuleViewModuleClosure1x17(private val module: ModuleDefinition) : Function1<ParameterList, AwaitingStatementViewModel> {
    override fun invoke(it: ParameterList): AwaitingStatementViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        return AwaitingStatementViewModel(manager, provider)
    }
}
