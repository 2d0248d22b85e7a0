/*
 * Wraps a Koin lookup of AsyncExecutorProvider in a function object, running the lookup again on
 * each call with the captured qualifier and parameters.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveAsyncExecutorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AsyncExecutorProvider {
    /**
     * Scoped components resolve through their own scope; plain KoinComponents use the root scope,
     * where Koin throws if no matching definition exists.
     */
    override fun invoke(): AsyncExecutorProvider =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(AsyncExecutorProvider::class, qualifier, parameters)
}
