/*
 * Supplies a ReportApproveViewModel from two registry lookups, DataManager then SchedulerProvider.
 * Each result is cast and passed positionally, so this needs only those two types, not Gson.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.report.report.adapter.ReportApproveViewModel

/**
 * Stores the ModuleDefinition so that invoke can resolve from that module's Koin context.
 */
internal class ViewModuleViewModuleClosure1x87(private val module: ModuleDefinition) : Lambda<ReportApproveViewModel>(1), Function1<ParameterList, ReportApproveViewModel> {
	/**
	 * Each call resolves both dependencies again and constructs a new view model, without using
	 * the ParameterList.
	 */
	override fun invoke(it: ParameterList): ReportApproveViewModel =
			ReportApproveViewModel(
					module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(DataManager::class.java), null, emptyParameterDefinition())) as DataManager, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, emptyParameterDefinition())) as SchedulerProvider
			)
}
