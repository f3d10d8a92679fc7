/*
 * Supplies a NotificationManagerBv on demand: each invoke asks the Koin instance registry reached
 * through the callbacks to resolve one, using the stored name, scope and parameters.
 */
package pm.baoviet.office.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import pm.baoviet.office.utils.NotificationManagerBv

/**
 * No result is kept here, so each call resolves through the registry again.
 */
class MainActivitySpecialInlinedInjectClosure2(private val callbacks:ComponentCallbacks, private val name:String, private val scope:Scope?, private val parameters:ParameterDefinition):
  () -> NotificationManagerBv {override fun invoke():NotificationManagerBv = callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, NotificationManagerBv::class, scope, parameters))}
