/*
 * Supplies a Koin definition that returns the coroutine scope captured at construction.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EditClubScopeProvider(
    private val coroutineScope: CoroutineScope
): (Scope, ParametersHolder) -> CoroutineScope {
    /**
     * Both arguments are ignored; every call yields that same instance.
     */
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope = coroutineScope
}
