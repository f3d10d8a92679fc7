/*
 * Provides GroupTaskTreeViewModel instances: on each invocation it reads DataManager,
 * SchedulerProvider and Gson from the module's Koin instance registry, casts each to its class and
 * passes them to the constructor.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.tgroup.tasktree.GroupTaskTreeViewModel

/**
 * Keeps only the module definition; the view model's dependencies are not cached here but looked
 * up again on every invoke.
 */
internal class ViewModuleViewModuleClosure1x78(private val module: ModuleDefinition) : Function1<ParameterList, GroupTaskTreeViewModel> {
    override fun invoke(it: ParameterList): GroupTaskTreeViewModel {
        val dataManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager
        val schedulerProvider = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
        val gson = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson
        return GroupTaskTreeViewModel(dataManager, schedulerProvider, gson)
    }
}
