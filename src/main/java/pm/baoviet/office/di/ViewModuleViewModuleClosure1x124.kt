/*
 * Builds a LanhDaoApproveViewModel from the DataManager, SchedulerProvider and Gson that the
 * enclosing Koin module resolves by type.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.report.report.themlanhdao.LanhDaoApproveViewModel

internal class ViewModuleViewModuleClosure1x124(private val thisModule: ModuleDefinition): (ParameterList) -> LanhDaoApproveViewModel{

    /**
     * Each invocation makes three lookups by type, and their order must follow the constructor's
     * parameter order.
     */
    override fun invoke(it: ParameterList) = LanhDaoApproveViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>(), thisModule.get<Gson>())

}
