/*
 * Supplies GroupTaskViewModel instances to the container: on each call it resolves a DataManager,
 * a SchedulerProvider and a Gson from the module's instance registry and passes them, in that
 * order, to the view model constructor.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.gtask.GroupTaskViewModel

internal class ViewModuleViewModuleClosure1x70(private val module: ModuleDefinition) : Function1<ParameterList, GroupTaskViewModel> {
    override fun invoke(it: ParameterList): GroupTaskViewModel {
        val dataManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager
        val schedulerProvider = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
        // Each resolved value is cast to its requested class, so a mismatched registration
        // surfaces as a ClassCastException here rather than later inside the view model.
        val gson = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson
        return GroupTaskViewModel(dataManager, schedulerProvider, gson)
    }
}
