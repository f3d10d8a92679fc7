/*
 * Supplies SplitViewModel instances by resolving a DataManager, a SchedulerProvider and a Gson
 * from the Koin context of the module it was built with. It then calls the three-argument
 * constructor, so every invocation yields a separate view model.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.split.SplitViewModel

internal class ViewModuleViewModuleClosure1x50(private val thisModule: ModuleDefinition): Function1<ParameterList,SplitViewModel> {
    override fun invoke(it: ParameterList): SplitViewModel {
        val dataManager: DataManager;
        val schedulerProvider: SchedulerProvider;
        val gson: Gson;
        // Each dependency is requested by class with the default name and an empty parameter
        // definition, then cast to the expected type. A registration of the wrong type therefore
        // fails here with ClassCastException.
        dataManager = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager;
        schedulerProvider = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider;
        gson = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson;
        return SplitViewModel(dataManager, schedulerProvider, gson)
    }
}
