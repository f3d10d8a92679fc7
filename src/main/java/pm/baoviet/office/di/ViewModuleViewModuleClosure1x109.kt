/*
 * Supplies ViewImageViewModel instances. Each invoke resolves a DataManager and a
 * SchedulerProvider from the module's Koin instance registry and passes them to the constructor,
 * so every call builds a fresh view model.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.viewimage.ViewImageViewModel

internal class ViewModuleViewModuleClosure1x109 (private val module: ModuleDefinition) : Function1<ParameterList, ViewImageViewModel>{
    override fun invoke(it: ParameterList): ViewImageViewModel {
        // Arguments resolve left to right. If the registry hands back an object of another type,
        // the cast throws ClassCastException before the constructor runs.
        return pm.baoviet.office.ui.viewimage.ViewImageViewModel((module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))) as pm.baoviet.office.data.DataManager, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))) as com.utils.SchedulerProvider)

    }
}
