/*
 * Supplies Koin with a factory for ContentProgressViewModel: when invoked, it resolves a
 * DataManager and a SchedulerProvider from the instance registry of the held ModuleDefinition and
 * passes them to the constructor in that order.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.view.progress.ContentProgressViewModel

internal class ViewModuleViewModuleClosure1x59(private val thisModule: ModuleDefinition): (ParameterList) -> ContentProgressViewModel {

    /**
     * Each call resolves both dependencies again from the registry, left to right as Kotlin
     * evaluates arguments; a cast throws ClassCastException if the registry returns an object of
     * another class.
     */
    override fun invoke(it: ParameterList): ContentProgressViewModel {
        return ContentProgressViewModel(
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as DataManager
                ,
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as SchedulerProvider
        )
    }
}
