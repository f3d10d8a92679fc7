/*
 * Constructs an UpdateInfoViewModel when invoked, drawing a DataManager and a SchedulerProvider
 * from the Koin instance registry of the module it wraps.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.updateinfo.UpdateInfoViewModel

/**
 * Stores the module alone, so the registry it reaches at call time decides which instances are
 * injected.
 */
internal class ViewModuleViewModuleClosure1x93(val module: ModuleDefinition) : Function1<ParameterList, UpdateInfoViewModel> {

    /**
     * Both dependencies are resolved inside this call, left to right, and a failed lookup ends the
     * call with its exception.
     */
    override fun invoke(it: ParameterList): UpdateInfoViewModel {
        return UpdateInfoViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())))
    }
}
