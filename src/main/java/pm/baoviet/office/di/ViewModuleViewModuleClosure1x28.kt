/*
 * Builds an AssignGroupViewModel whenever invoke runs, taking its dependencies from the Koin
 * instance registry reached through the stored module definition. Only the module definition is
 * kept, so every lookup happens per call and none at construction.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.assign_group.AssignGroupViewModel

/**
 * [AssignGroupViewModel] DI definition
 */

internal class ViewModuleViewModuleClosure1x28 (private val thisModule: ModuleDefinition) : Function1<ParameterList, AssignGroupViewModel> {



    /**
     * The ParameterList is ignored. DataManager, SchedulerProvider and Gson are resolved left to
     * right in constructor-argument order, and each `as` cast throws if the registry returns an
     * object of another type.
     */
    override fun invoke(it: ParameterList):
        AssignGroupViewModel
        = AssignGroupViewModel(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager,thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider,thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson
    )
 }
