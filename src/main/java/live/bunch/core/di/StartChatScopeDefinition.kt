/*
 * Koin definition that returns the CoroutineScope captured at construction, ignoring the Koin
 * scope and parameters.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StartChatScopeDefinition(private val scope: CoroutineScope) : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope {
        // The explicit this is needed because the parameter named scope shadows the stored
        // coroutine scope.
        return this.scope
    }
}
