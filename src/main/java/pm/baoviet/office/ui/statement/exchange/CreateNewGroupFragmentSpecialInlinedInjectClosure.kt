/*
 * Defers a Koin lookup until the closure is invoked. Each invoke asks the component's Koin
 * instance registry for a SchedulerProvider, using the stored name, optional scope and parameter
 * definition, and returns the result typed as Any?.
 */
package pm.baoviet.office.ui.statement.exchange

import android.content.ComponentCallbacks
import com.utils.SchedulerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

// Resolves the SchedulerProvider instance from Koin for the given component
class CreateNewGroupFragmentSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition) : () -> Any? {
    override fun invoke(): Any? {
        val koin = callbacks.getKoin()
        return koin.instanceRegistry.resolve(InstanceRequest(name, SchedulerProvider::class, scope, parameters))
    }
}
