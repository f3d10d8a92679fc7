/*
 * Builds a SelectLocationViewModel each time Koin invokes this function. It looks up its two
 * dependencies by type in the module's instance registry. The parameter list it receives plays no
 * part in the result.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.checkin.selectLocation.SelectLocationViewModel

/**
 * Koin factory for SelectLocationViewModel. It resolves DataManager and SchedulerProvider from the module's registry
 * and ignores the parameter list.
 */
internal class ViewModuleViewModuleClosure1x162(private val module: ModuleDefinition) :
        Function1<ParameterList, SelectLocationViewModel> {

    /**
     * DataManager is resolved before SchedulerProvider, matching their positions in the view
     * model's constructor; each request passes an empty parameter definition.
     */
    override fun invoke(it: ParameterList): SelectLocationViewModel {
        return SelectLocationViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
