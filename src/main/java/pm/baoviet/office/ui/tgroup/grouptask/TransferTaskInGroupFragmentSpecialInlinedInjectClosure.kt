/*
 * Lazy supplier that gets a SchedulerProvider from the Koin container reached through the given
 * ComponentCallbacks. Each invoke does a fresh registry lookup with the stored name, scope and
 * parameters, and the Koin definition decides whether the same instance comes back.
 */
package pm.baoviet.office.ui.tgroup.grouptask

import android.content.ComponentCallbacks

import com.utils.SchedulerProvider

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class TransferTaskInGroupFragmentSpecialInlinedInjectClosure(callbacks: ComponentCallbacks, name: String, scope: Scope, parameters: ParameterDefinition) : () -> SchedulerProvider {
    val callbacks = callbacks
    val name = name
    val scope = scope
    val parameters = parameters

    override fun invoke(): SchedulerProvider = callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, SchedulerProvider::class, scope, parameters))
}
