/*
 * Creates a ParcelListViewModel when Koin invokes this factory, filling its constructor from the
 * registry of the captured module definition.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.parcel.list.ParcelListViewModel

internal class ViewModuleViewModuleClosure1x38(private val module: ModuleDefinition) : Function1<ParameterList, ParcelListViewModel> {
  /**
   * DataManager is resolved first, then SchedulerProvider, and both are passed by position, so
   * they must follow the constructor's parameter order.
   */
  override operator fun invoke(it: ParameterList): ParcelListViewModel =
      ParcelListViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest(
      "", DataManager::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest(
      "", SchedulerProvider::class, null, emptyParameterDefinition())))
}
