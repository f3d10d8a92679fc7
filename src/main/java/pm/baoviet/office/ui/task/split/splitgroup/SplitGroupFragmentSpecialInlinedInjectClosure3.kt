/*
 * Looks up a Gson instance from Koin each time it is invoked. The request is built from the
 * receiver component, the qualifying name, an optional scope and the parameter definition.
 */
package pm.baoviet.office.ui.task.split.splitgroup

import android.content.ComponentCallbacks

import com.google.gson.Gson

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class SplitGroupFragmentSpecialInlinedInjectClosure3(
    private val receiver: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val params: ParameterDefinition
) : Function0<Gson> {
    /**
     * The registry decides which definition matches the name and scope. This method adds no
     * fallback or caching of its own.
     */
    override fun invoke(): Gson {
        return receiver.getKoin().instanceRegistry.resolve(
            InstanceRequest(
                name,
                Gson::class,
                scope,
                params
            )
        )
    }
}
