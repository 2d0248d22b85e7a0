/*
 * Supplies an AsyncExecutorProvider from Koin on each invoke, passing the captured qualifier and
 * parameters, so construction itself resolves nothing.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAsyncExecutorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AsyncExecutorProvider {
    override fun invoke(): AsyncExecutorProvider {
        // Scope components resolve from their own scope, and any other component uses the root
        // scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(AsyncExecutorProvider::class, qualifier, parameters)
    }
}
