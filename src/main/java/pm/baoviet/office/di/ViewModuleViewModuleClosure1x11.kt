/*
 * Acts as the factory function for TradeTaskViewModel. The registry is asked first for a
 * DataManager and then for a SchedulerProvider, and both go straight into the constructor, so each
 * invoke yields a new view model holding whatever instances the registry returns.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.jobcalendar.trade.TradeTaskViewModel

internal class ViewModuleViewModuleClosure1x11 (private val module: ModuleDefinition) : Function1<ParameterList, TradeTaskViewModel>{
    override fun invoke(it: ParameterList): TradeTaskViewModel {
        // A wrong type from the registry makes the cast throw ClassCastException, and no view
        // model is built.
        return pm.baoviet.office.ui.jobcalendar.trade.TradeTaskViewModel((module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))) as pm.baoviet.office.data.DataManager, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))) as com.utils.SchedulerProvider)

    }
}
