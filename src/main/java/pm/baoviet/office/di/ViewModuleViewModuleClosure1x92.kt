/*
 * Makes an OTPViewModel by looking up a DataManager and a SchedulerProvider in the Koin registry
 * of the supplied module and passing them, in that order, to the constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.otp.OTPViewModel

/**
 * The module's koinContext is read on each invocation, not cached here.
 */
internal class ViewModuleViewModuleClosure1x92(val module: ModuleDefinition) : Function1<ParameterList, OTPViewModel> {

    /**
     * A new view model is returned per call; the DataManager is resolved first, then the
     * SchedulerProvider.
     */
    override fun invoke(it: ParameterList): OTPViewModel {
        return OTPViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())))
    }
}
