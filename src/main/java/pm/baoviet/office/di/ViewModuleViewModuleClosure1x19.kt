/*
 * Creates a CombineDepartmentStatementViewModel on each call from a DataManager and a
 * SchedulerProvider looked up in the Koin registry of the stored module definition.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement.CombineDepartmentStatementViewModel

/**
 * Its Function1 shape, from ParameterList to the view model, matches a Koin definition body, so an
 * instance can be handed to Koin as the factory.
 */
internal class ViewModuleViewModuleClosure1x19(private val module: ModuleDefinition) :
        Function1<ParameterList, CombineDepartmentStatementViewModel> {

    override fun invoke(it: ParameterList): CombineDepartmentStatementViewModel {
        // Both lookups go through module.koinContext.instanceRegistry at call time. A lookup that
        // throws ends the call before the constructor runs.
        return CombineDepartmentStatementViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
