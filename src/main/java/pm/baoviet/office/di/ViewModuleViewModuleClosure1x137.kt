/*
 * Assembles a ScreenUrlViewModel from a DataManager, a SchedulerProvider and a Gson, each pulled
 * from the instance registry of the Koin context owned by thisModule. Apart from that reference,
 * invoke is the class's only member.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.setting.asyngooglecalendar.ScreenUrlViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x137(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, ScreenUrlViewModel> {
    /**
     * The three resolutions run left to right on each call, all with empty parameters, so the
     * ParameterList handed in has no effect on the result.
     */
    override fun invoke(it: ParameterList): ScreenUrlViewModel = ScreenUrlViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class,
                null, emptyParameterDefinition())) as DataManager,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("",
                SchedulerProvider::class, null,
                emptyParameterDefinition())) as SchedulerProvider,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", Gson::class,
                null, emptyParameterDefinition())) as Gson)
}
