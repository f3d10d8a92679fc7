/*
 * A lazy factory for a SchedulerProvider. Each call asks the Koin container, reached through the
 * receiver, to resolve an instance by name, scope and parameters.
 */
package pm.baoviet.office.ui.statement.benefit

import android.content.ComponentCallbacks

import com.utils.SchedulerProvider

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

// Resolves the SchedulerProvider from Koin when invoked
class BenefitFragmentSpecialInlinedInjectClosure(
    private val receiver: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : () -> SchedulerProvider {
    /**
     * A new InstanceRequest is built on every call, and the Koin definition decides whether the
     * returned instance is shared.
     */
    override fun invoke(): SchedulerProvider {
        return receiver.getKoin().instanceRegistry
            .resolve(InstanceRequest(name, SchedulerProvider::class, scope, parameters))
    }
}
