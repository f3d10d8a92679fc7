/*
 * Lazily resolves a SchedulerProvider from the Koin container reachable through the given
 * component, using the stored name, scope and parameters for the lookup.
 */
package pm.baoviet.office.ui.proposal.content

import android.content.ComponentCallbacks

import com.utils.SchedulerProvider

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class ProposalContentFragmentSpecialInlinedInjectClosure(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<SchedulerProvider> {
    /**
     * Builds a new InstanceRequest on every call.
     */
    override fun invoke(): SchedulerProvider = callbacks.getKoin().instanceRegistry.resolve<SchedulerProvider>(InstanceRequest(name, SchedulerProvider::class, scope, parameters))
}
