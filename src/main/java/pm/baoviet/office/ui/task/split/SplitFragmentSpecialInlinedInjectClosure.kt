/*
 * Resolves a DataManager from Koin when invoked, using the receiver, name, scope and parameters
 * captured at construction. The constructor only stores these values, so no lookup happens until
 * invoke is called. Each call to invoke performs a fresh registry resolve.
 */
package pm.baoviet.office.ui.task.split

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import pm.baoviet.office.data.DataManager

/**
 * class use only by [SplitFragment]
 * */
class SplitFragmentSpecialInlinedInjectClosure constructor(
    receiver: ComponentCallbacks,
    name: String,
    scope: Scope?,
    parameters: ParameterDefinition
) : Function0<DataManager> {

    private val callbacks: ComponentCallbacks = receiver

    private val name: String = name

    private val scope: Scope? = scope

    private val parameters: ParameterDefinition = parameters

    override fun invoke(): DataManager {
        // The Koin instance is reached through the stored ComponentCallbacks, and the request is
        // keyed by name and DataManager::class.
        return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, DataManager::class, scope, parameters))

    }
}
