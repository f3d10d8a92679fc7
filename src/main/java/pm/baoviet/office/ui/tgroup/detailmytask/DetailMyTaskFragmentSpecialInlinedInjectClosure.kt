/*
 * Supplies a Gson instance on demand by asking the Koin container, reached through the given
 * component, for one matching the stored name, scope and parameters.
 */
package pm.baoviet.office.ui.tgroup.detailmytask

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class DetailMyTaskFragmentSpecialInlinedInjectClosure (
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : () -> Gson {

    override fun invoke(): Gson {
        // Resolution runs again on every invoke, and the result is cast to Gson, so an instance of
        // another type would throw ClassCastException.
        return callbacks.getKoin().instanceRegistry.resolve(
            InstanceRequest(name, Gson::class, scope, parameters)
        ) as Gson
    }
}
