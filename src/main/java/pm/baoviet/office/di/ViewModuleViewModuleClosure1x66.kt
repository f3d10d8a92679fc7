/*
 * Supplies Koin with a factory for LoginFragViewModel: each invocation resolves a DataManager, a
 * SchedulerProvider and a Gson through the registry of the held ModuleDefinition. It constructs
 * the view model with those three arguments in that order.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.login.login.LoginFragViewModel

internal class ViewModuleViewModuleClosure1x66(private val thisModule: ModuleDefinition): (ParameterList) -> LoginFragViewModel {

    /**
     * Lookups run in argument order, DataManager first and Gson last, each with empty parameters;
     * a result that is not of its requested class makes the cast throw ClassCastException.
     */
    override fun invoke(it: ParameterList): LoginFragViewModel {
        return LoginFragViewModel(
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as DataManager
                ,
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as SchedulerProvider
                ,
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as Gson
        )
    }
}
