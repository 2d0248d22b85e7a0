/*
 * Wraps an already built CoroutineScope as a Koin definition for the EditGroupNameViewModel scope.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EditGroupNameScopeFactory(
    private val coroutineScope: CoroutineScope
) : Function2<Scope, ParametersHolder, CoroutineScope> {
    /**
     * Ignores the Koin scope and parameters and returns the captured instance on every call.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = coroutineScope
}
