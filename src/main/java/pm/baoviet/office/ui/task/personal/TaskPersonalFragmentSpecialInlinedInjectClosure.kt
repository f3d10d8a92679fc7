/*
 * Wraps a Koin lookup of Gson as a no-argument function, so resolution can be deferred until the
 * value is first needed; component, name, scope and parameter supplier are fixed at construction.
 */
package pm.baoviet.office.ui.task.personal

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope

// Resolves the Gson instance from Koin when invoked.
class TaskPersonalFragmentSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: () -> ParameterList
) : Function0<Gson> {
    override fun invoke(): Gson {
        // Every invocation performs a fresh registry resolve, and nothing is cached here.
        return callbacks.getKoin().instanceRegistry.resolve(
            InstanceRequest(
                name,
                Gson::class,
                scope,
                parameters
            )
        )
    }
}
