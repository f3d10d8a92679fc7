/*
 * Creates a GridViewFragViewModel on each invoke. It draws a DataManager, a SchedulerProvider and
 * a Gson from the module's Koin instance registry and supplies them to the constructor, so which
 * instances it gets depends on how the registry holds those classes.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.viewgrid.GridViewFragViewModel

internal class ViewModuleViewModuleClosure1x117 (private val module: ModuleDefinition) : Function1<ParameterList, GridViewFragViewModel>{
    override fun invoke(it: ParameterList): GridViewFragViewModel {
        // The three lookups run left to right. A wrong type from any of them throws
        // ClassCastException at its cast, before the view model exists.
        return pm.baoviet.office.ui.viewgrid.GridViewFragViewModel((module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))) as pm.baoviet.office.data.DataManager, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))) as com.utils.SchedulerProvider, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition()))) as com.google.gson.Gson)

    }
}
