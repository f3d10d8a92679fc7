/*
 * Builds a MultiSelectExecutorViewModel when called by fetching its three dependencies, a
 * DataManager, a SchedulerProvider and a Gson, from the Koin instance registry of the module
 * passed in, then handing them to the constructor in that order.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorViewModel

/**
 * Keeps the module so that every lookup goes through its koinContext at call time rather than when
 * this object is made.
 */
internal class ViewModuleViewModuleClosure1x89(val module: ModuleDefinition) : Function1<ParameterList, MultiSelectExecutorViewModel> {

    /**
     * Nothing here catches errors, so if any of the three lookups fails, the exception leaves
     * invoke and no view model is built.
     */
    override fun invoke(it: ParameterList): MultiSelectExecutorViewModel {
        return MultiSelectExecutorViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, emptyParameterDefinition())))
    }
}
