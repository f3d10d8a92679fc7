/*
 * Produces an ApproveViewModel whenever invoked by resolving its two dependencies from the
 * captured module's Koin instance registry. Each call builds a new instance.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.approve.ApproveViewModel

internal class ViewModuleViewModuleClosure1x51(private val thisModule: ModuleDefinition): Function1<ParameterList,ApproveViewModel> {
    override fun invoke(it: ParameterList): ApproveViewModel {
        val dataManager: DataManager;
        val schedulerProvider: SchedulerProvider;
        // The lookups use the unnamed definition and empty parameters, and the results are cast so
        // they can be passed straight to the constructor in the same order.
        dataManager = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager;
        schedulerProvider = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider;
        return ApproveViewModel(dataManager, schedulerProvider)
    }
}
