/*
 * Defers a Gson lookup until invoke is called, then resolves it from the Koin registry reached
 * through the given component callbacks, using the stored name, scope and parameters. Each invoke
 * resolves again, since nothing is cached here.
 */
package pm.baoviet.office.ui.calendar_home.day

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Resolves the [Gson] instance from Koin when invoked.
 */
class DayFragmentsHolderSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : () -> Gson {
    override fun invoke(): Gson = callbacks.getKoin().instanceRegistry
        .resolve(InstanceRequest(name, Gson::class, scope, parameters))
}
