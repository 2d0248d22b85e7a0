package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Scoped definition for the backpack entry that always returns the
 * [CoroutineScope] it was created with.
 */
private class BackpackScopeProvider(
    private val scope: CoroutineScope
) : Function2<Scope, ParametersHolder, CoroutineScope> {
    /**
     * Ignores the receiving scope and parameters; each resolution yields the same captured scope.
     */
    override fun invoke(
        koinScope: Scope,
        parameters: ParametersHolder,
    ): CoroutineScope = scope
}
