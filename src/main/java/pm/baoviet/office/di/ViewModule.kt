/*
 * Exposes the Koin view-model module whose definition is ViewModuleViewModuleClosure.
 */
package pm.baoviet.office.di

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.module

val viewModule: (KoinContext) -> ModuleDefinition = module(definition = ViewModuleViewModuleClosure)
