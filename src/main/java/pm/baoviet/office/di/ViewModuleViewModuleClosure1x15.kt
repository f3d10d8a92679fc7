/*
 * Builds a StatementViewPagerViewModel for Koin, filling both constructor arguments from the
 * module's definitions.
 */
package pm.baoviet.office.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.ui.statement.statementviewpager.StatementViewPagerViewModel

internal class ViewModuleViewModuleClosure1x15(private val module: ModuleDefinition) : (ParameterList) -> StatementViewPagerViewModel {
    override fun invoke(it: ParameterList): StatementViewPagerViewModel {
        // Each get() resolves by its inferred parameter type, and the passed ParameterList goes
        // unused.
        return StatementViewPagerViewModel(module.get(), module.get())
    }

}
