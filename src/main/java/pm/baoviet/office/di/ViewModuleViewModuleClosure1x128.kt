/*
 * Builds an InvitationViewModel from a DataManager and a SchedulerProvider resolved by type in the
 * enclosing Koin module.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.calendar_home.invitation.InvitationViewModel

internal class ViewModuleViewModuleClosure1x128(private val thisModule: ModuleDefinition): (ParameterList) -> InvitationViewModel{

    /**
     * The ParameterList is never read, and every call constructs a fresh view model.
     */
    override fun invoke(it: ParameterList) = InvitationViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
