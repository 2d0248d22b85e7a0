/*
 * A Koin definition that ignores the Koin scope and parameters and always returns the coroutine
 * scope given to its constructor.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfirmDiscardCustomizationsScopeProvider(
    private val scope: CoroutineScope,
) : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope = scope
}
