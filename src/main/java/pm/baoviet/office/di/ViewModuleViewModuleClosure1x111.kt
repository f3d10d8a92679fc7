/*
 * Creates a ChatRoomViewModel each time it is invoked. The module's Koin instance registry
 * supplies three collaborators, a DataManager, a SchedulerProvider and a Gson, which are cast to
 * their types and passed to the constructor in that order.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.exchange.ChatRoomViewModel

internal class ViewModuleViewModuleClosure1x111 (private val module: ModuleDefinition) : Function1<ParameterList, ChatRoomViewModel>{
    override fun invoke(it: ParameterList): ChatRoomViewModel {
        // Lookups happen left to right. If the first throws, the later ones never run, and a
        // mismatched type surfaces as ClassCastException at its cast.
        return pm.baoviet.office.ui.statement.exchange.ChatRoomViewModel((module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))) as pm.baoviet.office.data.DataManager, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))) as com.utils.SchedulerProvider, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition()))) as com.google.gson.Gson)

    }
}
