/*
 * Lazy Koin lookup of a Gson instance: each invoke resolves Gson from the Koin registry reached
 * through the given ComponentCallbacks, using the stored name, scope and parameters.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope

class CreateStatementFagFragmentSpecialInlinedInjectClosure(private val callbacks: ComponentCallbacks,
                                     private val name: String,
                                     private val scope: Scope?,
                                     private val parameters: ParametersDefinition)
    : Function0<Gson?> {
    /**
     * The return type narrows Function0's nullable Gson to non-null; nothing is cached here.
     */
    override fun invoke(): Gson {
        return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, Gson::class, scope, parameters))
    }
}
