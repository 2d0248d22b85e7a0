/*
 * Lazily resolves an AsyncExecutorProvider from Koin on each call instead of at construction.
 */
package live.bunch.viewmodel.party

import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedAsyncExecutorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> AsyncExecutorProvider {

    override fun invoke(): AsyncExecutorProvider {
        // A component that is a KoinScopeComponent resolves from its own scope; any other falls
        // back to the root scope.
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(AsyncExecutorProvider::class, qualifier, parameters)
        }
    }

}
