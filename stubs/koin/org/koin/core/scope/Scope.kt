// Stand-in for Koin 1.0's org.koin.core.scope.Scope: the callers only pass it (always null) along.
package org.koin.core.scope

class Scope(val id: String)
