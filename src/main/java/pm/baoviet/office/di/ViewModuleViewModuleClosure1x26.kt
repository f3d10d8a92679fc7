/*
 * Creates an AssignViewModel on each call, with its DataManager and SchedulerProvider looked up in
 * the Koin registry of the stored module definition.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.assign.AssignViewModel

/**
 * An instance is a Function1 from ParameterList to the view model, which is the shape of a Koin
 * definition body.
 */
internal class ViewModuleViewModuleClosure1x26(private val module: ModuleDefinition) :
        Function1<ParameterList, AssignViewModel> {

    override fun invoke(it: ParameterList): AssignViewModel {
        // Both lookups happen at call time through module.koinContext, and every call returns a
        // newly constructed view model.
        return AssignViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
