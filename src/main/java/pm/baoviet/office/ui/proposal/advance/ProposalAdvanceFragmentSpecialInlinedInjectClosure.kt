/*
 * Resolves a SchedulerProvider from the Koin container reached through the given
 * ComponentCallbacks. It uses the stored name, scope and parameters each time invoke runs.
 */
package pm.baoviet.office.ui.proposal.advance

import android.content.ComponentCallbacks
import com.utils.SchedulerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class ProposalAdvanceFragmentSpecialInlinedInjectClosure(
        private val callbacks: ComponentCallbacks,
        private val name: String,
        private val scope: Scope?,
        private val parameters: ParameterDefinition
) : () -> Any? {
    override fun invoke(): Any? {
        // Each call builds a fresh InstanceRequest. Whether it yields a new or shared instance
        // depends on the Koin definition.
        return callbacks.getKoin()
                .instanceRegistry.resolve<SchedulerProvider>(InstanceRequest(name, SchedulerProvider::class, scope, parameters))
    }
}
