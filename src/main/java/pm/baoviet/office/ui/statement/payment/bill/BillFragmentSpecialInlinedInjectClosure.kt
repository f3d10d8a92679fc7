/*
 * Resolves Gson lazily through Koin: each call to invoke asks the component's Koin instance
 * registry for Gson, using the stored name, scope and parameters.
 */
package pm.baoviet.office.ui.statement.payment.bill

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class BillFragmentSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : () -> Gson {

    override fun invoke(): Gson {
        return this.callbacks.getKoin().instanceRegistry.resolve(
            InstanceRequest(this.name, Gson::class, this.scope, this.parameters)
        )
    }
}
