/*
 * A Koin definition that ignores its Koin scope and parameters and always yields the coroutine
 * scope passed at construction.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfirmLogoutViewModelScopeProvider(
    private val scope: CoroutineScope,
) : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope = scope
}
