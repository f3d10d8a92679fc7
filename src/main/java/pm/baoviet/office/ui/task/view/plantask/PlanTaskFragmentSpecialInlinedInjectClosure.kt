package pm.baoviet.office.ui.task.view.plantask

import android.content.ComponentCallbacks
import com.google.gson.Gson
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope

class PlanTaskFragmentSpecialInlinedInjectClosure(
    private val receiver: ComponentCallbacks,
    private val name: String?,
    private val scope: Scope,
    private val parameters: (() -> ParameterList)?
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each call resolves Gson through Koin using the stored name, scope and parameters, so no
        // instance is cached by this class.
        return receiver.getKoin().instanceRegistry.resolve(InstanceRequest(name, Gson::class, scope, parameters))
    }
}
