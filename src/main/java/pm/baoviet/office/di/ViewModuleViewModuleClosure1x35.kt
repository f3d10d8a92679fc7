/*
 * Builds a BaseSearchViewModel typed to ReportMainFragNavigator whenever invoke runs, taking its
 * dependencies from the Koin instance registry reached through the stored module definition. Only
 * the module definition is kept, so every lookup happens per call.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.reportmain.BaseSearchViewModel
import pm.baoviet.office.ui.reportmain.ReportMainFragNavigator

/**
 * [BaseSearchViewModel] DI definition
 */

internal class ViewModuleViewModuleClosure1x35 (private val thisModule: ModuleDefinition) : Function1<ParameterList, BaseSearchViewModel<ReportMainFragNavigator>> {



    /**
     * The type argument is not written at the constructor call; Kotlin infers
     * ReportMainFragNavigator from the declared return type. The ParameterList is ignored,
     * DataManager, SchedulerProvider and Gson are resolved in constructor order, and each `as`
     * cast throws on a mismatched type.
     */
    override fun invoke(it: ParameterList):
        BaseSearchViewModel<ReportMainFragNavigator>
        = BaseSearchViewModel(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, emptyParameterDefinition())) as DataManager,thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())) as SchedulerProvider,thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, emptyParameterDefinition())) as Gson
    )
 }
