// Stand-in for Koin 1.0's org.koin.dsl.context.ModuleDefinition: the module DSL (bean, factory, get).
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition

typealias Definition<T> = ParameterList.() -> T

/** Definitions made here go straight into the registry of [koinContext]. */
class ModuleDefinition(val koinContext: KoinContext) {

    /** One instance, made on first request. */
    inline fun <reified T : Any> bean(name: String = "", noinline definition: Definition<T>) =
        koinContext.instanceRegistry.declare(T::class, name, true, definition)

    /** A new instance on every request. */
    inline fun <reified T : Any> factory(name: String = "", noinline definition: Definition<T>) =
        koinContext.instanceRegistry.declare(T::class, name, false, definition)

    inline fun <reified T : Any> get(name: String = ""): T =
        koinContext.instanceRegistry.resolve(InstanceRequest(name, T::class, null, emptyParameterDefinition()))
}
