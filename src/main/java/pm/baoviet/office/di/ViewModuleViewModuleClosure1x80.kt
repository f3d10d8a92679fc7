/*
 * Supplies a CreateProposalViewModel from two registry lookups: DataManager first, then
 * SchedulerProvider. Each lookup uses an empty parameter definition, so only the requested class
 * identifies the dependency.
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
import pm.baoviet.office.ui.proposal.CreateProposalViewModel

/**
 * Implements Function1 so the module can call it as its factory for CreateProposalViewModel.
 */
internal class ViewModuleViewModuleClosure1x80(private val module: ModuleDefinition) : Lambda<CreateProposalViewModel>(1), Function1<ParameterList, CreateProposalViewModel> {
	/**
	 * Creates a new instance on every call, and the ParameterList argument plays no part in it.
	 */
	override fun invoke(it: ParameterList): CreateProposalViewModel =
			CreateProposalViewModel(
					module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(DataManager::class.java), null, emptyParameterDefinition())) as DataManager, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, emptyParameterDefinition())) as SchedulerProvider
			)
}
