/*
 * Builds a BenefitViewModel for Koin, filling its three constructor arguments from the module's
 * definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.statement.benefit.BenefitViewModel

internal class ViewModuleViewModuleClosure1x144(private val module: ModuleDefinition) : (ParameterList) -> BenefitViewModel {
    override fun invoke(it: ParameterList): BenefitViewModel {
        // Each get() resolves by the inferred parameter type; the ParameterList goes unused.
        return BenefitViewModel(module.get(), module.get(), module.get())
    }

}
