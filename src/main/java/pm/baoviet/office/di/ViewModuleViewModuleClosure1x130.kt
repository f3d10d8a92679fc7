/*
 * Produces a YearViewModel from two registry lookups, a DataManager and then a SchedulerProvider,
 * both taken from the Koin context of the stored ModuleDefinition, and holds nothing else.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.calendar_home.year.YearViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x130(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, YearViewModel> {
    /**
     * Each invoke repeats both lookups and returns a new object. The `as` casts throw
     * ClassCastException if the registry hands back another type.
     */
    override fun invoke(it: ParameterList): YearViewModel = YearViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class,
                null, emptyParameterDefinition())) as DataManager,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("",
                SchedulerProvider::class, null,
                emptyParameterDefinition())) as SchedulerProvider)
}
