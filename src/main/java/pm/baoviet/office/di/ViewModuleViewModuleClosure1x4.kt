/*
 * Factory function that Koin calls to produce a MainViewModel, taking both of its dependencies
 * from the instance registry reached through the stored module.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.main.MainViewModel

internal class ViewModuleViewModuleClosure1x4(private val module: ModuleDefinition) : Function1<ParameterList, MainViewModel> {
  /**
   * The two resolve calls run left to right and feed the constructor positionally, DataManager
   * before SchedulerProvider.
   */
  override operator fun invoke(it: ParameterList): MainViewModel =
      MainViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest(
      "", DataManager::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest(
      "", SchedulerProvider::class, null, emptyParameterDefinition())))
}
