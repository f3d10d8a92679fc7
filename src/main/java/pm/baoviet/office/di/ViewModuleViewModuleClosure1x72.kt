/*
 * Produces a new UpdateProgressGroupTaskViewModel whenever invoked, fetching a DataManager and a
 * SchedulerProvider from the module's instance registry; unlike the Gson-taking factories beside
 * it, this view model gets only these two.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.tgroup.updateprogress.UpdateProgressGroupTaskViewModel

internal class ViewModuleViewModuleClosure1x72(private val module: ModuleDefinition) : Function1<ParameterList, UpdateProgressGroupTaskViewModel> {
    override fun invoke(it: ParameterList): UpdateProgressGroupTaskViewModel {
        val dataManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager
        val schedulerProvider = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
        // Each invoke returns a separate view model object; whether the dependencies are shared
        // depends on how the registry provides them.
        return UpdateProgressGroupTaskViewModel(dataManager, schedulerProvider)
    }
}
