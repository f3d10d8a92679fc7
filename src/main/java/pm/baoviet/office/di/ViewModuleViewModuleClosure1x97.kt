/*
 * Produces a SettingHomeScreenViewModel on request, looking up a DataManager, a SchedulerProvider
 * and a Gson in the Koin instance registry of the stored module and passing them positionally.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.setting.homescreen.SettingHomeScreenViewModel

/**
 * Holds the module rather than resolved instances, so every invocation performs its own three
 * lookups.
 */
internal class ViewModuleViewModuleClosure1x97(val module: ModuleDefinition) : Function1<ParameterList, SettingHomeScreenViewModel> {

    /**
     * Arguments resolve left to right, and any exception from a lookup leaves this method
     * uncaught, so no partial view model is returned.
     */
    override fun invoke(it: ParameterList): SettingHomeScreenViewModel {
        return SettingHomeScreenViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, emptyParameterDefinition())))
    }
}
