/*
 * Supplies Koin with a factory for PlanDialogViewModel, resolving a DataManager and a
 * SchedulerProvider through the instance registry of the held ModuleDefinition and passing them to
 * the constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.plan.PlanDialogViewModel

internal class ViewModuleViewModuleClosure1x61(private val thisModule: ModuleDefinition): (ParameterList) -> PlanDialogViewModel {

    /**
     * Both lookups use empty parameter definitions and run on every call, in argument order; each
     * result is cast to its requested class, and a wrong type throws ClassCastException.
     */
    override fun invoke(it: ParameterList): PlanDialogViewModel {
        return PlanDialogViewModel(
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as DataManager
                ,
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as SchedulerProvider
        )
    }
}
