/*
 * Builds a SettingTaskTypeViewModel when invoked by resolving a DataManager, a SchedulerProvider
 * and a Gson from the Koin registry reached through the given module and handing them to its
 * constructor.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.setting.tasktype.SettingTaskTypeViewModel

/**
 * Only the module is stored; its koinContext is consulted afresh on each call.
 */
internal class ViewModuleViewModuleClosure1x98(val module: ModuleDefinition) : Function1<ParameterList, SettingTaskTypeViewModel> {

    /**
     * A new instance comes back each time, with lookups in argument order, and a failed resolve
     * propagates out uncaught.
     */
    override fun invoke(it: ParameterList): SettingTaskTypeViewModel {
        return SettingTaskTypeViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, emptyParameterDefinition())))
    }
}
