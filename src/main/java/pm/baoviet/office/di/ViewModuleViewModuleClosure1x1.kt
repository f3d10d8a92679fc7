/*
 * Builds a new SplashViewModel each time it is invoked, taking its DataManager, SchedulerProvider
 * and Gson from the instance registry of the Koin context that belongs to the module definition
 * given at construction.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.splash.SplashViewModel

internal class ViewModuleViewModuleClosure1x1(private val thisModule: ModuleDefinition) : (ParameterList) -> SplashViewModel {
    /**
     * Each dependency is resolved by class alone, with an empty name and empty parameters, so the
     * ParameterList argument is never read; lookups run in constructor-argument order.
     */
    override fun invoke(it: ParameterList): SplashViewModel {
        return SplashViewModel(
            thisModule.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, emptyParameterDefinition()))
        )
    }
}
