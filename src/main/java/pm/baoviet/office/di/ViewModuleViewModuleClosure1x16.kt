/*
 * Builds a GroupStatementViewModel from three dependencies resolved by type in the held module's
 * Koin context. DataManager, SchedulerProvider and Gson are passed to the constructor in that
 * order.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.groupstatement.GroupStatementViewModel

internal class ViewModuleViewModuleClosure1x16(private val module: ModuleDefinition) : Function1<ParameterList, GroupStatementViewModel> {
    /**
     * Each call constructs a new instance. The three lookups run one after another, and an
     * uncaught failure in any of them ends the call before the constructor runs.
     */
    override fun invoke(it: ParameterList): GroupStatementViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        val gson: Gson = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", Gson::class, null, emptyParameterDefinition())
        )
        return GroupStatementViewModel(manager, provider, gson)
    }
}
