/*
 * Constructs a TransferViewModel from three dependencies fetched from the captured module's Koin
 * registry: a DataManager, a SchedulerProvider and a Gson. Resolution happens anew on every invoke
 * call, immediately before the constructor runs, so each call yields its own view model.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.transfer.TransferViewModel

internal class ViewModuleViewModuleClosure1x52(private val thisModule: ModuleDefinition): Function1<ParameterList,TransferViewModel> {
    override fun invoke(it: ParameterList): TransferViewModel {
        val dataManager: DataManager;
        val schedulerProvider: SchedulerProvider;
        val gson: Gson;
        // Every request names the class, leaves the name empty and passes empty parameters. The
        // unchecked-looking cast throws ClassCastException if the registry returns a mismatched
        // object.
        dataManager = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager;
        schedulerProvider = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider;
        gson = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson;
        return TransferViewModel(dataManager, schedulerProvider, gson)
    }
}
