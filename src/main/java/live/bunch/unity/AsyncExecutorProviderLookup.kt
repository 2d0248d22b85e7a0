/*
 * Works as a zero-argument supplier of AsyncExecutorProvider: building it resolves nothing, and
 * each invoke asks Koin again with the same qualifier and parameters.
 */
package live.bunch.unity

import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// AsyncExecutorProvider
class AsyncExecutorProviderLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AsyncExecutorProvider> {
    /**
     * The scope is chosen on each call: a scoped component uses its own scope, and any other
     * component falls back to the root scope.
     */
    override fun invoke(): AsyncExecutorProvider =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AsyncExecutorProvider::class, qualifier, parameters)
}
