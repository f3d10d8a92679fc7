/*
 * Creates a fresh JobCalendarViewModel per call by looking up its two dependencies, DataManager
 * then SchedulerProvider, in the registry of the module's Koin context.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.jobcalendar.JobCalendarViewModel

internal class ViewModuleViewModuleClosure1x7(private val module: ModuleDefinition) : Function1<ParameterList, JobCalendarViewModel> {
    override fun invoke(it: ParameterList): JobCalendarViewModel {
        // The lookup happens inside invoke rather than at construction, so whatever DataManager
        // the registry supplies at that moment is used; a result of another type fails the cast
        // with a ClassCastException.
        val dataManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager
        val schedulerProvider = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
        return JobCalendarViewModel(dataManager, schedulerProvider)
    }
}
