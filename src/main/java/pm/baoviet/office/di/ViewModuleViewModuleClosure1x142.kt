/*
 * Builds a DestinationViewModel for Koin, filling both constructor arguments from the module's
 * definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.statement.destination.DestinationViewModel

internal class ViewModuleViewModuleClosure1x142(private val module: ModuleDefinition) : (ParameterList) -> DestinationViewModel {
    override fun invoke(it: ParameterList): DestinationViewModel {
        // Each get() resolves by the inferred parameter type; the ParameterList goes unused.
        return DestinationViewModel(module.get(), module.get())
    }

}
