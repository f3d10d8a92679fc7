/*
 * Supplies a JobViewModel by resolving a DataManager and a SchedulerProvider from the module's
 * instance registry, in that order, and passing both to its constructor.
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
import pm.baoviet.office.ui.jobcalendar.job.JobViewModel

/**
 * Keeps the ModuleDefinition so that each resolve reaches the registry of that module's Koin
 * context.
 */
internal class ViewModuleViewModuleClosure1x8(private val module: ModuleDefinition) : Lambda<JobViewModel>(1), Function1<ParameterList, JobViewModel> {
	/**
	 * Any supplied parameters are ignored, and an object of the wrong type from the registry fails
	 * at the matching "as" cast.
	 */
	override fun invoke(it: ParameterList): JobViewModel =
			JobViewModel(
					module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(DataManager::class.java), null, emptyParameterDefinition())) as DataManager, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, emptyParameterDefinition())) as SchedulerProvider
			)
}
