/*
 * A deferred supplier of Gson for a component. Invoking it builds an InstanceRequest from the
 * stored name, scope and parameter function and resolves it in Koin.
 */
package pm.baoviet.office.service

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope

// Resolves the Gson instance from Koin for the given component.
class MyFirebaseMessagingServiceSpecialInlinedInjectClosure3(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: () -> ParameterList): () -> Gson {

  /**
   * Each invoke resolves again and stores nothing, so the registry decides whether the same Gson
   * comes back.
   */
  override fun invoke(): Gson {
    return callbacks.getKoin().instanceRegistry.resolve<Gson>(InstanceRequest(name, Gson::class, scope, parameters))
  }
}
