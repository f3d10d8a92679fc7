/*
 * Creates a ShowImageViewModel from a DataManager and a SchedulerProvider resolved by type in the
 * captured Koin module.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.dialogimage.ShowImageViewModel

internal class ViewModuleViewModuleClosure1x123(private val thisModule: ModuleDefinition): (ParameterList) -> ShowImageViewModel{

    /**
     * The ParameterList goes unused, and each call constructs a separate instance.
     */
    override fun invoke(it: ParameterList) = ShowImageViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
