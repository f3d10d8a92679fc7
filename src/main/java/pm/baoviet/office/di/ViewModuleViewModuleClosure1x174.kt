/*
 * Creates a SearchUserViewModel when called, resolving a DataManager, a SchedulerProvider and a
 * Gson from the Koin registry reached through the module definition it holds.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.searchuser.SearchUserViewModel

/**
 * Only the module definition is stored, so nothing is resolved until invoke runs.
 */
internal class ViewModuleViewModuleClosure1x174(private val module: ModuleDefinition) :
        Function1<ParameterList, SearchUserViewModel> {

    override fun invoke(it: ParameterList): SearchUserViewModel {
        // Arguments are resolved left to right, DataManager first and Gson last. If one lookup
        // throws, the later ones are not attempted and no view model is built.
        return SearchUserViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<Gson>(
                InstanceRequest("", Gson::class, null, emptyParameterDefinition())
            )
        )
    }
}
