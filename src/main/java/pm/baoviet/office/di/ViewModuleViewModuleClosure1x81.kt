/*
 * Supplies a ProposalContentViewModel built from three dependencies taken from the module's
 * instance registry: a DataManager, a SchedulerProvider and a Gson. Kotlin evaluates the arguments
 * left to right, so if the DataManager lookup fails, the later two are never requested.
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
import pm.baoviet.office.ui.proposal.content.ProposalContentViewModel

/**
 * Holds the module only to reach its Koin context, and through it the shared instance registry.
 */
internal class ViewModuleViewModuleClosure1x81(private val module: ModuleDefinition) : Lambda<ProposalContentViewModel>(1), Function1<ParameterList, ProposalContentViewModel> {
	/**
	 * The incoming ParameterList is ignored; each resolved object is cast to its constructor
	 * parameter type, so a wrong registration surfaces as a cast failure.
	 */
	override fun invoke(it: ParameterList): ProposalContentViewModel =
			ProposalContentViewModel(
					module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(DataManager::class.java), null, emptyParameterDefinition())) as DataManager, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, emptyParameterDefinition())) as SchedulerProvider, module.koinContext.instanceRegistry.resolve(InstanceRequest("", Reflection.getOrCreateKotlinClass(Gson::class.java), null, emptyParameterDefinition())) as Gson
			)
}
