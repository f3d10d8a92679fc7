/*
 * Creates a YearHolderViewModel from a DataManager and a SchedulerProvider looked up by type in
 * the captured Koin module.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.calendar_home.year.YearHolderViewModel

internal class ViewModuleViewModuleClosure1x129(private val thisModule: ModuleDefinition): (ParameterList) -> YearHolderViewModel{

    /**
     * Each call makes both lookups again and ignores the ParameterList.
     */
    override fun invoke(it: ParameterList) = YearHolderViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>())

}
