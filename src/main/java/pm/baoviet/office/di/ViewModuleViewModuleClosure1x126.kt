/*
 * Creates a CalendarHomeFragViewModel from a DataManager and a SchedulerProvider resolved by type
 * through the Koin module held here.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.calendar_home.CalendarHomeFragViewModel

internal class ViewModuleViewModuleClosure1x126(private val thisModule: ModuleDefinition): (ParameterList) -> CalendarHomeFragViewModel{

    /**
     * Both dependencies are looked up again on each call, and the ParameterList goes unused.
     */
    override fun invoke(it: ParameterList) = CalendarHomeFragViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
