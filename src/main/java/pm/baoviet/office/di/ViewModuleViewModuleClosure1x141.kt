/*
 * Builds a PaymentFragViewModel for Koin, filling both constructor arguments from the module's
 * definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.statement.payment.fragment.PaymentFragViewModel

internal class ViewModuleViewModuleClosure1x141(private val module: ModuleDefinition) : (ParameterList) -> PaymentFragViewModel {
    override fun invoke(it: ParameterList): PaymentFragViewModel {
        // Each get() resolves by the inferred parameter type; the ParameterList goes unused.
        return PaymentFragViewModel(module.get(), module.get())
    }

}
