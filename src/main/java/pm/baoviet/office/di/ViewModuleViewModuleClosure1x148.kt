/*
 * Builds a DetailStatementAc2ViewModel for Koin, filling both constructor arguments from the
 * module's definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.statement.detail.DetailStatementAc2ViewModel

internal class ViewModuleViewModuleClosure1x148(private val module: ModuleDefinition) : (ParameterList) -> DetailStatementAc2ViewModel {
    override fun invoke(it: ParameterList): DetailStatementAc2ViewModel {
        // Each get() resolves by its inferred parameter type, and the passed ParameterList goes
        // unused.
        return DetailStatementAc2ViewModel(module.get(), module.get())
    }

}
