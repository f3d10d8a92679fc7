/*
 * Builds a CalendarViewModel from a DataManager and a SchedulerProvider that the captured Koin
 * module resolves by type.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.calendar_home.calendar.CalendarViewModel

internal class ViewModuleViewModuleClosure1x127(private val thisModule: ModuleDefinition): (ParameterList) -> CalendarViewModel{

    /**
     * Each call returns a new instance, and the ParameterList is ignored.
     */
    override fun invoke(it: ParameterList) = CalendarViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
