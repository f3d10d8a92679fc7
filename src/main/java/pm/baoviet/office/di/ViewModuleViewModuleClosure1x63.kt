/*
 * Supplies Koin with a factory for DetailSplitViewModel, resolving a DataManager, a
 * SchedulerProvider and a Gson from the registry of the held ModuleDefinition. The three objects
 * become constructor arguments in that order, and each invocation performs all three lookups
 * again.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.split.detail.DetailSplitViewModel

internal class ViewModuleViewModuleClosure1x63(private val thisModule: ModuleDefinition): (ParameterList) -> DetailSplitViewModel {

    /**
     * Resolution follows Kotlin's left-to-right argument evaluation, so DataManager is requested
     * first and Gson last; each cast throws ClassCastException if the registry returns an object
     * of the wrong class.
     */
    override fun invoke(it: ParameterList): DetailSplitViewModel {
        return DetailSplitViewModel(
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
