/*
 * Yields a MonthViewModel by resolving a DataManager and a SchedulerProvider through
 * thisModule.koinContext.instanceRegistry, with nothing cached on this class's side.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.calendar_home.month.MonthViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x134(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, MonthViewModel> {
    /**
     * Both requests name only the class and pass empty parameters. Each result is cast to the
     * expected type before being handed to the constructor in declaration order.
     */
    override fun invoke(it: ParameterList): MonthViewModel = MonthViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class,
                null, emptyParameterDefinition())) as DataManager,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("",
                SchedulerProvider::class, null,
                emptyParameterDefinition())) as SchedulerProvider)
}
