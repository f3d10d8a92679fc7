/*
 * Constructs a GroupContactListViewModel on each invocation from three registry lookups,
 * DataManager, SchedulerProvider and Gson, made through the Koin context of the held module
 * definition.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.groupcontact.list.GroupContactListViewModel

/**
 * thisModule is read only inside invoke, so the lookups see whatever the registry holds at call
 * time, not at the moment this object is created.
 */
internal class ViewModuleViewModuleClosure1x102(private val thisModule: ModuleDefinition) : (ParameterList) -> GroupContactListViewModel {
    /**
     * The ParameterList is ignored; every dependency is requested by class with an empty name and
     * empty parameters.
     */
    override fun invoke(it: ParameterList): GroupContactListViewModel {
        return GroupContactListViewModel(
            thisModule.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, emptyParameterDefinition()))
        )
    }
}
