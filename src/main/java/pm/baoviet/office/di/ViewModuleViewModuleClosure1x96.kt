/*
 * Supplies a SettingRemindViewModel by resolving a DataManager, a SchedulerProvider and a Gson
 * from the Koin registry of the module it holds, then passing them in that order to the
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
import pm.baoviet.office.ui.setting.remind.SettingRemindViewModel

/**
 * The module's koinContext is read only when invoke runs, so the three types must be registered by
 * then.
 */
internal class ViewModuleViewModuleClosure1x96(val module: ModuleDefinition) : Function1<ParameterList, SettingRemindViewModel> {

    /**
     * Each call makes a fresh view model; the DataManager is looked up first and the Gson last.
     */
    override fun invoke(it: ParameterList): SettingRemindViewModel {
        return SettingRemindViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, emptyParameterDefinition())))
    }
}
