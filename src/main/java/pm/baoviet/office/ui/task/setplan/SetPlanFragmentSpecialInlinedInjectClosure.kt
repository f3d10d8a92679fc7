/*
 * Gives a Gson instance on demand from Koin. Each invoke resolves it again through the registry of
 * the given component, using the stored name, optional scope and parameter definition.
 */
package pm.baoviet.office.ui.task.setplan

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class SetPlanFragmentSpecialInlinedInjectClosure(
        private val callbacks: ComponentCallbacks,
        private val name: String,
        private val scope: Scope?,
        private val parameters: ParameterDefinition
) : () -> Gson {
    override fun invoke(): Gson = callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, Gson::class, scope, parameters))
}
