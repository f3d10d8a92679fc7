/*
 * Resolves a SchedulerProvider from the Koin instance registry, reached through the given
 * ComponentCallbacks, using the stored name, scope and parameter definition. Each invoke builds a
 * new InstanceRequest and resolves it again.
 */
package pm.baoviet.office.ui.statement.exchange

import android.content.ComponentCallbacks
import com.utils.SchedulerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class ExchangeFragmentSpecialInlinedInjectClosure(private val callbacks: ComponentCallbacks,
                                                  private val name: String,
                                                  private val scope: Scope,
                                                  private val parameters: ParameterDefinition) : Function0<SchedulerProvider> {
    override fun invoke(): SchedulerProvider {
        return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, SchedulerProvider::class, scope,
                parameters
        ))
    }
}
