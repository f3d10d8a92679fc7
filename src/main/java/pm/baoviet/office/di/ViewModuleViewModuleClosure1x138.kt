/*
 * Creates a TaskStorageViewModel each time invoke runs, feeding it the DataManager,
 * SchedulerProvider and Gson that the stored ModuleDefinition's Koin context resolves.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.luutru.TaskStorageViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x138(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, TaskStorageViewModel> {
    /**
     * Adding a constructor dependency means adding one more resolve-and-cast here in the matching
     * position. A registry entry of the wrong type surfaces as ClassCastException from the cast,
     * and the ParameterList stays unused.
     */
    override fun invoke(it: ParameterList): TaskStorageViewModel = TaskStorageViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class,
                null, emptyParameterDefinition())) as DataManager,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("",
                SchedulerProvider::class, null,
                emptyParameterDefinition())) as SchedulerProvider,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", Gson::class,
                null, emptyParameterDefinition())) as Gson)
}
