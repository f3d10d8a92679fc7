/*
 * Returns a new NotiDetailViewModel whenever it is invoked, resolving DataManager and
 * SchedulerProvider through the Koin context of the module definition kept in thisModule.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.noti.detail.NotiDetailViewModel

internal class ViewModuleViewModuleClosure1x101(private val thisModule: ModuleDefinition) : (ParameterList) -> NotiDetailViewModel {
    /**
     * Resolution is by class with an empty name and no parameters; the ParameterList argument goes
     * unused and each call yields a separate view model.
     */
    override fun invoke(it: ParameterList): NotiDetailViewModel {
        return NotiDetailViewModel(
            thisModule.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))
        )
    }
}
