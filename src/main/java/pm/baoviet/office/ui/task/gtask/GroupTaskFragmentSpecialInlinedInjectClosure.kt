package pm.baoviet.office.ui.task.gtask

import android.content.ComponentCallbacks

import com.utils.SchedulerProvider

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Lazily resolves the [SchedulerProvider] from Koin.
 */
class GroupTaskFragmentSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: ParameterDefinition
    ) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each call goes to the Koin instance registry again, so caching or sharing depends on how the
     * definition was declared. The result is untyped, and the caller must cast it to
     * SchedulerProvider.
     */
    override fun invoke(): Any? {
        return callbacks.getKoin().instanceRegistry
            .resolve(InstanceRequest(name, SchedulerProvider::class, scope, parameters))
    }
}
