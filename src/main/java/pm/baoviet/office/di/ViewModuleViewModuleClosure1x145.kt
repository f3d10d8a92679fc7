/*
 * Builds a PayViewModel for Koin, filling its three constructor arguments from the module's
 * definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.statement.payment.pay.PayViewModel

internal class ViewModuleViewModuleClosure1x145(private val module: ModuleDefinition) : (ParameterList) -> PayViewModel {
    override fun invoke(it: ParameterList): PayViewModel {
        // Each get() resolves by the inferred parameter type; the ParameterList goes unused.
        return PayViewModel(module.get(), module.get(), module.get())
    }

}
