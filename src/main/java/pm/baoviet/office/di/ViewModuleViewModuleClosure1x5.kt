/*
 * Creates a MainFragViewModel from a DataManager and a SchedulerProvider that are resolved through
 * the owning module's Koin registry. A fresh view model is constructed on every invoke call.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.main.main.MainFragViewModel

/**
 * thisModule supplies the koinContext whose registry serves both lookups. The class is typed as a
 * function from ParameterList to the view model.
 */
internal class ViewModuleViewModuleClosure1x5(private val thisModule: ModuleDefinition): Function1<ParameterList,MainFragViewModel> {
    override fun invoke(it: ParameterList): MainFragViewModel {
        val dataManager: DataManager;
        val schedulerProvider: SchedulerProvider;
        // Lookups run in the constructor's argument order, each for the unnamed definition with no
        // parameters.
        dataManager = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager;
        schedulerProvider = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider;
        return MainFragViewModel(dataManager, schedulerProvider)
    }
}
