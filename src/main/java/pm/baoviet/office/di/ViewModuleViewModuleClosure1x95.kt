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
 * Builds a SettingNotificationViewModel from DataManager, SchedulerProvider and Gson, resolved
 * through the module's Koin context.
 */
internal class ViewModuleViewModuleClosure1x95(val module: ModuleDefinition) : Function1<ParameterList, SettingNotificationViewModel> {

    /**
     * Resolution order follows the arguments: DataManager, SchedulerProvider, Gson. Any failed
     * lookup prevents the remaining ones and the construction.
     */
    override fun invoke(it: ParameterList): SettingNotificationViewModel {
        val managerDefinition = module
        val managerFunction = emptyParameterDefinition()
        // The empty name and empty parameter definition request each dependency by type only.
        return SettingNotificationViewModel(managerDefinition.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, managerFunction)), run {
                val providerDefinition = module
                val providerFunction = emptyParameterDefinition()
                providerDefinition.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, providerFunction))
            }, run {
                val gsonDefinition = module
                val gsonFunction = emptyParameterDefinition()
                gsonDefinition.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, gsonFunction))
            })
    }
}
