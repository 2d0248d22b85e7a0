/*
 * Koin definition that returns the captured coroutine scope unchanged on every resolution,
 * ignoring the Koin scope and parameters passed in.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SecondConfirmDeleteAccountScopeFactory(private val scope: CoroutineScope) : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(scoped: Scope, parametersHolder: ParametersHolder): CoroutineScope {
        return scope
    }
}
