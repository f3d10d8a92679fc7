/*
 * A zero-argument function that, on each invoke, builds a Koin InstanceRequest for Gson from the
 * stored name, scope and parameters and resolves it through the registry of the Koin reachable
 * from the component callbacks.
 */
package pm.baoviet.office.ui.task.receive

import android.content.ComponentCallbacks
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Resolves the injected Gson instance from Koin for TaskReceiveFragment.
 */
class TaskReceiveFragmentSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope,
    private val parameters: ParameterDefinition
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Nothing is cached in this object, so every call resolves again from the registry.
        return callbacks.getKoin().instanceRegistry.resolve<Any>(
            InstanceRequest(
                name,
                Gson::class,
                scope,
                parameters
            )
        )
    }

}
