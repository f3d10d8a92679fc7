/*
 * Lazily resolves a SchedulerProvider from the Koin container reached through the given
 * ComponentCallbacks. The constructor only stores the lookup name, optional scope and parameter
 * definition. Nothing is looked up until invoke runs, and each invoke call sends a new request to
 * the instance registry.
 */
package pm.baoviet.office.ui.chat.groupinfo

import android.content.ComponentCallbacks
import com.utils.SchedulerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class GroupInfoFragmentSpecialInlinedInjectClosure(callback: ComponentCallbacks,
                                                   name: String,
                                                   scope: Scope?,
                                                   parameters: ParameterDefinition) : Function0<SchedulerProvider> {
    private val callback = callback
    private val name = name
    private val scope = scope
    private val parameters = parameters
    override fun invoke(): SchedulerProvider {
        // Builds the request from the name and the SchedulerProvider class, and passes a null
        // scope through unchanged.
        return callback.getKoin().instanceRegistry.resolve(InstanceRequest(name, SchedulerProvider::class, scope, parameters))
    }
}
