/*
 * Supplies Koin with a factory for DetailTaskViewModel, resolving a DataManager, a
 * SchedulerProvider and a Gson from the instance registry of the held ModuleDefinition. It hands
 * them to the constructor positionally, so this order must follow the constructor's.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.view.detail.DetailTaskViewModel

internal class ViewModuleViewModuleClosure1x67(private val thisModule: ModuleDefinition): (ParameterList) -> DetailTaskViewModel {

    /**
     * Every call repeats all three registry lookups from left to right; a failure in an earlier
     * lookup prevents the later ones, and each cast throws if the registry returns the wrong type.
     */
    override fun invoke(it: ParameterList): DetailTaskViewModel {
        return DetailTaskViewModel(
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
