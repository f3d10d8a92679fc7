// Stand-in for Koin 1.0's org.koin.dsl.module.module: a module is loaded by calling it with a context.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

typealias Module = (KoinContext) -> ModuleDefinition

/**
 * Lacks Koin 1.0's path, createOnStart and override options.
 */
fun module(definition: ModuleDefinition.() -> Unit): Module =
    { koinContext -> ModuleDefinition(koinContext).apply(definition) }
