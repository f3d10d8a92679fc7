/*
 * Creates a StatementFragViewModel when invoked from three objects looked up in the Koin registry
 * of the module definition it holds: a DataManager, a SchedulerProvider and a Gson.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.statement.StatementFragViewModel

/**
 * Only the module definition is kept, and each dependency is looked up anew on every invoke.
 */
internal class ViewModuleViewModuleClosure1x21(private val module: ModuleDefinition) :
        Function1<ParameterList, StatementFragViewModel> {

    override fun invoke(it: ParameterList): StatementFragViewModel {
        // Lookups run in argument order, with Gson last. A lookup that throws stops the call, so
        // no view model is returned.
        return StatementFragViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<Gson>(
                InstanceRequest("", Gson::class, null, emptyParameterDefinition())
            )
        )
    }
}
