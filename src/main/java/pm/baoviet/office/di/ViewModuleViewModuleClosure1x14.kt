/*
 * Builds an AccountViewModel from a DataManager and a SchedulerProvider looked up in the instance
 * registry of the module's Koin context, and the class holds only that module.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.account.AccountViewModel

// Koin definition that builds the view model from dependencies registered in the module
internal class ViewModuleViewModuleClosure1x14(private val thisModule: ModuleDefinition) :
    Function1<ParameterList, AccountViewModel> {
    /**
     * Both lookups run on every call, left to right, and the ParameterList argument is never read.
     * A lookup or cast that throws ends the call without creating the view model.
     */
    override fun invoke(it: ParameterList): AccountViewModel = AccountViewModel(
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class,
                null, emptyParameterDefinition())) as DataManager,
        thisModule.koinContext.instanceRegistry.resolve(
            InstanceRequest("",
                SchedulerProvider::class, null,
                emptyParameterDefinition())) as SchedulerProvider)
}
