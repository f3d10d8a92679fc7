/*
 * Builds a MemberListDialogViewModel from a DataManager and a SchedulerProvider that the captured
 * Koin module supplies by type.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.memberlist.MemberListDialogViewModel

internal class ViewModuleViewModuleClosure1x122(private val thisModule: ModuleDefinition): (ParameterList) -> MemberListDialogViewModel{

    /**
     * Resolution fails if the module has no definition for either type, and no view model is
     * returned then.
     */
    override fun invoke(it: ParameterList) = MemberListDialogViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
