/*
 * Creates a new DateTimePickerViewModel per call, resolving its DataManager and SchedulerProvider
 * from the instance registry of the held module definition's Koin context.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.widget.datetimepicker.DateTimePickerViewModel

internal class ViewModuleViewModuleClosure1x106(private val thisModule: ModuleDefinition) : (ParameterList) -> DateTimePickerViewModel {
    /**
     * Dependencies are requested by class only, with empty name and empty parameters, DataManager
     * before SchedulerProvider; the ParameterList is not used.
     */
    override fun invoke(it: ParameterList): DateTimePickerViewModel {
        return DateTimePickerViewModel(
            thisModule.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))
        )
    }
}
