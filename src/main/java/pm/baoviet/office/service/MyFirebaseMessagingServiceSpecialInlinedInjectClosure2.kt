/*
 * Supplies SchedulerProvider on demand. Each call fetches the Koin context through the stored
 * ComponentCallbacks and resolves the type with the name, optional scope and parameter function
 * fixed at construction.
 */
package pm.baoviet.office.service

import android.content.ComponentCallbacks
import com.utils.SchedulerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope

// Resolves the SchedulerProvider from Koin for the given component.
class MyFirebaseMessagingServiceSpecialInlinedInjectClosure2(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: () -> ParameterList): () -> SchedulerProvider {

  /**
   * No result is kept between calls, and a null scope is passed to the request unchanged.
   */
  override fun invoke(): SchedulerProvider {
    return callbacks.getKoin().instanceRegistry.resolve<SchedulerProvider>(InstanceRequest(name, SchedulerProvider::class, scope, parameters))
  }
}
