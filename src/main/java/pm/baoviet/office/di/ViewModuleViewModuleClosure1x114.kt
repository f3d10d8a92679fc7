/*
 * Builds a GroupInfoViewModel whenever invoked. It resolves a DataManager, then a
 * SchedulerProvider, then a Gson from the module's Koin instance registry and passes them to the
 * constructor, so the created view model always shares those registry-supplied instances.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel

internal class ViewModuleViewModuleClosure1x114 (private val module: ModuleDefinition) : Function1<ParameterList, GroupInfoViewModel>{
    override fun invoke(it: ParameterList): GroupInfoViewModel {
        // Argument evaluation is left to right. A failure resolving DataManager means
        // SchedulerProvider and Gson are never looked up, and a type mismatch throws at its cast.
        return pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel((module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))) as pm.baoviet.office.data.DataManager, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))) as com.utils.SchedulerProvider, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition()))) as com.google.gson.Gson)

    }
}
