/*
 * Creates a ForwardViewModel by resolving a DataManager and a SchedulerProvider from the Koin
 * registry of the stored module and passing them in that order to the constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.forward.ForwardViewModel

internal class ViewModuleViewModuleClosure1x156(private val module: ModuleDefinition) : Function1<ParameterList, ForwardViewModel> {
    /**
     * Every invocation builds a new view model. Resolve errors are not handled here and propagate
     * upward.
     */
    override fun invoke(it: ParameterList): ForwardViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        return ForwardViewModel(manager, provider)
    }
}
