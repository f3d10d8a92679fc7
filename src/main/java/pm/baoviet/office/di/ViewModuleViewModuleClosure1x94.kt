/*
 * Builds a CheckAccountViewModel on demand by resolving a DataManager, a SchedulerProvider and a
 * Gson through the Koin registry of the held module and passing them positionally to the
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
import pm.baoviet.office.ui.login.checkaccount.CheckAccountViewModel

/**
 * The registry is reached through the module each time, so nothing is captured when this object is
 * made.
 */
internal class ViewModuleViewModuleClosure1x94(val module: ModuleDefinition) : Function1<ParameterList, CheckAccountViewModel> {

    override fun invoke(it: ParameterList): CheckAccountViewModel {
        // Resolution order follows argument order: DataManager, SchedulerProvider, Gson; each call
        // yields a new view model.
        return CheckAccountViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, emptyParameterDefinition())))
    }
}
