/*
 * Produces a CreatePasswordViewModel on request, resolving a DataManager, a SchedulerProvider and
 * a Gson through the Koin registry reached from the stored module, and passing them positionally
 * to the constructor.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.createpassword.CreatePasswordViewModel

/**
 * The module is read only inside invoke, so its registry must already hold the three types before
 * the first call.
 */
internal class ViewModuleViewModuleClosure1x90(val module: ModuleDefinition) : Function1<ParameterList, CreatePasswordViewModel> {

    override fun invoke(it: ParameterList): CreatePasswordViewModel {
        // Lookups run in argument order: DataManager, then SchedulerProvider, then Gson.
        return CreatePasswordViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, emptyParameterDefinition())))
    }
}
