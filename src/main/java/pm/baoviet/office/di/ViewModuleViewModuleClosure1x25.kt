/*
 * Creates a CreateStatementFagViewModel when invoked, resolving a DataManager, a SchedulerProvider
 * and a Gson, in that order, from the Koin registry of the module definition it holds.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.create.fragment.CreateStatementFagViewModel

/**
 * Holds the module definition alone, so building this object resolves nothing and each invoke
 * performs its three lookups afresh.
 */
internal class ViewModuleViewModuleClosure1x25(private val module: ModuleDefinition) :
        Function1<ParameterList, CreateStatementFagViewModel> {

    override fun invoke(it: ParameterList): CreateStatementFagViewModel {
        // Arguments are evaluated left to right. If the DataManager or SchedulerProvider lookup
        // throws, Gson is never resolved and no view model is built.
        return CreateStatementFagViewModel(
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
