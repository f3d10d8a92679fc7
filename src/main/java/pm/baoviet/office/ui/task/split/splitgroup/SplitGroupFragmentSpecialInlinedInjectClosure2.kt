/*
 * Looks up the DataManager in Koin through the component's registry, using the stored name,
 * optional scope and parameters.
 */
package pm.baoviet.office.ui.task.split.splitgroup

import android.content.ComponentCallbacks

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

import pm.baoviet.office.data.DataManager

class SplitGroupFragmentSpecialInlinedInjectClosure2(
    private val receiver: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val params: ParameterDefinition
) : Function0<DataManager> {
    /**
     * The lookup runs on every invocation rather than once. A lazy holder that wraps this function
     * therefore controls how often it runs. A null scope goes into the request as it is.
     */
    override fun invoke(): DataManager {
        return receiver.getKoin().instanceRegistry.resolve(
            InstanceRequest(
                name,
                DataManager::class,
                scope,
                params
            )
        )
    }
}
