/*
 * Returns a newly constructed CreateNewGroupModel on every invoke. Its three dependencies,
 * DataManager, SchedulerProvider and Gson, are each fetched from the module's Koin instance
 * registry and cast to their declared type before being handed to the constructor.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.exchange.CreateNewGroupModel

internal class ViewModuleViewModuleClosure1x115 (private val module: ModuleDefinition) : Function1<ParameterList, CreateNewGroupModel>{
    override fun invoke(it: ParameterList): CreateNewGroupModel {
        // Each resolve is a separate registry request keyed by class. Should one return an
        // unexpected type, the cast raises ClassCastException and construction is abandoned.
        return pm.baoviet.office.ui.statement.exchange.CreateNewGroupModel((module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))) as pm.baoviet.office.data.DataManager, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))) as com.utils.SchedulerProvider, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition()))) as com.google.gson.Gson)

    }
}
