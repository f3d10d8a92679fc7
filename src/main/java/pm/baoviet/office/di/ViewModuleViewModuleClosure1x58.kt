/*
 * Constructs an EvaluationViewModel whenever invoked, supplying the DataManager and
 * SchedulerProvider resolved through the owning module's Koin instance registry.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.evaluation.EvaluationViewModel

internal class ViewModuleViewModuleClosure1x58(private val thisModule: ModuleDefinition): Function1<ParameterList,EvaluationViewModel> {
    override fun invoke(it: ParameterList): EvaluationViewModel {
        val dataManager: DataManager;
        val schedulerProvider: SchedulerProvider;
        // Both requests target the unnamed definition with empty parameters and are cast to the
        // declared types. Their order matches the constructor's arguments, DataManager first.
        dataManager = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager;
        schedulerProvider = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider;
        return EvaluationViewModel(dataManager, schedulerProvider)
    }
}
