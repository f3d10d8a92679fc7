/*
 * Creates a HomeViewModel from the DataManager, SchedulerProvider and Gson that the Koin module
 * this closure holds resolves by type.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.home.HomeViewModel

internal class ViewModuleViewModuleClosure1x120(private val thisModule: ModuleDefinition): (ParameterList) -> HomeViewModel{

    /**
     * Arguments are passed by position, so their order must match the constructor's.
     */
    override fun invoke(it: ParameterList) = HomeViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>(), thisModule.get<Gson>())

}
