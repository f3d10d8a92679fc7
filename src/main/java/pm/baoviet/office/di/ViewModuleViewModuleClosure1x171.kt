/*
 * Used by Koin as the definition function for NewOpinionViewModel: each invoke constructs a new
 * instance, its two dependencies looked up in the captured module's instance registry.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.approval_opinion.opinion.NewOpinionViewModel

/**
 * Koin factory for NewOpinionViewModel. It resolves DataManager and SchedulerProvider from the module's registry
 * and ignores the parameter list.
 */
internal class ViewModuleViewModuleClosure1x171(private val module: ModuleDefinition) :
        Function1<ParameterList, NewOpinionViewModel> {

    /**
     * DataManager is requested first, SchedulerProvider second, each with an empty parameter
     * definition; a lookup that throws stops the construction.
     */
    override fun invoke(it: ParameterList): NewOpinionViewModel {
        return NewOpinionViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
