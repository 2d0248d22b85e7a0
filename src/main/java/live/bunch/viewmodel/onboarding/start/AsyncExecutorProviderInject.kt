/*
 * Wraps a Koin lookup of AsyncExecutorProvider in a callable, so each invoke resolves it from the
 * component's scope.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AsyncExecutorProviderInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> AsyncExecutorProvider {

    override fun invoke(): AsyncExecutorProvider {
        // A KoinScopeComponent gets its own scope, which lets scoped definitions resolve, while
        // other components read the Koin root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            AsyncExecutorProvider::class,
            qualifier,
            parameters
        )
    }
}
