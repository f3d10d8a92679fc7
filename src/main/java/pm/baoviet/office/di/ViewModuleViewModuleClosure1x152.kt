/*
 * Builds a CreateSurveysViewModel by looking up a DataManager and then a SchedulerProvider in the
 * held module's Koin registry and handing both to its constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.createSurveys.CreateSurveysViewModel

internal class ViewModuleViewModuleClosure1x152(private val module: ModuleDefinition) : Function1<ParameterList, CreateSurveysViewModel> {
    /**
     * Each invocation makes a new instance. Any error thrown while resolving a dependency is left
     * uncaught and passes to the caller.
     */
    override fun invoke(it: ParameterList): CreateSurveysViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        return CreateSurveysViewModel(manager, provider)
    }
}
