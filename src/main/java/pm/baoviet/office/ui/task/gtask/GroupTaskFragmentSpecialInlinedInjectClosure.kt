package pm.baoviet.office.ui.task.gtask

import android.content.ComponentCallbacks

import com.utils.SchedulerProvider

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Lazily resolves the [SchedulerProvider] from Koin.
 */
class GroupTaskFragmentSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition
    ) : () -> SchedulerProvider {
    /**
     * Each call goes to the Koin instance registry again, so caching or sharing depends on how the
     * definition was declared.
     */
    override fun invoke(): SchedulerProvider {
        return callbacks.getKoin().instanceRegistry
            .resolve(InstanceRequest(name, SchedulerProvider::class, scope, parameters)) as SchedulerProvider
    }
}
