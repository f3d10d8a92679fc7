/*
 * Looks up a SchedulerProvider in the Koin instance registry, which it reaches through the given
 * component. Each lookup uses the name, scope and parameter definition that were stored at
 * construction.
 */
package pm.baoviet.office.ui.task.split.splitgroup

import android.content.ComponentCallbacks

import com.utils.SchedulerProvider

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class SplitGroupFragmentSpecialInlinedInjectClosure(
    private val receiver: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val params: ParameterDefinition
) : Function0<SchedulerProvider> {
    /**
     * Each call does a new lookup. Nothing is cached here, so whether callers share one instance
     * depends on how SchedulerProvider is registered. A null scope is passed through unchanged.
     */
    override fun invoke(): SchedulerProvider {
        return receiver.getKoin().instanceRegistry.resolve(
            InstanceRequest(
                name,
                SchedulerProvider::class,
                scope,
                params
            )
        )
    }
}
