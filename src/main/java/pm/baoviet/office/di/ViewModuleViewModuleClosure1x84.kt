/*
 * Supplies a ProposalBillViewModel from three registry lookups: DataManager, then
 * SchedulerProvider, then Gson. Each lookup carries an empty parameter definition, and each result
 * is cast to the type its constructor slot expects.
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
import pm.baoviet.office.ui.proposal.bill.ProposalBillViewModel

/**
 * Function1 over ParameterList, with an arity of 1 declared to Lambda to match.
 */
internal class ViewModuleViewModuleClosure1x84(private val module: ModuleDefinition) : Lambda<ProposalBillViewModel>(1), Function1<ParameterList, ProposalBillViewModel> {
	/**
	 * The argument is unused; if any of the three dependencies is missing or of another type,
	 * construction stops at that lookup or cast.
	 */
	override fun invoke(it: ParameterList): ProposalBillViewModel =
			ProposalBillViewModel(
					module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(DataManager::class.java), null, emptyParameterDefinition())) as DataManager, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, emptyParameterDefinition())) as SchedulerProvider, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(Gson::class.java), null, emptyParameterDefinition())) as Gson
			)
}
