/*
 * Creates a SetPlanViewModel on every invoke call. It resolves a DataManager, a SchedulerProvider
 * and a Gson one after another from the owning module's Koin registry and hands them to the
 * constructor.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.setplan.SetPlanViewModel

internal class ViewModuleViewModuleClosure1x56(private val thisModule: ModuleDefinition): Function1<ParameterList,SetPlanViewModel> {
    override fun invoke(it: ParameterList): SetPlanViewModel {
        val dataManager: DataManager;
        // Each resolution asks for the unnamed definition of its class with an empty parameter
        // definition, and the result is cast to that class.
        dataManager = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager;
        val schedulerProvider: SchedulerProvider;
        schedulerProvider = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider;
        val gson: Gson;
        // Gson is resolved last, matching its position as the third constructor argument.
        gson = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson;
        return SetPlanViewModel(dataManager, schedulerProvider, gson)
    }
}
