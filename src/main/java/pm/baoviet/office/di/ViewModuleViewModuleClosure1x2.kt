/*
 * Creates a DemoViewModel on each call, resolving its DataManager and SchedulerProvider through
 * the Koin registry of the stored module definition.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.demo.DemoViewModel

/**
 * Stores only the module definition, so constructing this object resolves nothing.
 */
internal class ViewModuleViewModuleClosure1x2(private val module: ModuleDefinition) :
        Function1<ParameterList, DemoViewModel> {

    override fun invoke(it: ParameterList): DemoViewModel {
        // DataManager is resolved before SchedulerProvider, and each call returns a newly
        // constructed view model.
        return DemoViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
