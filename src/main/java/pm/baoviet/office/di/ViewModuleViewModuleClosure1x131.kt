/*
 * Creates a MonthHolderViewModel whose constructor receives, in this order, a DataManager and a
 * SchedulerProvider resolved through the instance registry of the wrapped ModuleDefinition's Koin
 * context.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.calendar_home.month.MonthHolderViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x131(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, MonthHolderViewModel> {
    /**
     * Argument order must match the constructor's parameter order. The incoming ParameterList is
     * not passed on, since both requests use emptyParameterDefinition() instead.
     */
    override fun invoke(it: ParameterList): MonthHolderViewModel = MonthHolderViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class,
                null, emptyParameterDefinition())) as DataManager,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("",
                SchedulerProvider::class, null,
                emptyParameterDefinition())) as SchedulerProvider)
}
