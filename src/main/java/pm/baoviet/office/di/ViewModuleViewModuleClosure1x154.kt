/*
 * Supplies a DoSurveyViewModel: on each invoke it resolves a DataManager and a SchedulerProvider
 * through the held module's Koin registry and constructs the view model with them.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.doSurvey.DoSurveyViewModel

internal class ViewModuleViewModuleClosure1x154(private val module: ModuleDefinition) : Function1<ParameterList, DoSurveyViewModel> {
    /**
     * Resolution happens inside invoke, not when this object is created, so a missing dependency
     * shows up only when a view model is requested.
     */
    override fun invoke(it: ParameterList): DoSurveyViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        return DoSurveyViewModel(manager, provider)
    }
}
