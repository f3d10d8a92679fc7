/*
 * Builds a TransferTaskInGroupTaskViewModel whenever the container asks for one, taking its
 * DataManager, SchedulerProvider and Gson from the registry of the module's Koin context at call
 * time.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.tgroup.grouptask.TransferTaskInGroupTaskViewModel

internal class ViewModuleViewModuleClosure1x76(private val module: ModuleDefinition) : Function1<ParameterList, TransferTaskInGroupTaskViewModel> {
    override fun invoke(it: ParameterList): TransferTaskInGroupTaskViewModel {
        val dataManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager
        val schedulerProvider = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
        // All three lookups run before the constructor, so a failure in any of them leaves no
        // partly built view model behind.
        val gson = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson
        return TransferTaskInGroupTaskViewModel(dataManager, schedulerProvider, gson)
    }
}
