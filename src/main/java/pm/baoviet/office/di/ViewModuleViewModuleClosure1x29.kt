/*
 * Builds a ReportHomeViewModel whenever invoke runs, taking its two dependencies from the Koin
 * instance registry reached through the stored module definition. Only the module definition is
 * kept, so lookups happen per call.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.report.ReportHomeViewModel

/**
 * [ReportHomeViewModel] DI definition
 */

internal class ViewModuleViewModuleClosure1x29 (private val thisModule: ModuleDefinition) : Function1<ParameterList, ReportHomeViewModel> {



    /**
     * The ParameterList is ignored. DataManager is resolved before SchedulerProvider, matching the
     * constructor order, and a failed `as` cast throws instead of passing a wrong object on.
     */
    override fun invoke(it: ParameterList):
        ReportHomeViewModel
        = ReportHomeViewModel(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager,thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider
    )
 }
