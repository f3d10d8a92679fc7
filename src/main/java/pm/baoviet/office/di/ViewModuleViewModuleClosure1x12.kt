/*
 * Builds a ConfirmViewModel from a DataManager and a SchedulerProvider looked up by type in the
 * enclosing Koin module.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.confirm.ConfirmViewModel

internal class ViewModuleViewModuleClosure1x12(private val thisModule: ModuleDefinition): (ParameterList) -> ConfirmViewModel{

    /**
     * Each call resolves both dependencies again, and the ParameterList goes unused.
     */
    override fun invoke(it: ParameterList) = ConfirmViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
