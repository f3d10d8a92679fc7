/*
 * Lazily resolves a Gson instance from the Koin container reached through an Android component. It
 * uses the given name, the optional scope and the parameter definition.
 */
package pm.baoviet.office.ui.noti.list

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope

// Resolves the Gson instance injected lazily into NotiListFragment.
class NotiListFragmentSpecialInlinedInjectClosure2(
    private val receiver: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParametersDefinition
) : () -> Gson {

    override fun invoke(): Gson {
        // Every call goes back to the registry with a freshly built request, and no result is
        // kept.
        return receiver.getKoin().instanceRegistry
            .resolve(InstanceRequest(name, Gson::class, scope, parameters))
    }
}
