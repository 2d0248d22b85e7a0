/*
 * Koin definition that ignores the resolving scope and its parameters and returns the same preset
 * `CoroutineScope` each time.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ClubSpaceFullErrorScopeDefinition(
    private val scope: CoroutineScope,
) : Function2<Scope, ParametersHolder, CoroutineScope> {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope = scope
}
