/*
 * Supplies a Gson on demand: each invoke asks the Koin instance registry reached from the given
 * component to resolve Gson using the stored name, scope and parameters, then casts the result.
 */
package pm.baoviet.office.ui.reportmain

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
class ReportMainFragmentSpecialInlinedInjectClosure(
        private val callbacks: ComponentCallbacks,
        private val name: String,
        private val scope: Scope,
        private val parameters: ParameterDefinition
) : Function0<Gson> {
    override fun invoke(): Gson {
        return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, Gson::class, scope = scope, parameters = parameters)) as Gson
    }
}
