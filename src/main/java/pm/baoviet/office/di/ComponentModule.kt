/*
 * Declares a Koin module that registers no bean definitions.
 */
package pm.baoviet.office.di

import org.koin.dsl.module.module

val componentModule = module {}
