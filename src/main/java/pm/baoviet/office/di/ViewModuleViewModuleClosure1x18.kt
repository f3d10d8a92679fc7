/*
 * Creates an AllDepartmentStatementViewModel on each call, fetching a DataManager and a
 * SchedulerProvider from the Koin registry of the stored module definition.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.groupstatement.alldepartmentstatement.AllDepartmentStatementViewModel

/**
 * Holding the ModuleDefinition instead of the resolved objects puts off every lookup until call
 * time.
 */
internal class ViewModuleViewModuleClosure1x18(private val module: ModuleDefinition) :
        Function1<ParameterList, AllDepartmentStatementViewModel> {

    /**
     * Each call asks the registry afresh and constructs a new view model, with DataManager
     * resolved before SchedulerProvider.
     */
    override fun invoke(it: ParameterList): AllDepartmentStatementViewModel {
        return AllDepartmentStatementViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
