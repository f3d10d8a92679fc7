/*
 * Creates a PreviewAllViewModel when called, taking its DataManager and SchedulerProvider from the
 * Koin instance registry of the module definition it holds.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.preview.all.PreviewAllViewModel

/**
 * As a Function1 from ParameterList to the view model, an instance has the shape of a Koin
 * definition body.
 */
internal class ViewModuleViewModuleClosure1x173(private val module: ModuleDefinition) :
        Function1<ParameterList, PreviewAllViewModel> {

    /**
     * The registry is read through module.koinContext on every call rather than at construction,
     * and every call builds a new view model.
     */
    override fun invoke(it: ParameterList): PreviewAllViewModel {
        return PreviewAllViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
