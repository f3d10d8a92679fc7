/*
 * Resolves a Gson instance through Koin when it is invoked, using the name, optional scope and
 * parameter definition it was built with. The receiver provides the Koin container through
 * getKoin.
 */
package pm.baoviet.office.ui.task.send

import android.content.ComponentCallbacks

import com.google.gson.Gson

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class TaskSendFragmentSpecialInlinedInjectClosure(
    private val receiver: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : () -> Gson {
    override fun invoke(): Gson {
        // Nothing is stored in this object, so every call makes a new request to the registry.
        return receiver.getKoin().instanceRegistry
            .resolve<Gson>(InstanceRequest(name, Gson::class, scope, parameters))
    }
}
