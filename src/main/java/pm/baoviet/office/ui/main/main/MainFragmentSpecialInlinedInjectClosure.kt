/*
 * Gives a no-argument function that looks up Gson through the Koin container of the given
 * component each time it is called.
 */
package pm.baoviet.office.ui.main.main

import android.content.ComponentCallbacks

import com.google.gson.Gson

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Lazily resolves the Gson instance from Koin.
 */
class MainFragmentSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
   ) : Lambda<Any?>(0), Function0<Any?> {
       override fun invoke(): Any? {
           // Combines the stored name, scope and parameters with the Gson class, so the lookup
           // matches a definition under that name.
           val request = InstanceRequest(name, Gson::class, scope, parameters)
           return callbacks.getKoin().instanceRegistry.resolve<Any?>(request)
       }
}
