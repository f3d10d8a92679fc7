/*
 * Builds a ViewFileDocumentViewModel from a DataManager and a SchedulerProvider resolved by type
 * through the Koin module held here.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.exchange.ViewFileDocumentViewModel

internal class ViewModuleViewModuleClosure1x121(private val thisModule: ModuleDefinition): (ParameterList) -> ViewFileDocumentViewModel{

    /**
     * Nothing is read from the ParameterList, and every call returns a fresh view model.
     */
    override fun invoke(it: ParameterList) = ViewFileDocumentViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
