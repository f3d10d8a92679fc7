// Stand-in for Koin 1.0's org.koin.core.instance.InstanceRequest: what the registry is asked for.
package org.koin.core.instance

import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** An empty or null name asks for the type alone. */
class InstanceRequest(
    val name: String?,
    val clazz: KClass<*>,
    val scope: Scope?,
    val parameters: ParameterDefinition?
)
