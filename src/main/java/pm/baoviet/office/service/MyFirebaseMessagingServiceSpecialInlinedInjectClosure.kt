/*
 * A function object that yields DataManager on demand. Each invoke asks the Koin registry of the
 * stored ComponentCallbacks for an instance matching the given name, scope and parameter supplier.
 */
package pm.baoviet.office.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope
import pm.baoviet.office.data.DataManager

// Resolves the DataManager from Koin for the given component.
class MyFirebaseMessagingServiceSpecialInlinedInjectClosure(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: () -> ParameterList): () -> DataManager {

  /**
   * Nothing is cached here, so every call goes back to the registry; the parameter supplier is
   * passed along without being called.
   */
  override fun invoke(): DataManager {
    return callbacks.getKoin().instanceRegistry.resolve<DataManager>(InstanceRequest(name, DataManager::class, scope, parameters))
  }
}
