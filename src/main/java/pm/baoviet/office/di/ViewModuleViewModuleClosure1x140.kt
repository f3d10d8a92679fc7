/*
 * Builds a PaymentViewModel for Koin, filling its three constructor arguments from the module's
 * definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.statement.payment.activity.PaymentViewModel

internal class ViewModuleViewModuleClosure1x140(private val module: ModuleDefinition) : (ParameterList) -> PaymentViewModel {
    override fun invoke(it: ParameterList): PaymentViewModel {
        // Each get() resolves by the inferred parameter type; the ParameterList goes unused.
        return PaymentViewModel(module.get(), module.get(), module.get())
    }

}
