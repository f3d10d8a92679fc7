package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.checkin.checkinLocation.CheckinLocationViewModel

/**
 * Koin factory closure for CheckinLocationViewModel; the ParameterList is unused, so both dependencies
 * come only from the module.
 */
internal class ViewModuleViewModuleClosure1x163(private val thisModule: ModuleDefinition): (ParameterList) -> CheckinLocationViewModel{

    override fun invoke(it: ParameterList) = CheckinLocationViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
