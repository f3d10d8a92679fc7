/*
 * Builds a PermissionUserViewModel for Koin, filling both constructor arguments from the module's
 * definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.dialog.userhaiquyen.PermissionUserViewModel

internal class ViewModuleViewModuleClosure1x149(private val module: ModuleDefinition) : (ParameterList) -> PermissionUserViewModel {
    override fun invoke(it: ParameterList): PermissionUserViewModel {
        // Each get() resolves by the inferred parameter type; the ParameterList goes unused.
        return PermissionUserViewModel(module.get(), module.get())
    }

}
