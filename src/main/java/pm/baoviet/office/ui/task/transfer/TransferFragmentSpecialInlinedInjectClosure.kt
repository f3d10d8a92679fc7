/*
 * A function object that, each time it is invoked, asks the Koin instance registry reached through
 * the stored ComponentCallbacks for a Gson, matched by the stored name, optional scope and
 * parameters.
 */
package pm.baoviet.office.ui.task.transfer

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

// Resolves the Gson instance from Koin when first requested
class TransferFragmentSpecialInlinedInjectClosure(val callbacks: ComponentCallbacks, val name: String, val scope: Scope?, val parameters: ParameterDefinition) : () -> Gson? {
    /**
     * Every call builds a new InstanceRequest, and the result may be null.
     */
    override fun invoke(): Gson? {
        return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, Gson::class , scope, parameters))
    }
}
