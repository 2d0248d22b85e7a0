/*
 * Serves as a Koin definition that ignores its Koin scope and parameters and returns the
 * CoroutineScope given at construction.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MatchedFriendsScopeProvider(val scope: CoroutineScope) : (Scope, ParametersHolder) -> CoroutineScope {
    override operator fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope {
        return scope
    }
}
