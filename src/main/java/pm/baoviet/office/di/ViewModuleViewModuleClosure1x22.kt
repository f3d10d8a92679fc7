/*
 * Creates a DetailStatementViewModel on each call, with a DataManager and a SchedulerProvider
 * resolved from the Koin registry of the stored module definition.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.detail.DetailStatementViewModel

/**
 * The Function1 shape, with a ParameterList in and a view model out, matches a Koin definition
 * body.
 */
internal class ViewModuleViewModuleClosure1x22(private val module: ModuleDefinition) :
        Function1<ParameterList, DetailStatementViewModel> {

    override fun invoke(it: ParameterList): DetailStatementViewModel {
        // Each call resolves both dependencies at call time, DataManager first, and constructs a
        // new view model.
        return DetailStatementViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
