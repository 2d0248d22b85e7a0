/*
 * Koin definition that disregards the Koin scope and parameters and returns the same
 * CoroutineScope passed to its constructor.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class YouTubeInfoScopeProvider(
    private val scope: CoroutineScope
) : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope {
        return scope
    }
}
