/*
 * Creates a ReferOpinionViewModel per invoke for Koin, taking both constructor arguments from the
 * instance registry reachable through the ModuleDefinition given at construction.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.approval_opinion.opinion_refer.ReferOpinionViewModel

/**
 * Koin factory for ReferOpinionViewModel. It resolves DataManager and SchedulerProvider from the module's registry
 * and ignores the parameter list.
 */
internal class ViewModuleViewModuleClosure1x169(private val module: ModuleDefinition) :
        Function1<ParameterList, ReferOpinionViewModel> {

    /**
     * DataManager is looked up before SchedulerProvider because arguments evaluate left to right;
     * an exception from either lookup propagates and the view model is never constructed.
     */
    override fun invoke(it: ParameterList): ReferOpinionViewModel {
        return ReferOpinionViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
