/*
 * Koin definition function creating a new MultiSelectExecutorUserViewModel on each invoke; all
 * three dependencies come from the captured module's instance registry, and the ParameterList is
 * not read.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorUserViewModel

/**
 * Builds a MultiSelectExecutorUserViewModel from DataManager, SchedulerProvider and Gson, in
 * constructor order.
 */
internal class ViewModuleViewModuleClosure1x175(private val module: ModuleDefinition) : Function1<ParameterList, MultiSelectExecutorUserViewModel> {
    /**
     * Each resolve infers its type from the matching constructor parameter; lookups run left to
     * right, so the Gson lookup happens only after the other two have succeeded.
     */
    override fun invoke(it: ParameterList): MultiSelectExecutorUserViewModel =
        MultiSelectExecutorUserViewModel(
            module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
            module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())))
}
