/*
 * Supplies a CreateProposalActivityViewModel to the module. Each call asks the module's instance
 * registry for a DataManager and then a SchedulerProvider, casts each result and hands both to the
 * constructor, so both types must already be resolvable there.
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
import pm.baoviet.office.ui.proposal.activity.CreateProposalActivityViewModel

/**
 * The arity of 1 passed to Lambda matches the single ParameterList argument that Function1
 * declares.
 */
internal class ViewModuleViewModuleClosure1x79(private val module: ModuleDefinition) : Lambda<CreateProposalActivityViewModel>(1), Function1<ParameterList, CreateProposalActivityViewModel> {
	/**
	 * The ParameterList is never read, and every call builds a fresh view model.
	 */
	override fun invoke(it: ParameterList): CreateProposalActivityViewModel =
			CreateProposalActivityViewModel(
					module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(DataManager::class.java), null, emptyParameterDefinition())) as DataManager, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, emptyParameterDefinition())) as SchedulerProvider
			)
}
