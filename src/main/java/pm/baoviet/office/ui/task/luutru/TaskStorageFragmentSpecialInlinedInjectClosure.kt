/*
 * Defers the Gson lookup until invoke runs. The stored component callbacks lead to the Koin
 * container, and the stored name, optional scope and parameter definition go together into a
 * single InstanceRequest for the registry.
 */
package pm.baoviet.office.ui.task.luutru

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope

// Resolves the Gson instance from the Koin registry when invoked.
class TaskStorageFragmentSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks,
    private val name: String, private val scope: Scope?,
  private val parameters: ParametersDefinition
) : () -> Gson {
    /**
     * Nothing is cached here, so every call builds a new request and queries the registry again.
     */
    override fun invoke(): Gson =
        callbacks.getKoin().instanceRegistry
            .resolve<Gson>(InstanceRequest(name, Gson::class, scope, parameters))
}
