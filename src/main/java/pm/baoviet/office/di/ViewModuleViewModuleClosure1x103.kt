/*
 * Builds a new EditMessageViewModel per call, taking DataManager and SchedulerProvider from the
 * instance registry of the Koin context belonging to the stored module definition.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.editmessage.EditMessageViewModel

internal class ViewModuleViewModuleClosure1x103(private val thisModule: ModuleDefinition) : (ParameterList) -> EditMessageViewModel {
    /**
     * Both dependencies are looked up by class only, with empty name and parameters, and the
     * ParameterList argument is never consulted.
     */
    override fun invoke(it: ParameterList): EditMessageViewModel {
        return EditMessageViewModel(
            thisModule.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))
        )
    }
}
