/*
 * A function object that looks up a DataManager in Koin each time it is called. The constructor
 * stores the component callbacks, the binding name, an optional scope and the parameter
 * definition. invoke builds an InstanceRequest from them and resolves it through the instance
 * registry reached from the callbacks.
 */
package pm.baoviet.office.ui.task.split.list

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

import pm.baoviet.office.data.DataManager

class FilterSplitFragmentSpecialInlinedInjectClosure : () -> DataManager {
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

    override fun invoke(): DataManager {
        // The unchecked as cast throws if the registry returns anything other than a DataManager.
        return callbacks.getKoin().instanceRegistry.resolve(
                InstanceRequest(
                        name,
                        DataManager::class,
                        scope,
                        parameters
                )
        ) as DataManager
    }
}
