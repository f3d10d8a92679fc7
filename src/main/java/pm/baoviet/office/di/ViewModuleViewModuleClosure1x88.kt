/*
 * Supplies a CanBoReportViewModel by resolving a DataManager and a SchedulerProvider from the
 * module's instance registry, in that order, and passing them to its constructor.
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
import pm.baoviet.office.ui.report.report.adapter.CanBoReportViewModel

/**
 * Its arity of 1 matches Function1's single ParameterList argument.
 */
internal class ViewModuleViewModuleClosure1x88(private val module: ModuleDefinition) : Lambda<CanBoReportViewModel>(1), Function1<ParameterList, CanBoReportViewModel> {
	/**
	 * The parameters are unused, and a lookup returning the wrong type fails at the corresponding
	 * cast instead of inside the view model.
	 */
	override fun invoke(it: ParameterList): CanBoReportViewModel =
			CanBoReportViewModel(
					module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(DataManager::class.java), null, emptyParameterDefinition())) as DataManager, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, emptyParameterDefinition())) as SchedulerProvider
			)
}
