/*
 * Produces a new AddPeopleViewModel on each invoke. A DataManager, a SchedulerProvider and a Gson
 * are resolved from the module's Koin instance registry and fed to the constructor, so the
 * instances are whatever the registry holds for those classes.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.chat.addpeople.AddPeopleViewModel

internal class ViewModuleViewModuleClosure1x112 (private val module: ModuleDefinition) : Function1<ParameterList, AddPeopleViewModel>{
    override fun invoke(it: ParameterList): AddPeopleViewModel {
        // The three resolutions run in argument order, DataManager, SchedulerProvider, then Gson.
        // Any lookup failure or wrong-type cast stops construction at that point.
        return pm.baoviet.office.ui.chat.addpeople.AddPeopleViewModel((module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))) as pm.baoviet.office.data.DataManager, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))) as com.utils.SchedulerProvider, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition()))) as com.google.gson.Gson)

    }
}
