/*
 * Supplies a scheduler provider on demand from Koin's instance registry, using the component's
 * Koin context together with the captured name, scope and parameter definition.
 */
package pm.baoviet.office.ui.proposal.submission

import android.content.ComponentCallbacks

import com.utils.SchedulerProvider

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class ProposalSubmissionFragmentSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : Function0<SchedulerProvider> {
    /**
     * This resolves the scheduler provider from the Koin registry by name, scope and parameters on
     * every call.
     */
    override fun invoke(): SchedulerProvider {
        // The nullable scope is passed through unchanged, and the request pairs it with the name
        // and the SchedulerProvider class, so a matching definition must be registered for
        // resolution to succeed.
        return callbacks.getKoin().instanceRegistry.resolve<SchedulerProvider>(
            InstanceRequest(
                name,
                SchedulerProvider::class,
                scope,
                parameters
            )
        )
    }
}
