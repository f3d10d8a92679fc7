/*
 * Creates a fresh DetailJobViewModel on every call, resolving its DataManager and
 * SchedulerProvider from the registry of the Koin context owned by the module definition passed
 * in.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.jobcalendar.detail.DetailJobViewModel

internal class ViewModuleViewModuleClosure1x10(private val thisModule: ModuleDefinition) : (ParameterList) -> DetailJobViewModel {
    /**
     * Both lookups use only the class, an empty name and empty parameters; the incoming
     * ParameterList is never read, so callers cannot influence which instances are injected.
     */
    override fun invoke(it: ParameterList): DetailJobViewModel {
        return DetailJobViewModel(
            thisModule.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))
        )
    }
}
