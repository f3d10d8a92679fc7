/*
 * Defers a Koin lookup until invoked: each call gets the Koin container reachable from the stored
 * ComponentCallbacks and asks its registry to resolve a SchedulerProvider for the stored name,
 * scope and parameters. The result comes back untyped.
 */
package pm.baoviet.office.ui.dialog.multiselect

import android.content.ComponentCallbacks

import com.utils.SchedulerProvider

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class MultiSelectDialogSpecialInlinedInjectClosure2(private val callbacks: ComponentCallbacks,
                                                    private val name: String,
                                                    private val scope: Scope?,
                                                    private val parameters: ParameterDefinition) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each call resolves again, so this class keeps no result of its own.
        return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest((name), (SchedulerProvider::class), (scope), (parameters)))
    }
}
