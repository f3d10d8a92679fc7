/*
 * Creates a CreateStatementViewModel when invoked, taking a DataManager and a SchedulerProvider
 * from the Koin registry of the module definition it holds.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.create.activity.CreateStatementViewModel

/**
 * As a Function1 from ParameterList to the view model, an instance has the shape of a Koin
 * definition body.
 */
internal class ViewModuleViewModuleClosure1x24(private val module: ModuleDefinition) :
        Function1<ParameterList, CreateStatementViewModel> {

    override fun invoke(it: ParameterList): CreateStatementViewModel {
        // module.koinContext is read on every call, so the Koin context must be in place by the
        // first call. Each call builds a new view model.
        return CreateStatementViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
