/*
 * Defers the lookup of the AsyncExecutorProvider to call time: invoking this function picks a Koin
 * scope and resolves the instance there with the stored qualifier and parameters.
 */
package live.bunch.repository.friend

import live.bunch.coroutines.executor.AsyncExecutorProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Accessor to the [AsyncExecutorProvider] instance.
 */
class AsyncExecutorProviderInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AsyncExecutorProvider {

    override fun invoke(): AsyncExecutorProvider {
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // Whether repeated calls return one shared instance depends on how the definition is
        // declared.
        return scope.get(AsyncExecutorProvider::class, qualifier, parameters)
    }

}
