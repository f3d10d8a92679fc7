/*
 * Creates a StatementViewModel when invoked, supplying a DataManager and a SchedulerProvider taken
 * from the Koin registry of the module definition it holds.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.StatementViewModel

/**
 * An instance is a Function1 from ParameterList to the view model, which is the shape of a Koin
 * definition body.
 */
internal class ViewModuleViewModuleClosure1x20(private val module: ModuleDefinition) :
        Function1<ParameterList, StatementViewModel> {

    override fun invoke(it: ParameterList): StatementViewModel {
        // The registry is reached through module.koinContext at call time, so it must be ready by
        // the first call rather than when this object is built.
        return StatementViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
