/*
 * Builds a CheckinLocationViewModel whenever Koin invokes this function. It draws its two
 * dependencies by type from the module's instance registry and does not read the parameter list
 * passed in.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.checkin.checkinLocation.CheckinLocationViewModel

/**
 * Koin factory for CheckinLocationViewModel. It resolves DataManager and SchedulerProvider from the module's registry
 * and ignores the parameter list.
 */
internal class ViewModuleViewModuleClosure1x163(private val module: ModuleDefinition) :
        Function1<ParameterList, CheckinLocationViewModel> {

    /**
     * Resolves DataManager and then SchedulerProvider in constructor order, each with an empty
     * parameter definition, and returns a new view model on every call.
     */
    override fun invoke(it: ParameterList): CheckinLocationViewModel {
        return CheckinLocationViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
