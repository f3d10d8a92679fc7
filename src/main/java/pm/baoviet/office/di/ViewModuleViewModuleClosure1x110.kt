/*
 * Builds a ChatActivityViewModel on every invoke. It pulls a DataManager and a SchedulerProvider
 * out of the module's Koin instance registry and hands them to the constructor, so the view
 * model's collaborators come from the registry rather than being created here.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivityViewModel

internal class ViewModuleViewModuleClosure1x110 (private val module: ModuleDefinition) : Function1<ParameterList, ChatActivityViewModel>{
    override fun invoke(it: ParameterList): ChatActivityViewModel {
        // DataManager is resolved before SchedulerProvider. An exception from either lookup or
        // cast aborts the call with no instance created.
        return pm.baoviet.office.ui.statement.exchange.activity.ChatActivityViewModel((module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))) as pm.baoviet.office.data.DataManager, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))) as com.utils.SchedulerProvider)

    }
}
