/*
 * Produces a new ImageOptionViewModel on every call, resolving DataManager and SchedulerProvider
 * through the Koin context of the module definition kept in thisModule.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.imageoption.ImageOptionViewModel

internal class ViewModuleViewModuleClosure1x108(private val thisModule: ModuleDefinition) : (ParameterList) -> ImageOptionViewModel {
    /**
     * Lookups use the class alone with an empty name and no parameters, in constructor-argument
     * order; the ParameterList goes unread.
     */
    override fun invoke(it: ParameterList): ImageOptionViewModel {
        return ImageOptionViewModel(
            thisModule.koinContext.instanceRegistry.resolve<DataManager>(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())),
            thisModule.koinContext.instanceRegistry.resolve<SchedulerProvider>(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition()))
        )
    }
}
