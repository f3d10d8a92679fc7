/*
 * Resolves a DataManager and a SchedulerProvider from the wrapped module's Koin context and
 * returns a new ScheduleHolderViewModel built from them.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.calendar_home.schedule.ScheduleHolderViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x136(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, ScheduleHolderViewModel> {
    /**
     * Neither dependency sees the caller's ParameterList, since both requests pass
     * emptyParameterDefinition(). The casts fix each result to the type its constructor position
     * expects.
     */
    override fun invoke(it: ParameterList): ScheduleHolderViewModel = ScheduleHolderViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class,
                null, emptyParameterDefinition())) as DataManager,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("",
                SchedulerProvider::class, null,
                emptyParameterDefinition())) as SchedulerProvider)
}
