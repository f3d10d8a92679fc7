/*
 * Builds a HistorySurveyViewModel from three lookups in the held module's Koin context.
 * DataManager, SchedulerProvider and Gson are resolved in that order and passed positionally to
 * the constructor.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.historySurvey.HistorySurveyViewModel

internal class ViewModuleViewModuleClosure1x155(private val module: ModuleDefinition) : Function1<ParameterList, HistorySurveyViewModel> {
    /**
     * Each call returns a fresh instance. If any of the three resolves throws, the later ones are
     * skipped and the error reaches the caller.
     */
    override fun invoke(it: ParameterList): HistorySurveyViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        val gson: Gson = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", Gson::class, null, emptyParameterDefinition())
        )
        return HistorySurveyViewModel(manager, provider, gson)
    }
}
