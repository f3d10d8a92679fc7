/*
 * Supplies Koin with a factory for InfoDialogViewModel: each call fetches a DataManager and then a
 * SchedulerProvider from the instance registry of the held ModuleDefinition and builds the view
 * model from them.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.info.InfoDialogViewModel

internal class ViewModuleViewModuleClosure1x62(private val thisModule: ModuleDefinition): (ParameterList) -> InfoDialogViewModel {

    /**
     * The argument order must match the InfoDialogViewModel constructor; each resolved value is
     * cast to its requested class, so a mismatched registration fails here with
     * ClassCastException.
     */
    override fun invoke(it: ParameterList): InfoDialogViewModel {
        return InfoDialogViewModel(
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as DataManager
                ,
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as SchedulerProvider
        )
    }
}
