/*
 * Constructs a TaskDetailViewModel from three objects found in the Koin instance registry of the
 * captured ModuleDefinition: a DataManager, a SchedulerProvider and a Gson, requested in that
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
import pm.baoviet.office.ui.calendar_home.detail.TaskDetailViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x135(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, TaskDetailViewModel> {
    /**
     * Lookups happen on every invoke, and the ParameterList argument is ignored throughout. A
     * resolve or cast failure on an earlier argument aborts the call before Gson is requested.
     */
    override fun invoke(it: ParameterList): TaskDetailViewModel = TaskDetailViewModel(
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
