/*
 * Creates an ExchangeViewModel on each call from a DataManager and a SchedulerProvider that it
 * looks up in the Koin registry of the stored module definition.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.exchange.ExchangeViewModel

/**
 * Keeping the module definition rather than resolved instances puts off every lookup until invoke.
 */
internal class ViewModuleViewModuleClosure1x23(private val module: ModuleDefinition) :
        Function1<ParameterList, ExchangeViewModel> {

    override fun invoke(it: ParameterList): ExchangeViewModel {
        // If either lookup throws, the constructor is never reached and the exception leaves
        // invoke.
        return ExchangeViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
