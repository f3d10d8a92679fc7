/*
 * Supplies a ProposalBeneficiaryViewModel. Three dependencies come from the registry of the
 * module's Koin context: DataManager, SchedulerProvider and Gson. Each is cast to its declared
 * type and handed to the constructor in the same order it was resolved.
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
import pm.baoviet.office.ui.proposal.beneficiary.ProposalBeneficiaryViewModel

/**
 * A single-argument function object, so the module can invoke it whenever a
 * ProposalBeneficiaryViewModel is requested.
 */
internal class ViewModuleViewModuleClosure1x86(private val module: ModuleDefinition) : Lambda<ProposalBeneficiaryViewModel>(1), Function1<ParameterList, ProposalBeneficiaryViewModel> {
	/**
	 * Ignores its ParameterList; a wrong type in the registry causes the "as" cast for that
	 * argument to throw.
	 */
	override fun invoke(it: ParameterList): ProposalBeneficiaryViewModel =
			ProposalBeneficiaryViewModel(
					module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(DataManager::class.java), null, emptyParameterDefinition())) as DataManager, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, emptyParameterDefinition())) as SchedulerProvider, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(Gson::class.java), null, emptyParameterDefinition())) as Gson
			)
}
