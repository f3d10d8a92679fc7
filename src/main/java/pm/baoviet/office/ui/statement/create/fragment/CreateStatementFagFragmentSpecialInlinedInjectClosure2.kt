/*
 * Lazy Koin lookup of a SchedulerProvider: calling it resolves that type from the Koin instance
 * registry reached through the given ComponentCallbacks, using the stored name, scope and
 * parameters.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.content.ComponentCallbacks
import com.utils.SchedulerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope

class CreateStatementFagFragmentSpecialInlinedInjectClosure2(private val callbacks: ComponentCallbacks,
                                                  private val name: String,
                                                  private val scope: Scope?,
                                                  private val parameters: ParametersDefinition)
    : Function0<SchedulerProvider?> {
    /**
     * Declared non-null although Function0 allows null; resolution runs again on every call, with
     * no caching here.
     */
    override fun invoke(): SchedulerProvider {
        return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, SchedulerProvider::class, scope, parameters))
    }
}
