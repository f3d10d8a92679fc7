/*
 * Supplies a ProposalSubmissionViewModel. It resolves DataManager, SchedulerProvider and Gson from
 * the registry of the module's Koin context, in that order, then passes them positionally to the
 * constructor. That order has to match the constructor's parameter order.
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
import pm.baoviet.office.ui.proposal.submission.ProposalSubmissionViewModel

/**
 * Only the stored ModuleDefinition connects this factory to the registry it resolves from.
 */
internal class ViewModuleViewModuleClosure1x83(private val module: ModuleDefinition) : Lambda<ProposalSubmissionViewModel>(1), Function1<ParameterList, ProposalSubmissionViewModel> {
	/**
	 * Neither reads nor forwards the ParameterList, and a new view model is produced on each call.
	 */
	override fun invoke(it: ParameterList): ProposalSubmissionViewModel =
			ProposalSubmissionViewModel(
					module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(DataManager::class.java), null, emptyParameterDefinition())) as DataManager, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, emptyParameterDefinition())) as SchedulerProvider, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(Gson::class.java), null, emptyParameterDefinition())) as Gson
			)
}
