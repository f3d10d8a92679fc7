/*
 * Resolves a Gson from the given component's Koin container each time it is invoked, using the
 * stored name, optional scope and parameter definition. Each invoke repeats the registry lookup,
 * and nothing is cached here.
 */
package pm.baoviet.office.ui.calendar_home.detail

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class TaskDetailFragmentSpecialInlinedInjectClosure(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition) : Function0<Gson?> {

    override fun invoke(): Gson? {
        return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(
            name, Gson::class, scope, parameters))
    }
}
