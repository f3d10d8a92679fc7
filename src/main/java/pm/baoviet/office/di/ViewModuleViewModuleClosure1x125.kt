/*
 * Builds a ChoiceDateViewModel from the DataManager, SchedulerProvider and Gson that the captured
 * Koin module resolves by type.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.dialog.choicedate.ChoiceDateViewModel

internal class ViewModuleViewModuleClosure1x125(private val thisModule: ModuleDefinition): (ParameterList) -> ChoiceDateViewModel{

    /**
     * Nothing from the ParameterList is used, and each call yields a new view model.
     */
    override fun invoke(it: ParameterList) = ChoiceDateViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>(), thisModule.get<Gson>())

}
