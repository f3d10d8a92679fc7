/*
 * Builds a new CameraCheckinViewModel on every invoke, drawing both constructor arguments from the
 * registry of the ModuleDefinition it was created with; Koin calls it as the definition function.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.checkin.cameraCheckin.CameraCheckinViewModel

/**
 * Koin factory for CameraCheckinViewModel. It resolves DataManager and SchedulerProvider from the module's registry
 * and ignores the parameter list.
 */
internal class ViewModuleViewModuleClosure1x164(private val module: ModuleDefinition) :
        Function1<ParameterList, CameraCheckinViewModel> {

    /**
     * Arguments are evaluated left to right, so DataManager is resolved before SchedulerProvider,
     * and an exception from either resolve leaves invoke without building the view model.
     */
    override fun invoke(it: ParameterList): CameraCheckinViewModel {
        return CameraCheckinViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
