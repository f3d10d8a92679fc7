package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.checkin.cameraCheckin.CameraCheckinViewModel

/**
 * Koin factory closure for CameraCheckinViewModel; the ParameterList is unused, so both dependencies
 * come only from the module.
 */
internal class ViewModuleViewModuleClosure1x164(private val thisModule: ModuleDefinition): (ParameterList) -> CameraCheckinViewModel{

    override fun invoke(it: ParameterList) = CameraCheckinViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
