/*
 * Lazily resolves a SchedulerProvider from the Koin container reached through an Android
 * component. It passes along the stored qualifier name, the optional scope and the parameter
 * definition.
 */
package pm.baoviet.office.ui.noti.list

import android.content.ComponentCallbacks
import com.utils.SchedulerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope

// Resolves the SchedulerProvider injected lazily into NotiListFragment.
class NotiListFragmentSpecialInlinedInjectClosure(
    private val receiver: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParametersDefinition
) : () -> SchedulerProvider {

    override fun invoke(): SchedulerProvider {
        // Nothing is cached here, so each invoke builds a new request and asks the instance
        // registry again.
        return receiver.getKoin().instanceRegistry
            .resolve(InstanceRequest(name, SchedulerProvider::class, scope, parameters))
    }
}
