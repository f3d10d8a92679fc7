/*
 * Supplies a new TimePickerViewModel each time it is invoked, resolving DataManager and
 * SchedulerProvider from the registry behind the held module definition's Koin context.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.widget.timepicker.TimePickerViewModel

internal class ViewModuleViewModuleClosure1x104(private val thisModule: ModuleDefinition) : (ParameterList) -> TimePickerViewModel {
    /**
     * Lookups use the class, an empty name and empty parameters, in argument order; the
     * ParameterList passed in plays no part.
     */
    override fun invoke(it: ParameterList): TimePickerViewModel {
        return TimePickerViewModel(
            thisModule.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))
        )
    }
}
