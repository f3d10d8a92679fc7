/*
 * Supplies a ProposalAdvanceViewModel by resolving a DataManager, a SchedulerProvider and a Gson
 * from the module's instance registry. The three lookups run in argument order, and each result is
 * cast before it reaches the constructor. A Gson must be registered for this call to succeed.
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
import pm.baoviet.office.ui.proposal.advance.ProposalAdvanceViewModel

/**
 * Acts as a one-argument function that returns the view model, matching Lambda's declared arity.
 */
internal class ViewModuleViewModuleClosure1x82(private val module: ModuleDefinition) : Lambda<ProposalAdvanceViewModel>(1), Function1<ParameterList, ProposalAdvanceViewModel> {
	/**
	 * Each invocation yields a separate instance and does not use the supplied parameters.
	 */
	override fun invoke(it: ParameterList): ProposalAdvanceViewModel =
			ProposalAdvanceViewModel(
					module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(DataManager::class.java), null, emptyParameterDefinition())) as DataManager, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, emptyParameterDefinition())) as SchedulerProvider, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(Gson::class.java), null, emptyParameterDefinition())) as Gson
			)
}
