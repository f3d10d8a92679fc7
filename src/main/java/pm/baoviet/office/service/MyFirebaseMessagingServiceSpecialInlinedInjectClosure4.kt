/*
 * Hands out NotificationManagerBv when invoked. The lookup uses the Koin instance reached from the
 * stored ComponentCallbacks, keyed by NotificationManagerBv with the captured name, scope and
 * parameter supplier.
 */
package pm.baoviet.office.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope
import pm.baoviet.office.utils.NotificationManagerBv

// Resolves the NotificationManagerBv from Koin for the given component.
class MyFirebaseMessagingServiceSpecialInlinedInjectClosure4(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Scope?, private val parameters: () -> ParameterList): () -> NotificationManagerBv {

  /**
   * The parameter supplier is forwarded without being called, and nothing is cached, so each call
   * performs a fresh registry lookup.
   */
  override fun invoke(): NotificationManagerBv {
    return callbacks.getKoin().instanceRegistry.resolve<NotificationManagerBv>(InstanceRequest(name, NotificationManagerBv::class, scope, parameters))
  }
}
