// Stand-in for Koin's org.koin.core.qualifier.named: the name a definition is registered under.
package org.koin.core.qualifier

fun named(name: String): String = name
