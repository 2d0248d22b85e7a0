/*
 * Koin definition that returns the CoroutineScope captured at construction, whatever Koin scope or
 * parameters it is resolved with.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShopViewModelScopeDefinition(private val scope: CoroutineScope) : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope {
        // The explicit this is required because the Koin scope parameter shadows the property of
        // the same name.
        return this.scope
    }
}
