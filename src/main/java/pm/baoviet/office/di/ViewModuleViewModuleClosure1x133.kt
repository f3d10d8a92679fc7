/*
 * Builds a DayHolderViewModel from the DataManager and SchedulerProvider registered in the Koin
 * context behind thisModule, and the module reference is the only field.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.calendar_home.day.DayHolderViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x133(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, DayHolderViewModel> {
    /**
     * Every call performs two fresh registry resolutions and one constructor call. The incoming
     * ParameterList is not read, so callers cannot override either dependency through it.
     */
    override fun invoke(it: ParameterList): DayHolderViewModel = DayHolderViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class,
                null, emptyParameterDefinition())) as DataManager,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("",
                SchedulerProvider::class, null,
                emptyParameterDefinition())) as SchedulerProvider)
}
