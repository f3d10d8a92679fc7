/*
 * Supplies a ProposalPaymentViewModel by taking a DataManager, a SchedulerProvider and a Gson from
 * the module's instance registry. They are resolved left to right and passed in that order, so all
 * three types must be registered before this factory runs.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.proposal.payment.ProposalPaymentViewModel

/**
 * Reaches the registry through module.koinContext each time it is invoked, rather than caching the
 * dependencies.
 */
internal class ViewModuleViewModuleClosure1x85(private val module: ModuleDefinition) : Lambda<ProposalPaymentViewModel>(1), Function1<ParameterList, ProposalPaymentViewModel> {
	/**
	 * Returns a newly constructed view model per call and leaves the passed ParameterList
	 * untouched.
	 */
	override fun invoke(it: ParameterList): ProposalPaymentViewModel =
			ProposalPaymentViewModel(
					module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(DataManager::class.java), null, emptyParameterDefinition())) as DataManager, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, emptyParameterDefinition())) as SchedulerProvider, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(Gson::class.java), null, emptyParameterDefinition())) as Gson
			)
}
