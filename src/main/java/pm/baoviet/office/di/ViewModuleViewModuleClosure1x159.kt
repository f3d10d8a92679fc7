/*
 * Creates a PreviewPdfViewModel by resolving, in order, a DataManager and a SchedulerProvider from
 * the held module's Koin registry and handing both to its constructor.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.preview.pdf.PreviewPdfViewModel

internal class ViewModuleViewModuleClosure1x159(private val module: ModuleDefinition) : Function1<ParameterList, PreviewPdfViewModel> {
    /**
     * Each call builds a fresh view model. A failed resolve is not caught, so no instance is
     * returned and the error goes to the caller.
     */
    override fun invoke(it: ParameterList): PreviewPdfViewModel {
        val manager: DataManager = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
        )
        val provider: SchedulerProvider = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
        )
        return PreviewPdfViewModel(manager, provider)
    }
}
