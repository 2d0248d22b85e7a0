/*
 * Returns the `CoroutineScope` given at construction for each resolution, leaving the Koin scope
 * and parameters unused.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfirmDiscardCustomizationsScopeDefinition(
    private val scope: CoroutineScope,
) : Function2<Scope, ParametersHolder, CoroutineScope> {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope = scope
}
