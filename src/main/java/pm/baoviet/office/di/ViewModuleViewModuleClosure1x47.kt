/*
 * Supplies a TaskReceiveViewModel to Koin, resolving a DataManager, a SchedulerProvider and a Gson
 * from the instance registry of the module definition held in the constructor.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.receive.TaskReceiveViewModel

internal class ViewModuleViewModuleClosure1x47(private val module: ModuleDefinition) : Function1<ParameterList, TaskReceiveViewModel> {
  /**
   * The arguments are positional and follow the constructor's order, DataManager,
   * SchedulerProvider, then Gson, and every lookup goes through module.koinContext on each call.
   */
  override operator fun invoke(it: ParameterList): TaskReceiveViewModel =
      TaskReceiveViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest(
      "", DataManager::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest(
      "", SchedulerProvider::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest(
      "", Gson::class, null, emptyParameterDefinition())))
}
