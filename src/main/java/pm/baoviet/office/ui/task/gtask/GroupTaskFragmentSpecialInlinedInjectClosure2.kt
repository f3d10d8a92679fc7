package pm.baoviet.office.ui.task.gtask

import android.content.ComponentCallbacks

import com.google.gson.Gson

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Lazily resolves the [Gson] instance from Koin.
 */
class GroupTaskFragmentSpecialInlinedInjectClosure2(
    private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition
    ) : () -> Gson {
    /**
     * Each call resolves again through the registry keyed by name, Gson type, scope and
     * parameters.
     */
    override fun invoke(): Gson {
        return callbacks.getKoin().instanceRegistry
            .resolve(InstanceRequest(name, Gson::class, scope, parameters)) as Gson
    }
}
