/*
 * Builds a DestinationFragViewModel for Koin, filling both constructor arguments from the module's
 * definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.statement.destination.DestinationFragViewModel

internal class ViewModuleViewModuleClosure1x143(private val module: ModuleDefinition) : (ParameterList) -> DestinationFragViewModel {
    override fun invoke(it: ParameterList): DestinationFragViewModel {
        // Each get() resolves by its inferred parameter type, and the passed ParameterList goes
        // unused.
        return DestinationFragViewModel(module.get(), module.get())
    }

}
