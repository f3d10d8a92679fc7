/*
 * Supplies Koin with a factory for FilterSplitViewModel, resolving a DataManager, a
 * SchedulerProvider and a Gson from the instance registry of the held ModuleDefinition. It passes
 * them positionally to the constructor, so their order here must match the constructor's parameter
 * order.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.split.list.FilterSplitViewModel

internal class ViewModuleViewModuleClosure1x65(private val thisModule: ModuleDefinition): (ParameterList) -> FilterSplitViewModel {

    /**
     * All three lookups run again on each invocation, left to right; if any resolution fails, no
     * view model is built, and a wrongly typed result throws ClassCastException at its cast.
     */
    override fun invoke(it: ParameterList): FilterSplitViewModel {
        return FilterSplitViewModel(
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
