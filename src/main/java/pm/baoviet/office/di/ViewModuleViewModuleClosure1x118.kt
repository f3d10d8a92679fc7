/*
 * Provides GridViewDocumentViewModel instances. Every invoke resolves a DataManager, a
 * SchedulerProvider and a Gson through the module's Koin instance registry, casts each to its
 * expected class, and calls the constructor with them in that order, producing a new view model
 * each time.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.viewgriddocument.GridViewDocumentViewModel

internal class ViewModuleViewModuleClosure1x118 (private val module: ModuleDefinition) : Function1<ParameterList, GridViewDocumentViewModel>{
    override fun invoke(it: ParameterList): GridViewDocumentViewModel {
        // If any resolve throws or its cast fails, the exception escapes invoke, the later
        // arguments are skipped, and no view model is returned.
        return pm.baoviet.office.ui.viewgriddocument.GridViewDocumentViewModel((module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))) as pm.baoviet.office.data.DataManager, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))) as com.utils.SchedulerProvider, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition()))) as com.google.gson.Gson)

    }
}
