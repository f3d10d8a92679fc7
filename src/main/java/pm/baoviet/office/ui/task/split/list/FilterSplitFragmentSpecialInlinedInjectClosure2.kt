/*
 * A function object that resolves a Gson instance from Koin on every call. It keeps the callbacks,
 * binding name, optional scope and parameters given to the constructor, then builds an
 * InstanceRequest for Gson from them in invoke and resolves it through the Koin instance registry.
 */
package pm.baoviet.office.ui.task.split.list

import android.content.ComponentCallbacks

import com.google.gson.Gson

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class FilterSplitFragmentSpecialInlinedInjectClosure2 : () -> Gson {
    private val callbacks: ComponentCallbacks
    private val name: String
    private val scope: Scope?
    private val parameters: ParameterDefinition

    constructor(callbacks: ComponentCallbacks, name: String, scope: Scope?, parameters: ParameterDefinition) {
        this.callbacks = callbacks
        this.name = name
        this.scope = scope
        this.parameters = parameters
    }

    /**
     * The as cast throws if the resolved object is not a Gson.
     */
    override fun invoke(): Gson {
        return callbacks.getKoin().instanceRegistry.resolve(
                InstanceRequest(
                        name,
                        Gson::class,
                        scope,
                        parameters
                )
        ) as Gson
    }
}
