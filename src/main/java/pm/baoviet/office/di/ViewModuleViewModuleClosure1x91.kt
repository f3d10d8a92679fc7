/*
 * Supplies a ForgotPasswordViewModel to Koin by resolving a DataManager, a SchedulerProvider and a
 * Gson from the instance registry of the given module at call time and passing them to its
 * constructor.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.forgotpassword.ForgotPasswordViewModel

/**
 * Holds only the module; each call reads its koinContext afresh, so the object keeps no state of
 * its own between calls.
 */
internal class ViewModuleViewModuleClosure1x91(val module: ModuleDefinition) : Function1<ParameterList, ForgotPasswordViewModel> {

    override fun invoke(it: ParameterList): ForgotPasswordViewModel {
        // Every call builds a new instance, and any resolve failure propagates out because nothing
        // here catches it.
        return ForgotPasswordViewModel(module.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<Gson>(InstanceRequest("", Gson::class, null, emptyParameterDefinition())))
    }
}
