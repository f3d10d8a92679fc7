/*
 * Resolves a Gson instance from Koin when invoked. It stores the receiver, name, optional scope
 * and parameters until then. Each invoke builds a new InstanceRequest for Gson::class and passes
 * it to the registry of the Koin instance reached through the callbacks.
 */
package pm.baoviet.office.ui.task.split

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class SplitFragmentSpecialInlinedInjectClosure2 constructor(
    receiver: ComponentCallbacks,
    name: String,
    scope: Scope?,
    parameters: ParameterDefinition
) : Function0<Gson> {

    private val callbacks: ComponentCallbacks = receiver

    private val name: String = name

    private val scope: Scope? = scope

    private val parameters: ParameterDefinition = parameters

    override fun invoke(): Gson {
        return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, Gson::class, scope, parameters))
    }
}
