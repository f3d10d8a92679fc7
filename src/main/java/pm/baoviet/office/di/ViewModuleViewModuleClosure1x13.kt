/*
 * Builds a new EditCopyViewModel on each invoke by looking up a DataManager, a SchedulerProvider
 * and a Gson in the Koin instance registry of the held ModuleDefinition, and keeps no other state.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.ectask.EditCopyViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x13(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, EditCopyViewModel> {
    /**
     * The caller's ParameterList goes unused, since each request carries
     * emptyParameterDefinition(). Lookups run left to right, so a failed resolve or cast skips the
     * later ones.
     */
    override fun invoke(it: ParameterList): EditCopyViewModel = EditCopyViewModel(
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
