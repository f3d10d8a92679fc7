// Stand-in for Koin 1.0's org.koin.core.parameter: the values given to a definition.
package org.koin.core.parameter

/**
 * Lacks Koin's get and componentN accessors.
 */
class ParameterList(vararg val values: Any?)

typealias ParameterDefinition = () -> ParameterList

typealias ParametersDefinition = () -> ParameterList

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
