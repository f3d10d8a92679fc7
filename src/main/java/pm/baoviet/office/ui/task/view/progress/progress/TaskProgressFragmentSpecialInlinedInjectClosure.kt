/*
 * Wraps a Koin lookup of Gson in a no-argument function. The constructor captures the component,
 * qualifier name, optional scope and parameter definition. Each invoke builds an InstanceRequest
 * from them and asks the Koin instance registry to resolve it.
 */
package pm.baoviet.office.ui.task.view.progress.progress

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

// Resolves the Gson instance from Koin for the fragment's lazy inject
class TaskProgressFragmentSpecialInlinedInjectClosure(
    private val receiver: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : () -> Gson {

    override fun invoke(): Gson {
        return receiver.getKoin().instanceRegistry.resolve(
            InstanceRequest(name, Gson::class, scope, parameters)
        )
    }
}
