/*
 * Builds a CreateGroupContactViewModel each time it is invoked, taking DataManager and
 * SchedulerProvider from the registry reached through the stored module definition's Koin context.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.groupcontact.create.CreateGroupContactViewModel

internal class ViewModuleViewModuleClosure1x107(private val thisModule: ModuleDefinition) : (ParameterList) -> CreateGroupContactViewModel {
    /**
     * Both lookups go by class with an empty name and empty parameters, so nothing in the
     * ParameterList argument changes what is injected.
     */
    override fun invoke(it: ParameterList): CreateGroupContactViewModel {
        return CreateGroupContactViewModel(
            thisModule.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))
        )
    }
}
