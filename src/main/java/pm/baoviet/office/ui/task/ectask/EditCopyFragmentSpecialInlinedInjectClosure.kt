/*
 * Wraps a Koin lookup for Gson in a no-argument function, using the given qualifier name, optional
 * scope and parameters, so nothing resolves until invoke is called.
 */
package pm.baoviet.office.ui.task.ectask

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

// Lazily resolves the Gson instance from Koin for the fragment.
class EditCopyFragmentSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : Function0<Any?> {
    /**
     * Each call builds a new InstanceRequest and resolves again, and the result is declared Any?,
     * so it carries no Gson type.
     */
    override fun invoke(): Any? =
            callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, Gson::class, scope, parameters))
}
