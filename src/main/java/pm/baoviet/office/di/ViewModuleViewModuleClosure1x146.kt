/*
 * Builds a BillViewModel for Koin, filling its three constructor arguments from the module's
 * definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.statement.payment.bill.BillViewModel

internal class ViewModuleViewModuleClosure1x146(private val module: ModuleDefinition) : (ParameterList) -> BillViewModel {
    override fun invoke(it: ParameterList): BillViewModel {
        // Each get() resolves by the inferred parameter type; the ParameterList goes unused.
        return BillViewModel(module.get(), module.get(), module.get())
    }

}
