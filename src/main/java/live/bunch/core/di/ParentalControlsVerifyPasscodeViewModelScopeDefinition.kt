/*
 * Gives Koin the CoroutineScope passed at construction, ignoring the Koin scope and parameters, so
 * each resolution returns that instance.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ParentalControlsVerifyPasscodeViewModelScopeDefinition(
    private val scope: CoroutineScope,
) : Function2<Scope, ParametersHolder, CoroutineScope> {
    override fun invoke(
        koinScope: Scope,
        parameters: ParametersHolder,
    ): CoroutineScope = scope
}
