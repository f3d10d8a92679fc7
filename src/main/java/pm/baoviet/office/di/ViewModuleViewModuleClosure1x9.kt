/*
 * Creates an AddTaskViewModel from two registry lookups, a DataManager and then a
 * SchedulerProvider, taken from the Koin context of the wrapped module each time the function
 * runs.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.jobcalendar.add.AddTaskViewModel

internal class ViewModuleViewModuleClosure1x9(val module: ModuleDefinition) : Function1<ParameterList, AddTaskViewModel> {

    /**
     * Each call constructs a new view model, and Kotlin evaluates arguments left to right, so the
     * DataManager is resolved before the SchedulerProvider.
     */
    override fun invoke(it: ParameterList): AddTaskViewModel {
        return AddTaskViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())))
    }
}
