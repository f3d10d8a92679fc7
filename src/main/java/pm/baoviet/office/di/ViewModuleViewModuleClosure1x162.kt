package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.checkin.selectLocation.SelectLocationViewModel

/**
 * Koin factory closure for SelectLocationViewModel; the ParameterList is unused, so both dependencies
 * come only from the module.
 */
internal class ViewModuleViewModuleClosure1x162(private val thisModule: ModuleDefinition): (ParameterList) -> SelectLocationViewModel{

    override fun invoke(it: ParameterList) = SelectLocationViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
