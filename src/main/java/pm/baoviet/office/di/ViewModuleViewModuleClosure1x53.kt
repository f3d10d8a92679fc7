/*
 * Makes a TaskListViewModel on each invoke call from the DataManager and SchedulerProvider held in
 * the enclosing module's Koin instance registry.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.tasklist.TaskListViewModel

internal class ViewModuleViewModuleClosure1x53(private val thisModule: ModuleDefinition): Function1<ParameterList,TaskListViewModel> {
    override fun invoke(it: ParameterList): TaskListViewModel {
        val dataManager: DataManager;
        val schedulerProvider: SchedulerProvider;
        // Both dependencies are looked up as unnamed definitions with empty parameters and are
        // cast to their declared types. A mismatch throws ClassCastException before the
        // constructor is reached.
        dataManager = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager;
        schedulerProvider = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider;
        return TaskListViewModel(dataManager, schedulerProvider)
    }
}
