/*
 * Supplies Koin with a factory for LeftMenuViewModel, pulling a DataManager and then a
 * SchedulerProvider from the instance registry of the held ModuleDefinition and handing them to
 * the constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.drawer.LeftMenuViewModel

internal class ViewModuleViewModuleClosure1x6(private val thisModule: ModuleDefinition): (ParameterList) -> LeftMenuViewModel {

    /**
     * Dependencies are resolved on every call, with no parameters passed to the registry, and each
     * result is cast to its expected type, which throws ClassCastException on a mismatch.
     */
    override fun invoke(it: ParameterList): LeftMenuViewModel {
        return LeftMenuViewModel(
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as DataManager
                ,
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as SchedulerProvider
        )
    }
}
