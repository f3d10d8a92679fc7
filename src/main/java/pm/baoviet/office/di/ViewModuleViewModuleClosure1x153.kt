/*
 * Creates a ReferSurveyViewModel from two dependencies, DataManager and SchedulerProvider, each
 * resolved by type from the Koin context of the stored module definition.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.referSurvey.ReferSurveyViewModel

internal class ViewModuleViewModuleClosure1x153(private val module: ModuleDefinition) : Function1<ParameterList, ReferSurveyViewModel> {
    override fun invoke(it: ParameterList): ReferSurveyViewModel {
        // Both requests use emptyParameterDefinition, so no call-time parameters go to whatever
        // supplies these types.
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        // The arguments are positional, manager then provider, and must match the constructor's
        // order.
        return ReferSurveyViewModel(manager, provider)
    }
}
