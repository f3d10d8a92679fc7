/*
 * Produces a TaskViewModel for Koin, resolving its three dependencies, a DataManager, a
 * SchedulerProvider and a Gson, from the captured module's instance registry.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.TaskViewModel

internal class ViewModuleViewModuleClosure1x45(private val module: ModuleDefinition) : Function1<ParameterList, TaskViewModel> {
  /**
   * The three lookups run left to right, and their results fill the constructor by position, so
   * adding or reordering parameters there means changing these calls too.
   */
  override operator fun invoke(it: ParameterList): TaskViewModel =
      TaskViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest(
      "", DataManager::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest(
      "", SchedulerProvider::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest(
      "", Gson::class, null, emptyParameterDefinition())))
}
