/*
 * Builds a ScanCodeViewModel for Koin, filling both constructor arguments from the module's
 * definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.scancode.ScanCodeViewModel

internal class ViewModuleViewModuleClosure1x150(private val module: ModuleDefinition) : (ParameterList) -> ScanCodeViewModel {
    override fun invoke(it: ParameterList): ScanCodeViewModel {
        // Each get() resolves by the inferred parameter type; the ParameterList goes unused.
        return ScanCodeViewModel(module.get(), module.get())
    }

}
