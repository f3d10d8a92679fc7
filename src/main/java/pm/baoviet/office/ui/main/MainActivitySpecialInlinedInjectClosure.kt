/*
 * Supplies a Gson on demand: each invoke resolves it from the Koin instance registry reached
 * through the callbacks, using the stored name, scope and parameters.
 */
package pm.baoviet.office.ui.main

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Nothing is cached here, so every call goes back to the registry.
 */
class MainActivitySpecialInlinedInjectClosure(private val callbacks:ComponentCallbacks, private val name:String, private val scope:Scope?, private val parameters:ParameterDefinition):
  () -> Gson {override fun invoke():Gson = callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, Gson::class, scope, parameters))}
