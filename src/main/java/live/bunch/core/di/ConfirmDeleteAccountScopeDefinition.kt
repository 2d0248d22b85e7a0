/*
 * Scoped definition whose invoke returns the captured `CoroutineScope` and never reads the Koin
 * scope or parameters.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfirmDeleteAccountScopeDefinition(
    private val scope: CoroutineScope,
) : Function2<Scope, ParametersHolder, CoroutineScope> {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope = scope
}
