/*
 * Koin definition function that hands back its stored CoroutineScope and disregards both
 * arguments.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClubDetailsScopeFactory(private val scope: CoroutineScope) : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(scoped: Scope, params: ParametersHolder): CoroutineScope = scope
}
