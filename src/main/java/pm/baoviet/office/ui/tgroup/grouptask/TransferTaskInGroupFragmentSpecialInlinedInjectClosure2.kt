/*
 * Lazy supplier that gets a Gson instance from the Koin container reached through the given
 * ComponentCallbacks. Each invoke does a new registry lookup with the stored name, scope and
 * parameters.
 */
package pm.baoviet.office.ui.tgroup.grouptask

import android.content.ComponentCallbacks

import com.google.gson.Gson

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class TransferTaskInGroupFragmentSpecialInlinedInjectClosure2(callbacks: ComponentCallbacks, name: String, scope: Scope, parameters: ParameterDefinition) : () -> Gson {
    val callbacks = callbacks
    val name = name
    val scope = scope
    val parameters = parameters

    override fun invoke(): Gson = callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, Gson::class, scope, parameters))
}
