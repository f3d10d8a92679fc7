// Stand-in for Koin 1.0's org.koin.core.instance.InstanceRegistry: definitions by type and name,
// a bean made once, a factory on every request.
package org.koin.core.instance

import org.koin.core.parameter.ParameterList
import kotlin.reflect.KClass

class InstanceRegistry {

    private val definitions = mutableListOf<Definition>()

    @PublishedApi
    internal fun declare(clazz: KClass<*>, name: String, single: Boolean, create: (ParameterList) -> Any) {
        synchronized(definitions) {
            definitions.removeAll { it.clazz == clazz && it.name == name }
            definitions.add(Definition(clazz, name, single, create))
        }
    }

    /**
     * Finds the definition of the request's type under its name (with no name: the only definition
     * of that type, or else its unnamed one) and returns its instance; throws when there is none.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T {
        val name = request.name.orEmpty()
        val candidates = synchronized(definitions) {
            definitions.filter { it.clazz == request.clazz && (name.isEmpty() || it.name == name) }
        }
        // With no name and several definitions of a type, this stub picks the unnamed one, where
        // Koin 1.0 throws for multiple definitions; failures here throw IllegalStateException, not
        // Koin's own exceptions.
        val definition = candidates.singleOrNull() ?: candidates.singleOrNull { it.name.isEmpty() }
            ?: throw IllegalStateException(
                (if (candidates.isEmpty()) "No definition" else "Several definitions") + " found for " +
                    request.clazz.java.name + (if (name.isEmpty()) "" else " named '$name'") +
                    ": register it in a module given to startKoin"
            )
        return definition.get(request.parameters?.invoke() ?: ParameterList()) as T
    }

    private class Definition(
        val clazz: KClass<*>,
        val name: String,
        private val single: Boolean,
        private val create: (ParameterList) -> Any
    ) {
        private var instance: Any? = null

        fun get(parameters: ParameterList): Any =
            if (!single) create(parameters) else synchronized(this) {
                instance ?: create(parameters).also { instance = it }
            }
    }
}
