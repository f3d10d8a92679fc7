/*
 * Constructs DetailMyTaskViewModel for the dependency container by resolving DataManager,
 * SchedulerProvider and Gson from the module's instance registry and passing them in constructor
 * order.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.tgroup.detailmytask.DetailMyTaskViewModel

internal class ViewModuleViewModuleClosure1x77(private val module: ModuleDefinition) : Function1<ParameterList, DetailMyTaskViewModel> {
    /**
     * Every call repeats the three lookups and returns a new view model object.
     */
    override fun invoke(it: ParameterList): DetailMyTaskViewModel {
        val dataManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager
        val schedulerProvider = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
        // A registry entry that is not a Gson makes this cast throw ClassCastException.
        val gson = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson
        return DetailMyTaskViewModel(dataManager, schedulerProvider, gson)
    }
}
