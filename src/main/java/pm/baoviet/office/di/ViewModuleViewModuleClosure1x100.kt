/*
 * Produces a new NotiListViewModel per invocation, pulling DataManager, SchedulerProvider and Gson
 * out of the instance registry reached through the stored module definition's Koin context.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.noti.list.NotiListViewModel

internal class ViewModuleViewModuleClosure1x100(private val thisModule: ModuleDefinition) : (ParameterList) -> NotiListViewModel {
    /**
     * Lookups run in constructor-argument order, DataManager first and Gson last, and none uses
     * the ParameterList, so parameters supplied by a caller have no effect on the result.
     */
    override fun invoke(it: ParameterList): NotiListViewModel {
        return NotiListViewModel(
            thisModule.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, emptyParameterDefinition()))
        )
    }
}
