package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.checkin.checkinActivity.CheckInViewModel

/**
 * Koin factory closure for CheckInViewModel; the ParameterList is unused, so both dependencies
 * come only from the module.
 */
internal class ViewModuleViewModuleClosure1x165(private val thisModule: ModuleDefinition): (ParameterList) -> CheckInViewModel{

    override fun invoke(it: ParameterList) = CheckInViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
