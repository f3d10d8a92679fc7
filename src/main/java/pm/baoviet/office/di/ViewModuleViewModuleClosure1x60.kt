/*
 * Supplies Koin with a factory for UpdateProgressViewModel: on each invocation it resolves a
 * DataManager, a SchedulerProvider and a Gson instance from the registry of the held
 * ModuleDefinition. It passes them as constructor arguments in that same order.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.view.progress.update.UpdateProgressViewModel

internal class ViewModuleViewModuleClosure1x60(private val thisModule: ModuleDefinition): (ParameterList) -> UpdateProgressViewModel {

    /**
     * The three resolutions run left to right, so a failure to resolve DataManager stops the call
     * before the others are requested; each unchecked cast throws on a wrong type.
     */
    override fun invoke(it: ParameterList): UpdateProgressViewModel {
        return UpdateProgressViewModel(
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as DataManager
                ,
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as SchedulerProvider
                ,
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as Gson
        )
    }
}
