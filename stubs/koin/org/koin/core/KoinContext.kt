// Stand-in for Koin 1.0's org.koin.core.KoinContext: the container that holds the registry.
package org.koin.core

import org.koin.core.instance.InstanceRegistry

class KoinContext {
    val instanceRegistry = InstanceRegistry()
}

/** The context made by the last startKoin; getKoin() and the view model lookups read it. */
@Volatile
internal var startedContext: KoinContext? = null

internal fun startedKoinContext(): KoinContext =
    startedContext ?: throw IllegalStateException("Koin is not started: call startKoin(context, modules) first")
