/*
 * Creates a SettingNotificationViewModel when called, fetching a DataManager, a SchedulerProvider
 * and a Gson from the Koin instance registry of the wrapped module and handing them to the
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
import pm.baoviet.office.ui.setting.notification.SettingNotificationViewModel

/**
 * Keeps the module so lookups reflect whatever its koinContext holds at the moment of the call.
 */
internal class ViewModuleViewModuleClosure1x95(val module: ModuleDefinition) : Function1<ParameterList, SettingNotificationViewModel> {

    /**
     * Nothing is caught here, so a failing resolve of any of the three types stops construction
     * and propagates to the caller.
     */
    override fun invoke(it: ParameterList): SettingNotificationViewModel {
        return SettingNotificationViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, emptyParameterDefinition())))
    }
}
