/*
 * A lambda that asks the Koin container reached through the given ComponentCallbacks to resolve a
 * SchedulerProvider, using the stored name, optional scope and parameters. Each invoke sends a new
 * resolve request. Whether that returns a shared instance depends on how the Koin definition is
 * set up.
 */
package pm.baoviet.office.ui.statement.exchange

import android.content.ComponentCallbacks
import com.utils.SchedulerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class ChatRoomFragmentSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : () -> Any {
    override fun invoke(): Any {
        return callbacks.getKoin().instanceRegistry.resolve(
            InstanceRequest(
                name,
                SchedulerProvider::class,
                scope,
                parameters
            )
        )
    }
}
