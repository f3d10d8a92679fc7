/*
 * Builds a DetailStatementAcViewModel for Koin, filling both constructor arguments from the
 * module's definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.statement.detail.DetailStatementAcViewModel

internal class ViewModuleViewModuleClosure1x147(private val module: ModuleDefinition) : (ParameterList) -> DetailStatementAcViewModel {
    override fun invoke(it: ParameterList): DetailStatementAcViewModel {
        // Each get() resolves by its inferred parameter type, and the passed ParameterList goes
        // unused.
        return DetailStatementAcViewModel(module.get(), module.get())
    }

}
