/*
 * Supplies Koin with a WeekHolderViewModel: invoke asks the module's instance registry for a
 * DataManager, then a SchedulerProvider, and hands both to the constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.calendar_home.week.WeekHolderViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x132(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, WeekHolderViewModel> {
    /**
     * If the DataManager lookup throws, the SchedulerProvider is never requested, because Kotlin
     * evaluates constructor arguments left to right. No values from the ParameterList reach either
     * dependency.
     */
    override fun invoke(it: ParameterList): WeekHolderViewModel = WeekHolderViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class,
                null, emptyParameterDefinition())) as DataManager,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("",
                SchedulerProvider::class, null,
                emptyParameterDefinition())) as SchedulerProvider)
}
