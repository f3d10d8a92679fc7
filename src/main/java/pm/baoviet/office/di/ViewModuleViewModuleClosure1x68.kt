/*
 * Supplies Koin with a factory for ChangePasswordViewModel, resolving a DataManager and then a
 * SchedulerProvider from the instance registry of the held ModuleDefinition and passing them to
 * the constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.account.password.ChangePasswordViewModel

internal class ViewModuleViewModuleClosure1x68(private val thisModule: ModuleDefinition): (ParameterList) -> ChangePasswordViewModel {

    /**
     * Both dependencies are looked up again on each invocation with empty parameter definitions;
     * each is cast to its requested class, so a mismatched registration throws ClassCastException.
     */
    override fun invoke(it: ParameterList): ChangePasswordViewModel {
        return ChangePasswordViewModel(
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as DataManager
                ,
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as SchedulerProvider
        )
    }
}
