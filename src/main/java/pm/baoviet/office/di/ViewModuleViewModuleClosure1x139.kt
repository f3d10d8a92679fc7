/*
 * Returns a new GroupTaskListViewModel wired with a DataManager and a SchedulerProvider, both
 * obtained by class from the Koin instance registry reachable through thisModule.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.tgroup.grouptask.GroupTaskListViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x139(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, GroupTaskListViewModel> {
    /**
     * The incoming ParameterList is discarded and each request carries emptyParameterDefinition().
     * The DataManager is resolved before the SchedulerProvider, matching the constructor's
     * argument order.
     */
    override fun invoke(it: ParameterList): GroupTaskListViewModel = GroupTaskListViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class,
                null, emptyParameterDefinition())) as DataManager,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("",
                SchedulerProvider::class, null,
                emptyParameterDefinition())) as SchedulerProvider)
}
