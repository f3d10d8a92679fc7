/*
 * Builds a fresh GroupContactViewModel whenever Koin invokes this factory, taking its DataManager
 * and SchedulerProvider from the module's instance registry.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.groupcontact.GroupContactViewModel

internal class ViewModuleViewModuleClosure1x99(private val module: ModuleDefinition): (ParameterList) -> GroupContactViewModel {

  override fun invoke(it: ParameterList): GroupContactViewModel {
    // Both dependencies are looked up by type with an empty name, no scope and empty parameters,
    // and the incoming ParameterList is ignored.
    return GroupContactViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())), module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())))
  }
}
