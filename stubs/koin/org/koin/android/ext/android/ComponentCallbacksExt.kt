// Stand-in for Koin 1.0's org.koin.android.ext.android: startKoin, getKoin and inject on Android
// components (application, activities, fragments, services).
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.startedContext
import org.koin.core.startedKoinContext
import org.koin.dsl.module.Module

/**
 * Starts a new context (replacing any earlier one) holding [androidContext] (as Context, and as
 * Application when it is one) and the definitions of [modules].
 */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>): KoinContext {
    val koinContext = KoinContext()
    koinContext.instanceRegistry.declare(Context::class, "", true) { androidContext }
    if (androidContext is Application) {
        koinContext.instanceRegistry.declare(Application::class, "", true) { androidContext }
    }
    modules.forEach { it(koinContext) }
    startedContext = koinContext
    return koinContext
}

fun ComponentCallbacks.getKoin(): KoinContext = startedKoinContext()

/** Resolved on first use, by type and [name]. */
inline fun <reified T : Any> ComponentCallbacks.inject(name: String = ""): Lazy<T> =
    lazy { getKoin().instanceRegistry.resolve<T>(InstanceRequest(name, T::class, null, emptyParameterDefinition())) }
