/*
 * Factory function for SetNameNewGroupModel. Each call looks up a DataManager, a SchedulerProvider
 * and a Gson in the module's Koin instance registry, casts them, and passes them positionally to
 * the constructor, giving a fresh model per invoke.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.exchange.SetNameNewGroupModel

internal class ViewModuleViewModuleClosure1x116 (private val module: ModuleDefinition) : Function1<ParameterList, SetNameNewGroupModel>{
    override fun invoke(it: ParameterList): SetNameNewGroupModel {
        // Resolution order follows the argument list. An exception in any lookup or cast
        // propagates out of invoke and no SetNameNewGroupModel is returned.
        return pm.baoviet.office.ui.statement.exchange.SetNameNewGroupModel((module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))) as pm.baoviet.office.data.DataManager, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))) as com.utils.SchedulerProvider, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition()))) as com.google.gson.Gson)

    }
}
