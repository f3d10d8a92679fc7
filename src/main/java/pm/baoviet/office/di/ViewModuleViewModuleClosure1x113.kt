/*
 * Serves as the factory for MemberListViewModel. Each call asks the module's Koin instance
 * registry for a DataManager, a SchedulerProvider and a Gson, casts each result, and constructs a
 * new view model from them.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.chat.member.MemberListViewModel

internal class ViewModuleViewModuleClosure1x113 (private val module: ModuleDefinition) : Function1<ParameterList, MemberListViewModel>{
    override fun invoke(it: ParameterList): MemberListViewModel {
        // The casts turn each registry result into the exact parameter type. An object of another
        // class throws ClassCastException, and the remaining arguments are not resolved.
        return pm.baoviet.office.ui.chat.member.MemberListViewModel((module.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition()))) as pm.baoviet.office.data.DataManager, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))) as com.utils.SchedulerProvider, (module.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition()))) as com.google.gson.Gson)

    }
}
