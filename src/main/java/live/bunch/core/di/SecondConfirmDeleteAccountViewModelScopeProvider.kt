/*
 * Hands Koin the same CoroutineScope it was built with on every call, ignoring the Koin scope and
 * any parameters.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecondConfirmDeleteAccountViewModelScopeProvider(
    private val scope: CoroutineScope,
) : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope = scope
}
