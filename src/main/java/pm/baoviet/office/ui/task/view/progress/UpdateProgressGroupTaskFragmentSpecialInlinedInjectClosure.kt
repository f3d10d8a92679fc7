/*
 * Defers a Koin lookup of Gson until invoked. Each call resolves Gson from the Koin registry
 * reached through the stored ComponentCallbacks, using the stored name, scope and parameters.
 */
package pm.baoviet.office.ui.task.view.progress

import android.content.ComponentCallbacks
import com.google.gson.Gson
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope

class UpdateProgressGroupTaskFragmentSpecialInlinedInjectClosure(
    private val receiver: ComponentCallbacks,
    private val name: String?,
    private val scope: Scope,
    private val parameters: (() -> ParameterList)?
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The result is typed Any?, so the caller must cast it to Gson.
        return receiver.getKoin().instanceRegistry.resolve(InstanceRequest(name, Gson::class, scope, parameters))
    }
}
