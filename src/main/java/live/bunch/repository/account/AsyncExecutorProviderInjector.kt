/*
 * Resolves an AsyncExecutorProvider from Koin whenever it is invoked, so callers can defer the
 * lookup until the provider is first needed.
 */
package live.bunch.repository.account

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import live.bunch.coroutines.executor.AsyncExecutorProvider

class AsyncExecutorProviderInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> AsyncExecutorProvider {

    override fun invoke() : AsyncExecutorProvider {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The lookup throws if no definition matches the class and qualifier. A null parameters
        // supplier means no parameters are passed.
        return scope.get<AsyncExecutorProvider>(
            clazz = AsyncExecutorProvider::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
