/*
 * Returns a fresh DatePickerViewModel on every invocation, with DataManager and SchedulerProvider
 * resolved through the Koin context of the module definition stored in thisModule.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.widget.datepicker.DatePickerViewModel

internal class ViewModuleViewModuleClosure1x105(private val thisModule: ModuleDefinition) : (ParameterList) -> DatePickerViewModel {
    /**
     * Each lookup is keyed by class with an empty name and no parameters; the ParameterList
     * argument is left unread.
     */
    override fun invoke(it: ParameterList): DatePickerViewModel {
        return DatePickerViewModel(
            thisModule.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))
        )
    }
}
