/*
 * Creates a ContinueApprovalViewModel by resolving a DataManager, a SchedulerProvider and a Gson
 * from the Koin registry of the stored module, then passing all three positionally to the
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
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalViewModel

internal class ViewModuleViewModuleClosure1x160(private val module: ModuleDefinition) : Function1<ParameterList, ContinueApprovalViewModel> {
    /**
     * Resolution happens lazily at each invoke with empty parameter definitions. An error from any
     * lookup is not handled here and reaches the caller, so no view model is built.
     */
    override fun invoke(it: ParameterList): ContinueApprovalViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        val gson: Gson = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", Gson::class, null, emptyParameterDefinition())
        )
        return ContinueApprovalViewModel(manager, provider, gson)
    }
}
